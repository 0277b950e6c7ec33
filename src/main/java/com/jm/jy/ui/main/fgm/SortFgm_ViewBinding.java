/*
 * Connects the sort screen's fragment to its layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and routes the clickable views to the fragment's single
 * onViewClicked handler. Views that carry a listener are also kept in this object so that unbind
 * can detach them later. The constructor runs once per inflated view tree, and unbind runs once
 * afterwards; a second unbind throws.
 */
package com.jm.jy.ui.main.fgm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One instance belongs to one fragment and one view tree; target becomes null once the bindings
 * are cleared.
 */
public class SortFgm_ViewBinding implements Unbinder {
  private SortFgm target;

  /**
   * These are the ten click views, kept only so unbind can remove their listeners. Five of them
   * (llOne, llTwo, rlSort, rlPx, tvSearch) get no fragment field and are reachable only here.
   */
  private View tvOneView;
  private View tvTwoView;
  private View tvThreeView;
  private View llSortView;
  private View llPxView;
  private View llOneView;
  private View llTwoView;
  private View rlSortView;
  private View rlPxView;
  private View tvSearchView;

  /**
   * Each findRequired call throws an IllegalStateException naming the quoted field or method when
   * its id is absent from source. The layout must therefore contain all sixteen ids used below.
   */
  @UiThread
  public SortFgm_ViewBinding(final SortFgm target, View source) {
    this.target = target;

    View view;
    target.recyclerViewSortOne = Utils.findRequiredViewAsType(source, R.id.recyclerView_sort_one, "field 'recyclerViewSortOne'", RecyclerView.class);
    target.recyclerViewSortSecond = Utils.findRequiredViewAsType(source, R.id.recyclerView_sort_second, "field 'recyclerViewSortSecond'", RecyclerView.class);
    target.recyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.recyclerView_nearby, "field 'recyclerViewNearby'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    // The listener captures the target parameter, not the field, so nulling the field alone would
    // not release the fragment; unbind removes each listener for that reason. The debouncing base
    // class drops a repeated click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_px, "field 'llPx' and method 'onViewClicked'");
    target.llPx = Utils.castView(view, R.id.ll_px, "field 'llPx'", LinearLayout.class);
    llPxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These labels are bound for display only, with no click handler of their own.
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvPx = Utils.findRequiredViewAsType(source, R.id.tv_px, "field 'tvPx'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // From here on, views are bound for clicks only; no fragment field receives them.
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
    view = Utils.findRequiredView(source, R.id.rl_sort, "method 'onViewClicked'");
    rlSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_px, "method 'onViewClicked'");
    rlPxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SortFgm target = this.target;
    // Copying target into a local and nulling the field before anything else makes a repeated call
    // fail here rather than touch already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSortOne = null;
    target.recyclerViewSortSecond = null;
    target.recyclerViewNearby = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.llSort = null;
    target.llPx = null;
    target.tvSort = null;
    target.tvPx = null;
    target.smartRefreshLayout = null;

    // Each listener holds the fragment, so removing it drops the view tree's reference to the
    // fragment.
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    llPxView.setOnClickListener(null);
    llPxView = null;
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    rlSortView.setOnClickListener(null);
    rlSortView = null;
    rlPxView.setOnClickListener(null);
    rlPxView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
