/*
 * Builds a prompt dialog in code: a centered message, a divider and a row of buttons on a white
 * card with rounded corners, sized to four fifths of the screen width. The Builder collects texts
 * and callbacks, and buildDialog passes it to the private constructor, which creates the views.
 * Setting strCenter switches to a single button wired to centerCallBack; otherwise left and right
 * buttons call the two methods of callBack. A click does not close the dialog by itself; the
 * callback receives the dialog and closes it. showDialog and showDialogOutSildeNoClose decide
 * whether the back key and outside touches close it.
 */
package com.jm.api.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.core.common.tools.base.PixelsTools;

/**
 * 提示对话框: 一段文字 + 左右两个按钮, 或一个居中按钮 (strCenter). 按钮回调里由调用方自己关闭
 */
public class MySpecificDialog extends Dialog {

    public interface MyDialogCallBack {
        void onLeftBtnFun(Dialog dialog);

        void onRightBtnFun(Dialog dialog);
    }

    public interface MyDialogCenterCallBack {
        void onCenterBtnFun(Dialog dialog);
    }

    /**
     * Texts are read from the builder once, here; callbacks are read from the builder at each
     * click, so replacing a callback after buildDialog still takes effect.
     */
    private MySpecificDialog(final Builder builder) {
        super(builder.context);
        Context context = builder.context;
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(PixelsTools.dip2Px(context, 8));
        root.setBackground(background);

        TextView tvMessage = new TextView(context);
        int padding = PixelsTools.dip2Px(context, 20);
        tvMessage.setPadding(padding, padding, padding, padding);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setTextSize(15);
        tvMessage.setTextColor(Color.parseColor("#262626"));
        tvMessage.setText(builder.strMessage);
        root.addView(tvMessage);
        // 1 px tall, full-width divider between the message and the button row.
        root.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout llButton = new LinearLayout(context);
        // A non-null strCenter selects the single-button layout; strLeft, strRight and callBack
        // are then ignored, and centerCallBack must be set or the click throws
        // NullPointerException.
        if (builder.strCenter != null) {
            addButton(llButton, builder.strCenter, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.centerCallBack.onCenterBtnFun(MySpecificDialog.this);
                }
            });
        } else {
            // In this layout callBack must be set; an unset strLeft or strRight shows an empty
            // button, because TextView shows null text as empty.
            addButton(llButton, builder.strLeft, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.callBack.onLeftBtnFun(MySpecificDialog.this);
                }
            });
            // 1 px wide vertical divider between the two buttons.
            llButton.addView(line(context), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            addButton(llButton, builder.strRight, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.callBack.onRightBtnFun(MySpecificDialog.this);
                }
            });
        }
        root.addView(llButton);
        setContentView(root);
        // A transparent window background leaves only the rounded card visible, without the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Applied after setContentView; on a 1080 px wide screen the dialog is 864 px wide and as
        // tall as its content.
        getWindow().setLayout(PixelsTools.getWidthPixels(context) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static View line(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#EEEEEE"));
        return view;
    }

    private static void addButton(LinearLayout parent, String text, View.OnClickListener listener) {
        TextView button = new TextView(parent.getContext());
        button.setGravity(Gravity.CENTER);
        button.setTextSize(15);
        button.setTextColor(Color.parseColor("#0CA5F4"));
        button.setText(text);
        button.setOnClickListener(listener);
        // Width 0 with weight 1 splits the row equally between buttons. The height is 45 dp, for
        // example 135 px at density 3.
        parent.addView(button, new LinearLayout.LayoutParams(0, PixelsTools.dip2Px(parent.getContext(), 45), 1));
    }

    public void showDialog() {
        // Both back key and outside touch close the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        show();
    }

    /**
     * 点外部和返回键都不关闭
     */
    public void showDialogOutSildeNoClose() {
        // setCancelable(false) alone also stops outside touches, because closing on an outside
        // touch only happens while the dialog is cancelable.
        setCancelable(false);
        show();
    }

    /**
     * Fields left unset stay null; see the constructor for what each null does.
     */
    public static class Builder {
        private final Context context;
        private String strMessage;
        private String strLeft;
        private String strRight;
        private String strCenter;
        private MyDialogCallBack callBack;
        private MyDialogCenterCallBack centerCallBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder strMessage(String strMessage) {
            this.strMessage = strMessage;
            return this;
        }

        public Builder strLeft(String strLeft) {
            this.strLeft = strLeft;
            return this;
        }

        public Builder strRight(String strRight) {
            this.strRight = strRight;
            return this;
        }

        public Builder strCenter(String strCenter) {
            this.strCenter = strCenter;
            return this;
        }

        public Builder myDialogCallBack(MyDialogCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder myDialogCenterCallBack(MyDialogCenterCallBack centerCallBack) {
            this.centerCallBack = centerCallBack;
            return this;
        }

        public MySpecificDialog buildDialog() {
            return new MySpecificDialog(this);
        }
    }
}
