/*
 * Binds MapAct's name, address and map views by id, and sends taps on the submit button to its
 * no-argument onViewClicked. unbind clears those three fields and the button's listener, and
 * throws on a repeat call.
 */
package com.jm.jy.ui.sort.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.jm.jy.R;

public class MapAct_ViewBinding implements Unbinder {
  private MapAct target;

  /**
   * The button has no field in the activity, so this reference is the only way unbind can reach it
   * to remove the listener.
   */
  private View btnSubmitView;

  @UiThread
  public MapAct_ViewBinding(MapAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapAct_ViewBinding(final MapAct target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvOrgAddress = null;
    target.mMapView = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
