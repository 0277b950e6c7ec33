/*
 * ButterKnife binding for ShareDialog that only wires clicks: the three platform buttons and
 * cancel all go to onViewClicked, which tells them apart by view id. No view fields are set on the
 * dialog, so unbind only removes listeners.
 */
package com.jm.jy.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

/**
 * Sends each platform click and the cancel click to onViewClicked.
 */
public class ShareDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which marks the binding as spent.
     */
    private ShareDialog target;

    /**
     * Kept only so unbind can remove their listeners.
     */
    private View tvWechatView;
    private View tvCircleView;
    private View tvQqView;
    private View tvCancelView;

    public ShareDialog_ViewBinding(ShareDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup: a layout missing tv_wechat throws here.
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
        tvWechatView = view;
        // The debouncing listener drops rapid repeat taps, so one tap starts one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_circle, "method 'onViewClicked'");
        tvCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
        tvQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancel is wired to the same handler, which just closes the dialog for it.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareDialog target = this.target;
        // A second unbind throws, since the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed and its view reference dropped, so the views no longer reach
        // the dialog.
        tvWechatView.setOnClickListener(null);
        tvWechatView = null;
        tvCircleView.setOnClickListener(null);
        tvCircleView = null;
        tvQqView.setOnClickListener(null);
        tvQqView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
