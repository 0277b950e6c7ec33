/*
 * Sets OrderFgm's recyclerView and refreshLayout fields from the inflated layout, and clears them
 * again on unbind.
 */
package com.jm.jy.ui.mine.fgm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.jy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFgm_ViewBinding implements Unbinder {
    private OrderFgm target;

    public OrderFgm_ViewBinding(OrderFgm target, View view) {
        this.target = target;

        // Looks each view up by id and casts it, throwing an error that names the field if it is
        // missing or of another type.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        OrderFgm target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
