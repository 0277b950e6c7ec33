/*
 * Full-width bottom sheet with camera, gallery and cancel buttons. Each tap closes it, and the
 * first two report their choice code through the callback.
 */
package com.jm.jy.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.jy.R;

/**
 * Bottom sheet choosing where a picture comes from: "0" camera, "1" gallery.
 */
public class UpdateAvatarDialog extends BaseCustomDialog {

    /**
     * Must be set before camera or gallery is tapped.
     */
    private RequestCallBack requestCallBack;

    public UpdateAvatarDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_update_avatar;
    }

    @Override
    public void initDialogView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public int requestDialogWidth() {
        // Full screen width, so the sheet spans the bottom edge.
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public void onClick(View v) {

    }

    public void setRequestCallBack(RequestCallBack requestCallBack) {
        this.requestCallBack = requestCallBack;
    }

    @OnClick({R.id.tv_camera, R.id.tv_photo, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // The dialog closes for all three buttons before any callback runs.
        dismiss();
        // Cancel matches no case, so the callback is not called for it.
        switch (view.getId()) {
            case R.id.tv_camera:
                requestCallBack.success("0");
                break;
            case R.id.tv_photo:
                requestCallBack.success("1");
                break;
        }
    }
}
