/*
 * Connects GeneralAct's two text fields and six clickable rows to the views under a given root.
 * Each row gets a debouncing listener that passes the clicked view to onViewClicked, which tells
 * the rows apart by id. The row views are kept in fields so unbind can detach their listeners,
 * clear the bound fields and drop the target. A second unbind throws IllegalStateException.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class GeneralAct_ViewBinding implements Unbinder {
  private GeneralAct target;

  private View aboutUsView;

  private View protocolView;

  private View protocol2View;

  private View mangerView;

  private View versionView;

  private View clearCacheView;

  public GeneralAct_ViewBinding(GeneralAct target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public GeneralAct_ViewBinding(final GeneralAct target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    // Views wired only for clicks are found with findRequiredView and are not stored on the
    // activity. The description string names the method in the error raised if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    aboutUsView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a double tap
    // does not open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol2, "method 'onViewClicked'");
    protocol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manger, "method 'onViewClicked'");
    mangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rL_clear_cache, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GeneralAct target = this.target;
    // The first unbind sets target to null, so this check makes any repeated unbind fail instead
    // of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvClearCache = null;

    // Removing each stored row's listener stops those views from calling into the released
    // activity.
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    protocol2View.setOnClickListener(null);
    protocol2View = null;
    mangerView.setOnClickListener(null);
    mangerView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
  }
}
