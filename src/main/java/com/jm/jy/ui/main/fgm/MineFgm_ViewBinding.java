/*
 * Wires MineFgm to its inflated layout: the constructor fills ivAvatar and tvName and routes taps
 * on eleven views to onViewClicked, which sorts them by view id. unbind runs once, nulling the two
 * fields and removing every listener the constructor set.
 */
package com.jm.jy.ui.main.fgm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class MineFgm_ViewBinding implements Unbinder {
  private MineFgm target;

  /**
   * One field per click-only view, held just so unbind can detach its listener; the fragment keeps
   * no fields for these views.
   */
  private View llUserView;
  private View tvOrderView;
  private View tvGroupBuyView;
  private View tvCouponView;
  private View tvCollectView;
  private View tvSettingView;
  private View tvGeneralView;
  private View tvEntryView;
  private View tvHelpView;
  private View tvServiceView;
  private View tvProtocolView;

  @UiThread
  public MineFgm_ViewBinding(final MineFgm target, View source) {
    this.target = target;

    View view;
    // The two display views come first; findRequiredViewAsType throws when the id is missing or
    // the view is not of the given type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The eleven click bindings that follow repeat one pattern: find the view, keep it, attach a
    // debounced listener that passes the view itself, since onViewClicked branches on its id.
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    llUserView = view;
    // The debounced listener ignores further clicks, on this or any other debounced view, until
    // the re-enable it posts after a click has run, so a double tap opens one screen only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_buy, "method 'onViewClicked'");
    tvGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_setting and ll_user are separate views but lead to the same screen in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_general, "method 'onViewClicked'");
    tvGeneralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entry, "method 'onViewClicked'");
    tvEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_protocol is the last binding; once the constructor returns, every listed id has been
    // bound, or an exception has been thrown before this point.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFgm target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets fillView's tvName check see that the views are gone.
    target.ivAvatar = null;
    target.tvName = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    llUserView.setOnClickListener(null);
    llUserView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvGroupBuyView.setOnClickListener(null);
    tvGroupBuyView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvGeneralView.setOnClickListener(null);
    tvGeneralView = null;
    tvEntryView.setOnClickListener(null);
    tvEntryView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
