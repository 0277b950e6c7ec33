/*
 * Binds ReportAct's views to its fields by id and wires btn_submit to onViewClicked through a
 * debounced listener. unbind clears every bound field and that listener, so the activity keeps no
 * view references afterwards.
 */
package com.jm.jy.ui.sort.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class ReportAct_ViewBinding implements Unbinder {
  private ReportAct target;

  private View btnSubmitView;

  @UiThread
  public ReportAct_ViewBinding(ReportAct target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportAct_ViewBinding(final ReportAct target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // One lookup serves both the btnSubmit field and the click handler; castView then checks that
    // the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // If the recyclerView id is absent, the required lookup throws and binding stops.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAct target = this.target;
    // Calling unbind twice throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.editContent = null;
    target.tvNum = null;
    target.btnSubmit = null;
    target.recyclerView = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
