/*
 * Sends clicks on the WeChat and mobile views of RangDialog to its single onViewClicked method,
 * each through a debouncing listener. The dialog reads the clicked view's id to choose an action.
 * unbind removes both listeners and throws if the binding has already been cleared.
 */
package com.jm.jy.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class RangDialog_ViewBinding implements Unbinder {
    private RangDialog target;

    private View tvWechatView;
    /**
     * Held only so that unbind can remove the listeners; the dialog itself keeps no reference to
     * these views.
     */
    private View tvMobileView;

    public RangDialog_ViewBinding(RangDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
        tvWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mobile, "method 'onViewClicked'");
        tvMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RangDialog target = this.target;
        // The first call to unbind sets target to null, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        tvWechatView.setOnClickListener(null);
        tvWechatView = null;
        tvMobileView.setOnClickListener(null);
        tvMobileView = null;
    }
}
