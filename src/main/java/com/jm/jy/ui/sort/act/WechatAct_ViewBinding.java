/*
 * Fills WechatAct's tvNo, ivCode and tvCopy fields from the layout and routes ivCode and tvCopy
 * clicks to its onViewClicked. unbind clears the three fields and both listeners, and it may be
 * called only once.
 */
package com.jm.jy.ui.sort.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

/**
 * Binds the number, QR code and copy views, and sends the QR code and copy clicks to
 * onViewClicked.
 */
public class WechatAct_ViewBinding implements Unbinder {
  private WechatAct target;

  private View viewIvCode;

  private View viewTvCopy;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs.
   */
  public WechatAct_ViewBinding(WechatAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required id missing from source raises an IllegalStateException that names the quoted
   * field.
   */
  public WechatAct_ViewBinding(final WechatAct target, View source) {
    this.target = target;

    View view;
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    viewIvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    // The listeners capture the target parameter, so they keep the activity reachable until unbind
    // removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WechatAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first makes a repeated unbind throw at the check above.
    this.target = null;

    target.tvNo = null;
    target.ivCode = null;
    target.tvCopy = null;

    viewIvCode.setOnClickListener(null);
    viewIvCode = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
