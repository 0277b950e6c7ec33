/*
 * Binds the coupon list activity's RecyclerView and wires the ll_one and ll_two rows to its
 * onViewClicked(View), holding the two row views so unbind can detach their listeners.
 */
package com.jm.jy.ui.sort.act;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class CouponAct_ViewBinding implements Unbinder {
    private CouponAct target;

    private View llOneView;
    private View llTwoView;

    public CouponAct_ViewBinding(CouponAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponAct_ViewBinding(final CouponAct target, View source) {
        this.target = target;

        View view;
        // The only field binding; the two rows below are click targets without fields on the
        // activity.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The description names only the method, because ll_one has no matching field on the
        // activity.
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

    /**
     * A second call throws; otherwise it nulls the activity's recyclerView and removes both row
     * listeners.
     */
    @Override
    public void unbind() {
        CouponAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        llOneView.setOnClickListener(null);
        llOneView = null;
        llTwoView.setOnClickListener(null);
        llTwoView = null;
    }
}
