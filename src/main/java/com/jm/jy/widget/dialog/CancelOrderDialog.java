/*
 * Full-width bottom dialog that lists cancel reasons as radio buttons. Submit reads the checked
 * button's label and hands it to the callback before closing, and cancel just closes.
 * setRequestCallBack must be called before the user can submit.
 */
package com.jm.jy.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.core.common.widget.toast.MyToast;
import com.jm.jy.R;

/**
 * Bottom sheet for picking why an order is cancelled; submit passes the chosen reason text.
 */
public class CancelOrderDialog extends BaseCustomDialog {

    @BindView(R.id.rg_reason)
    RadioGroup rgReason;
    /**
     * Must be set before submit is tapped; it receives the reason text.
     */
    private RequestCallBack requestCallBack;

    public CancelOrderDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_cancel_order;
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

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_submit) {
            // With nothing checked, getCheckedRadioButtonId returns -1, findViewById finds no view
            // for it, and checked is null.
            RadioButton checked = rgReason.findViewById(rgReason.getCheckedRadioButtonId());
            if (checked == null) {
                MyToast.showToast(getContext(), "请选择取消原因");
                // Returning before dismiss keeps the dialog open so a reason can still be picked.
                return;
            }
            // The value passed on is the button's label as shown, not its id.
            requestCallBack.success(checked.getText().toString());
        }
        dismiss();
    }
}
