/*
 * Binds SettleInApplyAct's twelve display fields to views in its layout and routes clicks on
 * rl_msg to the activity's no-argument onViewClicked(). The constructor looks up every view as
 * required under a root view. It keeps only the rl_msg view in its own field, because that is the
 * only view whose listener it must later detach. unbind clears the activity's fields and that
 * listener, and it may be called only once.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class SettleInApplyAct_ViewBinding implements Unbinder {
  /**
   * The bound activity; nulling it in unbind marks the binding as cleared.
   */
  private SettleInApplyAct target;

  /**
   * The only view that gets a listener; it has no activity field, so this reference is what allows
   * unbind to detach the listener.
   */
  private View rlMsgView;

  public SettleInApplyAct_ViewBinding(SettleInApplyAct target) {
    // By default the root is the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SettleInApplyAct_ViewBinding(final SettleInApplyAct target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'tvOrgType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.tvOrgAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_org_address_info, "field 'tvOrgAddressInfo'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    // The ids tv_two and tv_three are checked and cast to ImageView, so the layout must declare
    // ImageViews there despite the tv_ prefix.
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'ivThree'", ImageView.class);
    // rl_msg is found only to attach the click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, matching the activity's onViewClicked() signature.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettleInApplyAct target = this.target;
    // Calling unbind twice throws here, since the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvTime = null;
    target.tvReason = null;
    target.tvOrgType = null;
    target.tvName = null;
    target.tvOrgAddress = null;
    target.tvOrgAddressInfo = null;
    target.tvUsername = null;
    target.tvMobile = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;

    // Detaching the listener drops its reference back to the activity.
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
  }
}
