/*
 * Looks up editNick and tvNum in the given view tree and assigns them to UpdateNickAct.
 * ButterKnife's Utils throws if either id is missing or has another type. unbind nulls both fields
 * and throws on a second call.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class UpdateNickAct_ViewBinding implements Unbinder {
  private UpdateNickAct target;

  public UpdateNickAct_ViewBinding(UpdateNickAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNickAct_ViewBinding(UpdateNickAct target, View source) {
    this.target = target;

    target.editNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'editNick'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateNickAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNick = null;
    target.tvNum = null;
  }
}
