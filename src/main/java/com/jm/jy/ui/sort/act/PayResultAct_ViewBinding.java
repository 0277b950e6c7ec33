/*
 * Connects PayResultAct's views to its fields: tv_result goes into tvResult, and debounced clicks
 * on tv_order are routed to onViewClicked. unbind undoes both.
 */
package com.jm.jy.ui.sort.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class PayResultAct_ViewBinding implements Unbinder {
  private PayResultAct target;

  private View tvOrderView;

  @UiThread
  public PayResultAct_ViewBinding(PayResultAct target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultAct_ViewBinding(final PayResultAct target, View source) {
    this.target = target;

    View view;
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // The view is kept only so its listener can be removed in unbind; the target has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultAct target = this.target;
    // A second unbind fails fast because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResult = null;

    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
