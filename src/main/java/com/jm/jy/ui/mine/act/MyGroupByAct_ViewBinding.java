/*
 * Finds MyGroupByAct's pager, three tab labels and three underline views by id under a root view
 * and writes them into the activity's fields; unbind sets all seven back to null. The labels must
 * be TextViews, but the underlines are accepted as plain Views. A binding can be cleared only
 * once: unbind drops its target first, so a second call throws.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class MyGroupByAct_ViewBinding implements Unbinder {
  private MyGroupByAct target;

  @UiThread
  public MyGroupByAct_ViewBinding(MyGroupByAct target) {
    // When no root is given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupByAct_ViewBinding(MyGroupByAct target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // findRequiredView only needs the id to exist, so a view of any type fits these underline
    // fields.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupByAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvOne = null;
    target.viewOne = null;
    target.tvTwo = null;
    target.viewTwo = null;
    target.tvThree = null;
    target.viewThree = null;
  }
}
