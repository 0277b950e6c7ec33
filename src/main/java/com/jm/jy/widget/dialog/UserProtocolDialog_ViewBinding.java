/*
 * Wires four views of the dialog's layout to the dialog's one onViewClicked handler, and undoes
 * that wiring. The constructor finds each view by id in source with Utils.findRequiredView, keeps
 * it in a field so unbind can reach it, and gives it a DebouncingOnClickListener that passes the
 * tapped view on to the dialog, which tells the four apart by the view. unbind clears target
 * before anything else, so it may run only once.
 */
package com.jm.jy.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

/**
 * Sends the two agreement links and the two answer clicks to onViewClicked.
 */
public class UserProtocolDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private UserProtocolDialog target;

    /**
     * Held only so unbind can take the listeners off again.
     */
    private View tvUserProtocolView;
    private View tvPrivacyView;
    private View tvDisagreeView;
    private View tvAgreeView;

    public UserProtocolDialog_ViewBinding(UserProtocolDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onViewClicked'");
        tvUserProtocolView = view;
        // ButterKnife's debouncing listener drops a click that comes before a posted runnable has
        // re-enabled clicks, so two quick taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
        tvPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onViewClicked'");
        tvDisagreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
        tvAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserProtocolDialog target = this.target;
        // A second unbind fails here instead of dereferencing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing each listener drops the anonymous class that holds the dialog, so the views no
        // longer keep it reachable.
        tvUserProtocolView.setOnClickListener(null);
        tvUserProtocolView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
        tvDisagreeView.setOnClickListener(null);
        tvDisagreeView = null;
        tvAgreeView.setOnClickListener(null);
        tvAgreeView = null;
    }
}
