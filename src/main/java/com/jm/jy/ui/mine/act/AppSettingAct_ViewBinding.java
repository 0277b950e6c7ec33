package com.jm.jy.ui.mine.act;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.jy.R;

/**
 * Binds AppSettingAct's three profile views and eight tappable rows. Every row goes to the same
 * onViewClicked, which switches on the view id.
 */
public class AppSettingAct_ViewBinding implements Unbinder {
  private AppSettingAct target;

  private View view7f0901b6;

  private View view7f0901be;

  private View view7f0901bb;

  private View view7f0902d3;

  private View view7f090254;

  private View view7f09025d;

  private View view7f0901b8;

  private View view7f090268;

  public AppSettingAct_ViewBinding(AppSettingAct target) {
    // Views are looked up from the decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AppSettingAct_ViewBinding(final AppSettingAct target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws and names the field. activity_app_setting must
    // therefore contain all eleven ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // Each clickable view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    view7f0901b6 = view;
    // Debounced clicks: after one click is handled, further clicks on any debounced view are
    // dropped until the next frame. A quick double tap therefore cannot open two dialogs or two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onViewClicked'");
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mobile, "method 'onViewClicked'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_psw, "method 'onViewClicked'");
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'onViewClicked'");
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_center, "method 'onViewClicked'");
    view7f09025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close_user, "method 'onViewClicked'");
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view7f090268 = view;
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
    // unbind is one-shot; a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are nulled so the activity no longer refers to views after unbinding.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvMobile = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the target.
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f09025d.setOnClickListener(null);
    view7f09025d = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
  }
}
