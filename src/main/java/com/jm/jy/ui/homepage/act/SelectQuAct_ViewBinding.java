/*
 * Binds SelectQuAct's recyclerView field to the layout view recyclerViewQu, and clears it again in
 * unbind; a second unbind throws because the target is already null.
 */
package com.jm.jy.ui.homepage.act;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class SelectQuAct_ViewBinding implements Unbinder {
  private SelectQuAct target;

  public SelectQuAct_ViewBinding(SelectQuAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectQuAct_ViewBinding(SelectQuAct target, View source) {
    this.target = target;

    // Throws when recyclerViewQu is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewQu, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectQuAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
