/*
 * Binds SearchAct's search box, history panel, both tag layouts and the fragment container. It
 * routes clicks on tv_search and tv_clear to the same onViewClicked(View), which tells the two
 * apart by view id. Both clickable views are kept so unbind can detach their listeners.
 */
package com.jm.jy.ui.homepage.act;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchAct_ViewBinding implements Unbinder {
  private SearchAct target;

  /**
   * Kept so unbind can remove the search button's listener.
   */
  private View viewTvSearch;

  /**
   * Kept so unbind can remove the clear button's listener.
   */
  private View viewTvClear;

  public SearchAct_ViewBinding(SearchAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchAct_ViewBinding(final SearchAct target, View source) {
    this.target = target;

    // One local variable is reused for both clickable views; each is copied to its own field
    // before the next lookup overwrites it.
    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.idFlowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_history, "field 'idFlowlayoutHistory'", TagFlowLayout.class);
    target.idFlowlayoutHot = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_hot, "field 'idFlowlayoutHot'", TagFlowLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on, because onViewClicked switches on its id to choose
        // between searching and clearing.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    viewTvClear = view;
    // Each view gets its own debouncing listener, but both call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAct target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.llHistory = null;
    target.idFlowlayoutHistory = null;
    target.idFlowlayoutHot = null;
    target.flContent = null;

    // Each listener is removed before its view reference is dropped, so neither button can call
    // into the activity after unbinding.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
  }
}
