/*
 * Binds TeachFgm's list, refresh layout and empty view from a root view supplied by the caller,
 * and clears them again on unbind.
 */
package com.jm.jy.ui.homepage.fgm;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.jy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeachFgm_ViewBinding implements Unbinder {
  private TeachFgm target;

  public TeachFgm_ViewBinding(TeachFgm target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, so the layout must
    // contain all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeachFgm target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
  }
}
