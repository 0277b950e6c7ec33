/*
 * Connects AppSettingAct to its layout. It looks up the avatar image and the name and mobile text
 * views into the activity's fields. It routes clicks on eight views, from the avatar row to the
 * logout button, to the single onViewClicked method, which tells them apart by id. Each clickable
 * view is kept in its own field so unbind can detach its listener later.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.jy.R;

public class AppSettingAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private AppSettingAct target;

  private View rlAvatarView;

  private View rlNickView;

  private View rlMobileView;

  private View tvUpdatePswView;

  private View tvFeedBackView;

  private View tvHelpCenterView;

  private View rlCloseUserView;

  private View tvLogoutView;

  public AppSettingAct_ViewBinding(AppSettingAct target) {
    // Without an explicit root, lookups start at the activity window's decor view, so the layout
    // has to be in place before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AppSettingAct_ViewBinding(final AppSettingAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the layout must contain all three views with these types.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // Each of the eight click bindings follows this pattern: find the view, keep it in a field,
    // and attach a DebouncingOnClickListener that forwards to onViewClicked, so rapid repeat taps
    // are dropped.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    rlAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onViewClicked'");
    rlNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mobile, "method 'onViewClicked'");
    rlMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_psw, "method 'onViewClicked'");
    tvUpdatePswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'onViewClicked'");
    tvFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_center, "method 'onViewClicked'");
    tvHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close_user, "method 'onViewClicked'");
    rlCloseUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppSettingAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvMobile = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
    rlNickView.setOnClickListener(null);
    rlNickView = null;
    rlMobileView.setOnClickListener(null);
    rlMobileView = null;
    tvUpdatePswView.setOnClickListener(null);
    tvUpdatePswView = null;
    tvFeedBackView.setOnClickListener(null);
    tvFeedBackView = null;
    tvHelpCenterView.setOnClickListener(null);
    tvHelpCenterView = null;
    rlCloseUserView.setOnClickListener(null);
    rlCloseUserView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
