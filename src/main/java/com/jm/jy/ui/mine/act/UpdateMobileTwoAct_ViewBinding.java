/*
 * Binds UpdateMobileTwoAct's mobile input and submit button to views in a given tree, sends
 * debounced clicks on the button to the activity's onViewClicked, and undoes all of this in
 * unbind. The one-argument constructor searches the window's decor view, so the activity's layout
 * must already be set, or the required-view lookup throws. unbind works only once.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class UpdateMobileTwoAct_ViewBinding implements Unbinder {
  private UpdateMobileTwoAct target;

  private View btnSubmitView;

  public UpdateMobileTwoAct_ViewBinding(UpdateMobileTwoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateMobileTwoAct_ViewBinding(final UpdateMobileTwoAct target, View source) {
    this.target = target;

    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // Kept apart from target.btnSubmit because unbind clears that field before it removes the
    // listener.
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateMobileTwoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobile = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
