/*
 * Connects MyCollectTeachFgm to its inflated layout. The constructor looks up the two check icons,
 * the list and the refresh layout by id, and routes taps on ll_one and ll_two to onViewClicked
 * through debounced listeners. unbind undoes both, clearing the fragment's view fields and
 * removing the listeners.
 */
package com.jm.jy.ui.mine.fgm;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectTeachFgm_ViewBinding implements Unbinder {
    private MyCollectTeachFgm target;

    /**
     * Kept so unbind can detach the click listeners from the same views.
     */
    private View llOneView;
    private View llTwoView;

    public MyCollectTeachFgm_ViewBinding(final MyCollectTeachFgm target, View source) {
        this.target = target;

        View view;
        // A view that is missing from the layout or has another type fails here, and the quoted
        // field name appears in the message.
        target.ivCheckOne = Utils.findRequiredViewAsType(source, R.id.iv_check_one, "field 'ivCheckOne'", ImageView.class);
        target.ivCheckTwo = Utils.findRequiredViewAsType(source, R.id.iv_check_two, "field 'ivCheckTwo'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_one, "method 'onViewClicked'");
        llOneView = view;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap opens the detail screen once.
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

    @Override
    public void unbind() {
        MyCollectTeachFgm target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCheckOne = null;
        target.ivCheckTwo = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        llOneView.setOnClickListener(null);
        llOneView = null;
        llTwoView.setOnClickListener(null);
        llTwoView = null;
    }
}
