/*
 * Binds CodeLoginAct's two input fields and two buttons, and sends clicks on both buttons to
 * onViewClicked with the clicked view, which the activity tells apart by ID. The one-argument
 * constructor searches the window's decor view. unbind nulls the fields, detaches both listeners
 * and throws if it is called twice.
 */
package com.jm.jy.ui.login.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class CodeLoginAct_ViewBinding implements Unbinder {
  private CodeLoginAct target;

  private View viewBtnGetCode;

  private View viewBtnSubmit;

  public CodeLoginAct_ViewBinding(CodeLoginAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeLoginAct_ViewBinding(final CodeLoginAct target, View source) {
    this.target = target;

    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // The get-code button is looked up once and used both as the btnGetCode field and as a click
    // target, and the view is kept so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused for the submit button once the get-code wiring is done.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobile = null;
    target.editCode = null;
    target.btnGetCode = null;
    target.btnSubmit = null;

    // Listeners are detached after the fields are nulled; each anonymous listener holds target, so
    // this releases the activity.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
