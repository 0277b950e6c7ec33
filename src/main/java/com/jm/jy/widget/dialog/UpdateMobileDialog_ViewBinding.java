/*
 * ButterKnife binding for UpdateMobileDialog. The constructor finds the number field and both
 * buttons, and unbind clears them in the same order. Both buttons share onViewClicked, which tells
 * them apart by view id.
 */
package com.jm.jy.widget.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

/**
 * Binds the number field and sends the cancel and submit clicks to onViewClicked.
 */
public class UpdateMobileDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which marks the binding as spent.
     */
    private UpdateMobileDialog target;

    private View tvCancelView;
    private View tvSubmitView;

    public UpdateMobileDialog_ViewBinding(UpdateMobileDialog target, View source) {
        this.target = target;

        // A required lookup: a layout without edit_mobile, or one whose view there is not an
        // EditText, throws here.
        target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        // The debouncing listener drops rapid repeat taps, so one submit passes one number.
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
        UpdateMobileDialog target = this.target;
        // A second unbind throws, since the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editMobile = null;

        // Removing the listeners stops the buttons from reaching the dialog after unbind.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
