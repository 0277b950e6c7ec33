/*
 * Binds EvaluationInfoAct's list and refresh container to its fields by id and clears them again
 * in unbind. Both lookups are required, so a layout missing either id makes construction throw.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.jy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluationInfoAct_ViewBinding implements Unbinder {
  private EvaluationInfoAct target;

  @UiThread
  public EvaluationInfoAct_ViewBinding(EvaluationInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationInfoAct_ViewBinding(EvaluationInfoAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationInfoAct target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
