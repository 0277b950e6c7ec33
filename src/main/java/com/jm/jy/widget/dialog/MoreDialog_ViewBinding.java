/*
 * Attaches click listeners to the three views of the more dialog (report, cancel and the
 * background) and sends all of them to the single onViewClicked method. The dialog reads the
 * clicked view's id to tell the three apart. The views are kept in fields only so that unbind can
 * remove their listeners. The binding does not store any of them in the dialog itself.
 */
package com.jm.jy.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class MoreDialog_ViewBinding implements Unbinder {
    private MoreDialog target;

    /**
     * The views are held here because the dialog has no fields for them, and unbind needs them to
     * remove the listeners.
     */
    private View tvReportView;
    private View tvCancelView;
    private View rlBgView;

    public MoreDialog_ViewBinding(MoreDialog target, View source) {
        this.target = target;

        View view;
        // The third argument is only text for the error message; findRequiredView throws if the id
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bg, "method 'onViewClicked'");
        rlBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MoreDialog target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        tvReportView.setOnClickListener(null);
        tvReportView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        rlBgView.setOnClickListener(null);
        rlBgView = null;
    }
}
