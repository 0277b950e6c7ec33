/*
 * Binds the two platform buttons of ManagerOtherAct to their fields by view id. Each click is sent
 * to onViewClicked through a DebouncingOnClickListener, which drops clicks that come in quick
 * succession. unbind reverses this by clearing the fields and removing the listeners.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class ManagerOtherAct_ViewBinding implements Unbinder {
    private ManagerOtherAct target;

    private View viewWecat;
    private View viewQq;


    public ManagerOtherAct_ViewBinding(ManagerOtherAct target) {
        // Looks up views from the activity's window decor view, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public ManagerOtherAct_ViewBinding(final ManagerOtherAct target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_bind_wecat, "field 'tvBindWecat' and method 'onViewClicked'");
        target.tvBindWecat = Utils.castView(view, R.id.tv_bind_wecat, "field 'tvBindWecat'", TextView.class);
        viewWecat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_bind_qq, "field 'tvBindQq' and method 'onViewClicked'");
        target.tvBindQq = Utils.castView(view, R.id.tv_bind_qq, "field 'tvBindQq'", TextView.class);
        viewQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ManagerOtherAct target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBindWecat = null;
        target.tvBindQq = null;

        // Removing the listeners stops later clicks from reaching an activity whose bindings are
        // gone.
        viewWecat.setOnClickListener(null);
        viewWecat = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
    }
}
