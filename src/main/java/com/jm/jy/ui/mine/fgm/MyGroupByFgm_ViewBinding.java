/*
 * Binds MyGroupByFgm's seven view fields to views found by id under the given root, with each
 * lookup checked against the field's declared type. unbind clears those fields and the target
 * reference, so the fragment no longer holds the views. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.jm.jy.ui.mine.fgm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.jy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGroupByFgm_ViewBinding implements Unbinder {
  private MyGroupByFgm target;

  public MyGroupByFgm_ViewBinding(MyGroupByFgm target, View source) {
    this.target = target;

    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyGroupByFgm target = this.target;
    // A null target marks an earlier unbind. Clearing target before the fields makes a repeated
    // call fail here instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.tvType = null;
    target.llType = null;
    target.ivAvatar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
