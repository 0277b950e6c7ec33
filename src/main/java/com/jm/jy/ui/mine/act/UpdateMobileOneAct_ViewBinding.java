/*
 * Binds UpdateMobileOneAct's four fields to views in its layout and routes clicks on btn_get_code
 * and btn_submit to the activity's onViewClicked(View). Both buttons are kept in this object's
 * fields so unbind can detach their listeners before it clears the activity's fields. A missing id
 * or a wrong view type fails during construction. A second unbind throws.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class UpdateMobileOneAct_ViewBinding implements Unbinder {
  private UpdateMobileOneAct target;

  /**
   * Kept only so unbind can remove the two click listeners.
   */
  private View btnGetCodeView;
  private View btnSubmitView;

  public UpdateMobileOneAct_ViewBinding(UpdateMobileOneAct target) {
    // The decor view is the default root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateMobileOneAct_ViewBinding(final UpdateMobileOneAct target, View source) {
    this.target = target;

    View view;
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // Both listeners pass the clicked view, and the activity switches on its id to tell the
    // get-code and submit buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateMobileOneAct target = this.target;
    // Guards against unbinding twice; the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.btnGetCode = null;
    target.editCode = null;
    target.btnSubmit = null;

    // Removing each listener drops the anonymous listener's reference back to the activity.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
