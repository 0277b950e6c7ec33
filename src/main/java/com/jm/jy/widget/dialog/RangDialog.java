/*
 * Shows a bottom dialog, 163dp tall and as wide as the screen, with two ways to make contact. The
 * WeChat option opens WechatAct with the stored id. The mobile option opens a confirmation dialog
 * and places a call to the stored phone number when the user confirms. Both options depend on
 * haveLoginShowDialog(false), which is checked only after this dialog has already been dismissed.
 */
package com.jm.jy.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.jy.R;
import com.jm.jy.ui.sort.act.WechatAct;

public class RangDialog extends BaseCustomDialog {

    private String phone;
    private String id;

    public RangDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_rang;
    }

    @Override
    public void initDialogView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public int requestDialogHeight() {
        // The fixed height is given in dp and converted to pixels, so it stays the same physical
        // size on every screen density.
        return PixelsTools.dip2Px(getContext(), 163.0F);
    }

    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.tv_wechat, R.id.tv_mobile})
    public void onViewClicked(View view) {
        dismiss();
        // Because dismiss has already run, a tap that fails this check still closes the dialog but
        // opens nothing.
        if (!haveLoginShowDialog(false)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_wechat:
                WechatAct.actionStart(getContext(), id);
                break;
            case R.id.tv_mobile:
                CommonDialog commonDialog = new CommonDialog(getActivity());
                // The number is joined into the message when the dialog is built; a null phone
                // would appear as the text "null".
                commonDialog.setData("电话咨询", "确认呼叫 " + phone + " ？", "取消", "确定");
                commonDialog.setRequestCallBack(new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        // phone is read again when the user confirms, so the message and the
                        // number that is called match only if setPhone is not called in between.
                        IntentUtil.showCallLayout(getActivity(), phone);
                    }
                });
                commonDialog.show();
                break;
        }
    }

    /**
     * setPhone and setId must be called before the user taps an option, because the values are
     * read only at tap time.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setId(String id) {
        this.id = id;
    }
}
