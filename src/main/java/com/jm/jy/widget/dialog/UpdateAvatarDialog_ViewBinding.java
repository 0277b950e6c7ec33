/*
 * ButterKnife binding for UpdateAvatarDialog that only wires clicks. The camera, gallery and
 * cancel buttons all go to onViewClicked, which tells them apart by view id. No view fields are
 * set on the dialog, so unbind only removes listeners.
 */
package com.jm.jy.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

/**
 * Sends the camera, gallery and cancel clicks to onViewClicked.
 */
public class UpdateAvatarDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which marks the binding as spent.
     */
    private UpdateAvatarDialog target;

    /**
     * Kept only so unbind can remove their listeners.
     */
    private View tvCameraView;
    private View tvPhotoView;
    private View tvCancelView;

    public UpdateAvatarDialog_ViewBinding(UpdateAvatarDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup: a layout missing tv_camera throws here.
        view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
        tvCameraView = view;
        // The debouncing listener drops rapid repeat taps, so one tap reports one choice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onViewClicked'");
        tvPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancel is wired to the same handler, which only closes the dialog for it.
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
        UpdateAvatarDialog target = this.target;
        // A second unbind throws, since the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed and its view reference dropped, so the buttons no longer reach
        // the dialog.
        tvCameraView.setOnClickListener(null);
        tvCameraView = null;
        tvPhotoView.setOnClickListener(null);
        tvPhotoView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
