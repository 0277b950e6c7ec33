/*
 * Binds FindPswAct's mobile field, its two password fields and its code field, plus the get-code
 * and save buttons. Both buttons send their click, with the clicked view, to onViewClicked. The
 * one-argument constructor uses the window's decor view as the root. unbind clears every field and
 * listener, and it throws if the bindings were already cleared.
 */
package com.jm.jy.ui.login.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class FindPswAct_ViewBinding implements Unbinder {
  private FindPswAct target;

  private View viewBtnGetCode;

  private View viewBtnSave;

  public FindPswAct_ViewBinding(FindPswAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPswAct_ViewBinding(final FindPswAct target, View source) {
    this.target = target;

    // Required lookups throw if a view ID is absent from the layout or the view has another type,
    // so all six views must exist.
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button reuses the same local variable, and viewBtnSave keeps its own reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPswAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobile = null;
    target.editPsw = null;
    target.editPsw2 = null;
    target.editCode = null;
    target.btnGetCode = null;
    target.btnSave = null;

    // Both listeners capture target, so they are removed here along with the stored views.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
