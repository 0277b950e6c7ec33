/*
 * Centered dialog with one number field. Submit checks the text against the mobile pattern and
 * either shows a toast and stays open, or passes the number on and closes. Cancel closes without
 * calling back.
 */
package com.jm.jy.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.core.common.widget.toast.MyToast;
import com.jm.jy.R;

/**
 * Asks for a mobile number; submit passes it on once it is 11 digits starting with 1.
 */
public class UpdateMobileDialog extends BaseCustomDialog {

    @BindView(R.id.edit_mobile)
    EditText editMobile;
    /**
     * Must be set before submit is tapped; it receives the number as typed.
     */
    private RequestCallBack requestCallBack;

    public UpdateMobileDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_update_mobile;
    }

    @Override
    public void initDialogView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public int requestDialogWidth() {
        // Four fifths of the screen width: 1080 px gives 864.
        return PixelsTools.getWidthPixels(getContext()) * 4 / 5;
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER;
    }

    @Override
    public void onClick(View v) {

    }

    public void setRequestCallBack(RequestCallBack requestCallBack) {
        this.requestCallBack = requestCallBack;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_submit) {
            String mobile = EditUtil.getEditString(editMobile);
            // matches needs the whole text to fit: 13812345678 passes, while a 10-digit number or
            // one with a +86 prefix fails.
            if (!mobile.matches("1\\d{10}")) {
                MyToast.showToast(getContext(), "请输入正确的手机号");
                // Returning before dismiss keeps the typed number on screen to be corrected.
                return;
            }
            // Only a number that passed the check reaches the callback.
            requestCallBack.success(mobile);
        }
        dismiss();
    }
}
