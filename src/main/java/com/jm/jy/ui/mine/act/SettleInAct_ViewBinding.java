/*
 * Binds SettleInAct's view fields to the views in its layout by id, and routes clicks on nine of
 * those views to the activity's single onViewClicked(View) handler. The constructor looks up each
 * required view under a root view, casts it where the activity keeps a typed field, and remembers
 * every clickable view in this object's own fields. unbind later uses those fields to detach the
 * listeners and clears the activity's fields. unbind may run only once per binding. ButterKnife's
 * debouncing listener wraps each click so that rapid repeat taps are filtered.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class SettleInAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that as the marker that bindings are
   * already cleared.
   */
  private SettleInAct target;

  /**
   * These View fields exist only so unbind can remove click listeners; for iv_one2, iv_two2 and
   * iv_three2 they are the only references this binding keeps.
   */
  private View tvOrgTypeView;
  private View tvOrgAddressView;
  private View ivOne1View;
  private View ivTwo1View;
  private View ivThree1View;
  private View btnLoginView;
  private View ivOne2View;
  private View ivTwo2View;
  private View ivThree2View;

  /**
   * Uses the window's decor view as the root, so every id below must already be in the activity's
   * content view when this runs.
   */
  public SettleInAct_ViewBinding(SettleInAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettleInAct_ViewBinding(final SettleInAct target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method; ButterKnife puts it in the exception
    // it throws when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_org_type, "field 'tvOrgType' and method 'onViewClicked'");
    target.tvOrgType = Utils.castView(view, R.id.tv_org_type, "field 'tvOrgType'", TextView.class);
    tvOrgTypeView = view;
    // Every listener here forwards the clicked view itself, so the activity must tell the nine
    // views apart by their ids in one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings like this one get no listener and so have no matching View field.
    target.editOrgName = Utils.findRequiredViewAsType(source, R.id.edit_org_name, "field 'editOrgName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_org_address, "field 'tvOrgAddress' and method 'onViewClicked'");
    target.tvOrgAddress = Utils.castView(view, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    tvOrgAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAddressInfo = Utils.findRequiredViewAsType(source, R.id.edit_address_info, "field 'editAddressInfo'", EditText.class);
    target.editContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'editContact'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_one1, "field 'ivOne1' and method 'onViewClicked'");
    target.ivOne1 = Utils.castView(view, R.id.iv_one1, "field 'ivOne1'", ImageView.class);
    ivOne1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two1, "field 'ivTwo1' and method 'onViewClicked'");
    target.ivTwo1 = Utils.castView(view, R.id.iv_two1, "field 'ivTwo1'", ImageView.class);
    ivTwo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three1, "field 'ivThree1' and method 'onViewClicked'");
    target.ivThree1 = Utils.castView(view, R.id.iv_three1, "field 'ivThree1'", ImageView.class);
    ivThree1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_one2, iv_two2 and iv_three2 get a click handler but no activity field, which is why only
    // the description "method 'onViewClicked'" is given.
    view = Utils.findRequiredView(source, R.id.iv_one2, "method 'onViewClicked'");
    ivOne2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two2, "method 'onViewClicked'");
    ivTwo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three2, "method 'onViewClicked'");
    ivThree2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettleInAct target = this.target;
    // A second unbind call fails here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call hits the check above.
    this.target = null;

    target.tvOrgType = null;
    target.editOrgName = null;
    target.tvOrgAddress = null;
    target.editAddressInfo = null;
    target.editContact = null;
    target.editMobile = null;
    target.ivOne1 = null;
    target.ivTwo1 = null;
    target.ivThree1 = null;
    target.btnLogin = null;

    // Removing each listener drops the anonymous listener's reference back to the activity before
    // the view field is nulled.
    tvOrgTypeView.setOnClickListener(null);
    tvOrgTypeView = null;
    tvOrgAddressView.setOnClickListener(null);
    tvOrgAddressView = null;
    ivOne1View.setOnClickListener(null);
    ivOne1View = null;
    ivTwo1View.setOnClickListener(null);
    ivTwo1View = null;
    ivThree1View.setOnClickListener(null);
    ivThree1View = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivOne2View.setOnClickListener(null);
    ivOne2View = null;
    ivTwo2View.setOnClickListener(null);
    ivTwo2View = null;
    ivThree2View.setOnClickListener(null);
    ivThree2View = null;
  }
}
