/*
 * Connects SelectCityAct's @BindView fields to views in its layout and routes clicks on the
 * location, search and back views to onViewClicked. The listened views are kept in fields so that
 * unbind can detach their listeners and clear every bound reference.
 */
package com.jm.jy.ui.homepage.act;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectCityAct_ViewBinding implements Unbinder {
  private SelectCityAct target;

  /**
   * Held only so unbind can remove the click listener from the same view.
   */
  private View viewTvLocation;

  private View viewTvSearch;

  private View viewIvBack;

  public SelectCityAct_ViewBinding(SelectCityAct target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityAct_ViewBinding(final SelectCityAct target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing from the layout or the view has the
    // wrong type; the description string is used in that error message.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    // DebouncingOnClickListener ignores further clicks that come right after one it has already
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCityAct target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEmpty = null;
    target.tvLocation = null;
    target.editSearch = null;
    target.llSearchResult = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.recyclerView = null;
    target.idFlowlayout = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captures the activity.
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
