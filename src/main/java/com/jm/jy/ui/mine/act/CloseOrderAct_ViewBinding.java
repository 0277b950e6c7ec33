/*
 * Attaches debouncing click listeners from two views in a CloseOrderAct to its onViewClicked and
 * detaches them on unbind. It stores no view in the target and keeps the views only here, so their
 * listeners can be removed later.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

/**
 * 关闭订单页
 */
public class CloseOrderAct_ViewBinding implements Unbinder {
    private CloseOrderAct target;

    private View tvResultView;
    private View tvReturnView;

    public CloseOrderAct_ViewBinding(CloseOrderAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public CloseOrderAct_ViewBinding(final CloseOrderAct target, View source) {
        this.target = target;

        View view;
        // Only the method is bound, so the view is not cast or stored on the target; a missing id
        // throws from findRequiredView.
        view = Utils.findRequiredView(source, R.id.tv_result, "method 'onViewClicked'");
        tvResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return, "method 'onViewClicked'");
        tvReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding twice throws, since the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;


        // The saved views are the only path back to the listeners, which hold the activity through
        // the captured target.
        tvResultView.setOnClickListener(null);
        tvResultView = null;
        tvReturnView.setOnClickListener(null);
        tvReturnView = null;
    }
}
