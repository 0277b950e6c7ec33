/*
 * Finds MyOrderAct's pager and its four label and underline pairs by id under a root view and
 * stores them in the activity's fields; unbind sets all nine back to null. Labels are looked up as
 * TextView and fail if the view has another type, while underlines only need to exist. unbind
 * clears its own target before the fields, so calling it twice throws.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class MyOrderAct_ViewBinding implements Unbinder {
  private MyOrderAct target;

  @UiThread
  public MyOrderAct_ViewBinding(MyOrderAct target) {
    // The activity's decor view is the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderAct_ViewBinding(MyOrderAct target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.viewPay = Utils.findRequiredView(source, R.id.view_pay, "field 'viewPay'");
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.viewUse = Utils.findRequiredView(source, R.id.view_use, "field 'viewUse'");
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.viewComplete = Utils.findRequiredView(source, R.id.view_complete, "field 'viewComplete'");
    // The string names the field in the error thrown when this id is missing or is not a TextView.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.viewBack = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, and @CallSuper requires a subclass's
    // unbind to call this one.
    this.target = null;

    target.viewpager = null;
    target.tvPay = null;
    target.viewPay = null;
    target.tvUse = null;
    target.viewUse = null;
    target.tvComplete = null;
    target.viewComplete = null;
    target.tvBack = null;
    target.viewBack = null;
  }
}
