/*
 * Wires the result screen's tv_use view to the activity's no-argument onViewClicked through a
 * debounced listener, keeping the view so unbind can remove that listener once.
 */
package com.jm.jy.ui.sort.act;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class CouponResultAct_ViewBinding implements Unbinder {
    private CouponResultAct target;
    private View tvUseView;

    public CouponResultAct_ViewBinding(CouponResultAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponResultAct_ViewBinding(final CouponResultAct target, View source) {
        this.target = target;

        View view;
        // The view is required, so a layout without tv_use throws here; no field is assigned
        // because only the method is bound.
        view = Utils.findRequiredView(source, R.id.tv_use, "method 'onViewClicked'");
        tvUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field directly, so after the first unbind the null target makes any second
        // call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvUseView.setOnClickListener(null);
        tvUseView = null;
    }
}
