/*
 * ButterKnife binding for CancelOrderDialog. The constructor finds the reason group and both
 * buttons, and unbind clears them in the same order. Both buttons share onViewClicked, which tells
 * them apart by view id.
 */
package com.jm.jy.widget.dialog;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

/**
 * Binds the reason group and sends the cancel and submit clicks to onViewClicked.
 */
public class CancelOrderDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which marks the binding as spent.
     */
    private CancelOrderDialog target;

    private View tvCancelView;
    private View tvSubmitView;

    public CancelOrderDialog_ViewBinding(CancelOrderDialog target, View source) {
        this.target = target;

        // A required lookup: a layout without rg_reason throws here.
        target.rgReason = Utils.findRequiredViewAsType(source, R.id.rg_reason, "field 'rgReason'", RadioGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        // The debouncing listener drops rapid repeat taps, so one tap on submit sends one reason.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_submit is bound only for its click; the dialog keeps no field for it.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancelOrderDialog target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgReason = null;

        // Removing the listeners stops the buttons from reaching the dialog after unbind.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
