/*
 * Binds SearchBookAct's search box, article list and refresh layout, and routes clicks on
 * tv_search to onViewClicked. The search view is kept so unbind can remove its listener.
 */
package com.jm.jy.ui.find.act;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchBookAct_ViewBinding implements Unbinder {
  private SearchBookAct target;

  /**
   * Kept only so unbind can detach the click listener set below.
   */
  private View viewTvSearch;

  public SearchBookAct_ViewBinding(SearchBookAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchBookAct_ViewBinding(final SearchBookAct target, View source) {
    this.target = target;

    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.recyclerViewArticle = Utils.findRequiredViewAsType(source, R.id.recyclerView_article, "field 'recyclerViewArticle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description string names the target method and appears in the error if the layout has no
    // tv_search view.
    View view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    // The debouncing listener drops extra clicks until the current click is dispatched, so a
    // double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchBookAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw before any field is touched.
    this.target = null;

    target.editSearch = null;
    target.recyclerViewArticle = null;
    target.refreshLayout = null;

    // Removing the listener stops later clicks from reaching an activity whose bindings are
    // cleared.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
