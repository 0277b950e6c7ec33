/*
 * ButterKnife binding for GuideFgm: the constructor attaches a debouncing click listener on
 * tv_setting that calls the no-argument onViewClicked, and unbind detaches it and clears the
 * references; calling unbind twice throws.
 */
package com.jm.jy.ui.main.fgm;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class GuideFgm_ViewBinding implements Unbinder {
  private GuideFgm target;

  private View tvSettingView;

  @UiThread
  public GuideFgm_ViewBinding(final GuideFgm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
  }
}
