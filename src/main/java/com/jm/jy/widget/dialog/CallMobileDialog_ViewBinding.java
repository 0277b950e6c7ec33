/*
 * ButterKnife binding for CallMobileDialog. The constructor finds the number text and both buttons
 * in the inflated view, and unbind undoes each step. Both buttons share onViewClicked, which tells
 * them apart by view id.
 */
package com.jm.jy.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

/**
 * Binds the phone text and sends the cancel and call clicks to onViewClicked.
 */
public class CallMobileDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind is detected.
     */
    private CallMobileDialog target;

    private View tvCancelView;
    private View tvCallView;

    public CallMobileDialog_ViewBinding(CallMobileDialog target, View source) {
        this.target = target;

        // A required lookup: a layout without tv_mobile throws here instead of leaving the field
        // null.
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        // A debouncing listener ignores repeat taps in quick succession, so a double tap does not
        // act twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
        tvCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CallMobileDialog target = this.target;
        // unbind may run once; a second call throws because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMobile = null;

        // Listeners are removed so the views no longer reach the dialog after unbind.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvCallView.setOnClickListener(null);
        tvCallView = null;
    }
}
