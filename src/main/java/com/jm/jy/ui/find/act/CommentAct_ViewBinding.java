/*
 * Binds CommentAct's comment box and routes clicks on btn_submit to onViewClicked. It keeps the
 * button view so unbind can detach the listener and drop every reference.
 */
package com.jm.jy.ui.find.act;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class CommentAct_ViewBinding implements Unbinder {
  private CommentAct target;

  /**
   * Held only so unbind can remove the click listener it installed.
   */
  private View viewBtnSubmit;

  public CommentAct_ViewBinding(CommentAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentAct_ViewBinding(final CommentAct target, View source) {
    this.target = target;

    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, which limits double submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and the listener removed, so the activity's views are not reachable
    // through this binding afterwards.
    target.editContent = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
