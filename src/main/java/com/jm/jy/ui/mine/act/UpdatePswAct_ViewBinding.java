/*
 * Assigns UpdatePswAct's three password fields and its save button from a view tree, and forwards
 * debounced clicks on the button to onViewClicked. The single-argument constructor searches the
 * window's decor view. unbind clears the four fields, then removes the listener, and throws if it
 * is called twice.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class UpdatePswAct_ViewBinding implements Unbinder {
  private UpdatePswAct target;

  private View btnSaveView;

  public UpdatePswAct_ViewBinding(UpdatePswAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePswAct_ViewBinding(final UpdatePswAct target, View source) {
    this.target = target;

    target.editOldPsw = Utils.findRequiredViewAsType(source, R.id.edit_old_psw, "field 'editOldPsw'", EditText.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    // Stored separately because unbind nulls target.btnSave before it detaches the click listener.
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePswAct target = this.target;
    // Clearing target first makes a second unbind fail at once, before it touches already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOldPsw = null;
    target.editPsw = null;
    target.editPsw2 = null;
    target.btnSave = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
