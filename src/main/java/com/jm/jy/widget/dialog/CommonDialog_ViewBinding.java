/*
 * ButterKnife binding for CommonDialog. The constructor finds the title and message as plain
 * fields. It finds both buttons as fields that also take clicks, and unbind clears all of them.
 * Both buttons share onViewClicked, which tells them apart by view id.
 */
package com.jm.jy.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

/**
 * Fills the title, message and button views and sends both button clicks to onViewClicked.
 */
public class CommonDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which marks the binding as spent.
     */
    private CommonDialog target;

    private View tvLeftView;
    private View tvRightView;

    public CommonDialog_ViewBinding(CommonDialog target, View source) {
        this.target = target;

        // Required lookups: a missing or wrongly typed view throws here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        // tv_left is both a field and a click target, so one lookup serves both. castView checks
        // that it is a TextView and throws if not.
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // The debouncing listener drops rapid repeat taps, so one tap on the right button calls
        // the callback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same pairing of field and click target as for the left button.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommonDialog target = this.target;
        // A second unbind throws, since the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four view fields are cleared so the dialog holds no views after unbind.
        target.tvTitle = null;
        target.tvContent = null;
        target.tvLeft = null;
        target.tvRight = null;

        // Removing the listeners stops the buttons from reaching the dialog after unbind.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
