/*
 * Binds PhotoViewAct's viewpager field to the ViewPager with id viewpager in the given view tree,
 * and clears it again in unbind. The one-argument constructor searches the activity's whole decor
 * view.
 */
package com.jm.jy.ui.common.act;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class PhotoViewAct_ViewBinding implements Unbinder {
  private PhotoViewAct target;

  public PhotoViewAct_ViewBinding(PhotoViewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewAct_ViewBinding(PhotoViewAct target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoViewAct target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
