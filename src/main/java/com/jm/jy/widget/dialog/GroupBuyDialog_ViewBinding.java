/*
 * Connects the group-buy dialog to its inflated layout. It finds the recycler view and the close
 * icon, stores them in the dialog's fields and sends clicks on the close icon to onViewClicked
 * through ButterKnife's debouncing listener. unbind clears those fields and the listener, and
 * calling it a second time throws.
 */
package com.jm.jy.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class GroupBuyDialog_ViewBinding implements Unbinder {
    private GroupBuyDialog target;

    private View ivCloseView;

    public GroupBuyDialog_ViewBinding(GroupBuyDialog target, View source) {
        this.target = target;

        target.recyclerViewGroupBy = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewGroupBy'", RecyclerView.class);
        View view;
        // findRequiredView throws if the layout has no view with this id, so renaming the id in
        // the layout breaks binding at once.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GroupBuyDialog target = this.target;
        // A null target marks a binding that has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewGroupBy = null;
        target.ivClose = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
