/*
 * Binds MainAct's tab-bar layout and view pager from a root view, and unbind sets both back to
 * null; calling unbind a second time throws.
 */
package com.jm.jy.ui.main.act;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class MainAct_ViewBinding implements Unbinder {
  private MainAct target;

  public MainAct_ViewBinding(MainAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The one-argument constructor passes the window's decor view; both lookups are required, so a
   * missing or mistyped view fails at bind time.
   */
  public MainAct_ViewBinding(MainAct target, View source) {
    this.target = target;

    target.llGuideLayout = Utils.findRequiredViewAsType(source, R.id.ll_guide_layout, "field 'llGuideLayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGuideLayout = null;
    target.viewPager = null;
  }
}
