/*
 * ButterKnife view binding for FindFgm: the constructor looks up the two lists and the refresh
 * layout into the fragment's fields, and attaches click listeners on the search icon and two
 * layouts that all forward the clicked view to onViewClicked. The clickable views are kept so
 * unbind can detach their listeners and clear every field, and unbind may run only once.
 */
package com.jm.jy.ui.main.fgm;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFgm_ViewBinding implements Unbinder {
  private FindFgm target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View ivSearchView;
  private View llOneView;
  private View llTwoView;

  @UiThread
  public FindFgm_ViewBinding(final FindFgm target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup throw, with the quoted text naming
    // the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewArticle = Utils.findRequiredViewAsType(source, R.id.recyclerView_article, "field 'recyclerViewArticle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    // The debouncing listener drops extra clicks that follow too quickly, so a double tap opens
    // one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one, "method 'onViewClicked'");
    llOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "method 'onViewClicked'");
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's views are released.
    FindFgm target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerViewArticle = null;
    target.refreshLayout = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
  }
}
