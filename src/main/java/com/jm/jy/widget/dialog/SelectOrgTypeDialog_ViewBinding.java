/*
 * Connects SelectOrgTypeDialog to its inflated layout. It stores the category recycler view in the
 * dialog and attaches debouncing click listeners to the five fixed options and to cancel. All six
 * listeners go to the same onViewClicked method, which reads the clicked view's id to choose what
 * to send back. unbind sets the recycler field to null, removes all six listeners and throws if it
 * is called again.
 */
package com.jm.jy.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class SelectOrgTypeDialog_ViewBinding implements Unbinder {
    private SelectOrgTypeDialog target;

    /**
     * These views are kept only so that unbind can remove their listeners, because the dialog has
     * no fields for them.
     */
    private View tv1View;
    private View tv2View;
    private View tv3View;
    private View tv4View;
    private View tv5View;
    private View tvCancelView;

    public SelectOrgTypeDialog_ViewBinding(SelectOrgTypeDialog target, View source) {
        this.target = target;

        // The dialog uses this field as soon as ButterKnife.bind returns, when it starts the
        // category request, so it must be set here before that happens.
        target.recyclerViewSortOne = Utils.findRequiredViewAsType(source, R.id.recyclerView_sort_one, "field 'recyclerViewSortOne'", RecyclerView.class);
        View view;
        // findRequiredView throws if the layout lacks the id, so every option id listed in the
        // dialog's @OnClick must exist in dialog_select_org_type.
        view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
        tv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
        tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_4, "method 'onViewClicked'");
        tv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_5, "method 'onViewClicked'");
        tv5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancel goes to the same method as the options, which dismisses the dialog and sends
        // nothing because no case matches.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectOrgTypeDialog target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // clearing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The dialog's recycler field is set to null, so any later use of recyclerViewSortOne
        // after unbind would fail.
        target.recyclerViewSortOne = null;

        tv1View.setOnClickListener(null);
        tv1View = null;
        tv2View.setOnClickListener(null);
        tv2View = null;
        tv3View.setOnClickListener(null);
        tv3View = null;
        tv4View.setOnClickListener(null);
        tv4View = null;
        tv5View.setOnClickListener(null);
        tv5View = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
