/*
 * Binds MyCollectAct's pager, its three tab labels, their underline views and the delete button to
 * the activity's fields by view id. Only the delete button gets a click listener, which calls the
 * no-argument onViewClicked. The tab clicks are handled elsewhere, through ViewPagerFgmUtil.
 * unbind clears every field and removes that one listener.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.viewpager.NoScrollViewPager;
import com.jm.jy.R;

public class MyCollectAct_ViewBinding implements Unbinder {
    private MyCollectAct target;

    private View viewDel;


    public MyCollectAct_ViewBinding(MyCollectAct target) {
        // Views are searched from the window decor view, so the activity's layout must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyCollectAct_ViewBinding(final MyCollectAct target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or has the wrong view
        // type, so the activity fails right away instead of failing later on a null field.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");

        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        viewDel = view;
        // The debouncing listener drops a click that closely follows another, so a double tap
        // posts one delete event rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyCollectAct target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.tvOne = null;
        target.viewOne = null;
        target.tvTwo = null;
        target.viewTwo = null;
        target.tvThree = null;
        target.viewThree = null;
        target.tvDel = null;

        // Removing the listener stops a late click from posting a delete event after the bindings
        // have been cleared.
        viewDel.setOnClickListener(null);
        viewDel = null;
    }
}
