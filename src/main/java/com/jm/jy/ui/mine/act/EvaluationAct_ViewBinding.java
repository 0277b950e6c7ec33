/*
 * Binds the views of EvaluationAct's screen to its fields and routes eleven clickable views to one
 * handler: five name stars, five stars and the submit button. The constructor looks up each
 * required view by id under a source view. It stores the view in the matching target field and
 * attaches a debouncing listener that forwards the click to target.onViewClicked. Each clickable
 * view is also kept in a field of this object. unbind can then detach those listeners after the
 * target's fields are cleared. unbind may run only once; a second call throws.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class EvaluationAct_ViewBinding implements Unbinder {
  private EvaluationAct target;

  /**
   * Each *Click field keeps its own reference to a clickable view because unbind nulls the
   * target's fields before it removes the listeners, so these are the only handles left for that
   * step.
   */
  private View ivNameStar1Click;

  private View ivNameStar2Click;

  private View ivNameStar3Click;

  private View ivNameStar4Click;

  private View ivNameStar5Click;

  private View ivStar1Click;

  private View ivStar2Click;

  private View ivStar3Click;

  private View ivStar4Click;

  private View ivStar5Click;

  private View btnSubmitClick;

  @UiThread
  public EvaluationAct_ViewBinding(EvaluationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationAct_ViewBinding(final EvaluationAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // description goes into that exception's message to name the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view is fetched untyped first so the same instance can be both cast into the field and
    // given the click listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_name_star1, "field 'ivNameStar1' and method 'onViewClicked'");
    target.ivNameStar1 = Utils.castView(view, R.id.iv_name_star1, "field 'ivNameStar1'", ImageView.class);
    ivNameStar1Click = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // them, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same method with the clicked view. The activity must tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_name_star2, "field 'ivNameStar2' and method 'onViewClicked'");
    target.ivNameStar2 = Utils.castView(view, R.id.iv_name_star2, "field 'ivNameStar2'", ImageView.class);
    ivNameStar2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_name_star3, "field 'ivNameStar3' and method 'onViewClicked'");
    target.ivNameStar3 = Utils.castView(view, R.id.iv_name_star3, "field 'ivNameStar3'", ImageView.class);
    ivNameStar3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_name_star4, "field 'ivNameStar4' and method 'onViewClicked'");
    target.ivNameStar4 = Utils.castView(view, R.id.iv_name_star4, "field 'ivNameStar4'", ImageView.class);
    ivNameStar4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_name_star5, "field 'ivNameStar5' and method 'onViewClicked'");
    target.ivNameStar5 = Utils.castView(view, R.id.iv_name_star5, "field 'ivNameStar5'", ImageView.class);
    ivNameStar5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain bindings with no listener. A missing id or a wrong widget type makes construction
    // throw, just as for the clickable views.
    target.tvNameStatus = Utils.findRequiredViewAsType(source, R.id.tv_name_status, "field 'tvNameStatus'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    // The second row of five stars is wired the same way as the name stars and shares the same
    // onViewClicked entry point.
    view = Utils.findRequiredView(source, R.id.iv_star1, "field 'ivStar1' and method 'onViewClicked'");
    target.ivStar1 = Utils.castView(view, R.id.iv_star1, "field 'ivStar1'", ImageView.class);
    ivStar1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star2, "field 'ivStar2' and method 'onViewClicked'");
    target.ivStar2 = Utils.castView(view, R.id.iv_star2, "field 'ivStar2'", ImageView.class);
    ivStar2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star3, "field 'ivStar3' and method 'onViewClicked'");
    target.ivStar3 = Utils.castView(view, R.id.iv_star3, "field 'ivStar3'", ImageView.class);
    ivStar3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star4, "field 'ivStar4' and method 'onViewClicked'");
    target.ivStar4 = Utils.castView(view, R.id.iv_star4, "field 'ivStar4'", ImageView.class);
    ivStar4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star5, "field 'ivStar5' and method 'onViewClicked'");
    target.ivStar5 = Utils.castView(view, R.id.iv_star5, "field 'ivStar5'", ImageView.class);
    ivStar5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The submit button is bound as a Button, so a layout that puts another widget type under
    // btn_submit fails here.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView is bound without a listener. Its adapter and layout are left to the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationAct target = this.target;
    // target doubles as the "still bound" flag. Once it is cleared, any later unbind throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so even a partly finished unbind
    // counts as done.
    this.target = null;

    // Nulling every view field stops the activity from holding the views after unbinding. Any
    // later use of these fields in the activity will hit null.
    target.tvName = null;
    target.ivNameStar1 = null;
    target.ivNameStar2 = null;
    target.ivNameStar3 = null;
    target.ivNameStar4 = null;
    target.ivNameStar5 = null;
    target.tvNameStatus = null;
    target.editContent = null;
    target.tvOrgName = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.tvStatus = null;
    target.btnSubmit = null;
    target.recyclerView = null;

    // The listeners capture the final target, so removing them breaks the link from the views back
    // to the activity. Each view is then dropped from this object as well.
    ivNameStar1Click.setOnClickListener(null);
    ivNameStar1Click = null;
    ivNameStar2Click.setOnClickListener(null);
    ivNameStar2Click = null;
    ivNameStar3Click.setOnClickListener(null);
    ivNameStar3Click = null;
    ivNameStar4Click.setOnClickListener(null);
    ivNameStar4Click = null;
    ivNameStar5Click.setOnClickListener(null);
    ivNameStar5Click = null;
    ivStar1Click.setOnClickListener(null);
    ivStar1Click = null;
    ivStar2Click.setOnClickListener(null);
    ivStar2Click = null;
    ivStar3Click.setOnClickListener(null);
    ivStar3Click = null;
    ivStar4Click.setOnClickListener(null);
    ivStar4Click = null;
    ivStar5Click.setOnClickListener(null);
    ivStar5Click = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
  }
}
