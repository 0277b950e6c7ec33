/*
 * Assigns MyCollectAgencyFgm's two check images, its recycler view and its refresh layout from the
 * given view tree. Debounced clicks on ll_one and ll_two go to the fragment's onViewClicked with
 * the clicked view, so the fragment can switch on its id. There is no constructor that finds the
 * root itself, so the caller must pass it. unbind clears the four fields, detaches both listeners
 * and throws on a second call.
 */
package com.jm.jy.ui.mine.fgm;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectAgencyFgm_ViewBinding implements Unbinder {
  private MyCollectAgencyFgm target;

  private View llOneView;

  private View llTwoView;

  public MyCollectAgencyFgm_ViewBinding(final MyCollectAgencyFgm target, View source) {
    this.target = target;

    target.ivCheckOne = Utils.findRequiredViewAsType(source, R.id.iv_check_one, "field 'ivCheckOne'", ImageView.class);
    target.ivCheckTwo = Utils.findRequiredViewAsType(source, R.id.iv_check_two, "field 'ivCheckTwo'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // The ll_one and ll_two views are held only here, not on the fragment, so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.ll_one, "method 'onViewClicked'");
    llOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "method 'onViewClicked'");
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectAgencyFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckOne = null;
    target.ivCheckTwo = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
  }
}
