/*
 * Reusable confirm dialog whose texts come from setData. Its views are bound in initDialogView, so
 * setData needs that to have run first. Only the right button reaches the callback, and it passes
 * null as the result.
 */
package com.jm.jy.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.jy.R;

/**
 * Centered confirm dialog: the left button only closes it, the right one closes it and calls the
 * callback. An empty title is hidden.
 */
public class CommonDialog extends BaseCustomDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Must be set before the right button is tapped.
     */
    private RequestCallBack requestCallBack;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_common;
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

    /**
     * Writes straight into the bound views, so it has to come after initDialogView.
     */
    public void setData(String title, String content, String leftText, String rightText) {
        tvTitle.setText(title);
        // GONE rather than INVISIBLE, so an empty or null title gives up its space and the message
        // moves up.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
    }

    public void setRequestCallBack(RequestCallBack requestCallBack) {
        this.requestCallBack = requestCallBack;
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        // The dialog closes for both buttons before the callback runs.
        dismiss();
        if (view.getId() == R.id.tv_right) {
            // null is passed because this dialog only confirms and has no value to return.
            requestCallBack.success(null);
        }
    }
}
