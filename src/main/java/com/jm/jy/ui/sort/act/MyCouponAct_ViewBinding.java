/*
 * Binds MyCouponAct's RecyclerView and SmartRefreshLayout by id and attaches debounced listeners
 * to three clickable views. All three call onViewClicked(View) with the tapped view. Those three
 * views have no fields in the activity and are kept here only so unbind can detach their
 * listeners. unbind nulls the two fields, clears the three listeners and throws if called again.
 */
package com.jm.jy.ui.sort.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCouponAct_ViewBinding implements Unbinder {
  private MyCouponAct target;

  private View llOneView;

  private View llTwoView;

  private View tvFailureCouponView;

  @UiThread
  public MyCouponAct_ViewBinding(MyCouponAct target) {
    // Uses the decor view as the root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponAct_ViewBinding(final MyCouponAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain ll_one, ll_two and
    // tv_failure_coupon.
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
    view = Utils.findRequiredView(source, R.id.tv_failure_coupon, "method 'onViewClicked'");
    tvFailureCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else is cleared, so any later unbind call hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    tvFailureCouponView.setOnClickListener(null);
    tvFailureCouponView = null;
  }
}
