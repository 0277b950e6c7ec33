/*
 * Finds the two views that MyFailureCouponAct marks with @BindView and stores them in its fields;
 * unbind clears those fields again.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.jy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFailureCouponAct_ViewBinding implements Unbinder {
  private MyFailureCouponAct target;

  @UiThread
  public MyFailureCouponAct_ViewBinding(MyFailureCouponAct target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFailureCouponAct_ViewBinding(MyFailureCouponAct target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is of another class; the quoted field name goes
    // into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFailureCouponAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
