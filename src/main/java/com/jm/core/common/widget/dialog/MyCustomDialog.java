package com.jm.core.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog built from requestLayoutId(). The constructor inflates the layout and hands it to
 * initDialogView before anything else, so subclasses can fill their views before show().
 */
public abstract class MyCustomDialog extends Dialog implements View.OnClickListener {

    public enum DialogGravity {
        CENTER, CENTER_BOTTOM, RIGHT_TOP
    }

    public MyCustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(requestLayoutId(), null);
        initDialogView(view);
        setContentView(view);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(requestDialogWidth(), requestDialogHeight());
        DialogGravity gravity = requestDialogGravity();
        window.setGravity(gravity == DialogGravity.CENTER_BOTTOM ? Gravity.BOTTOM
                : gravity == DialogGravity.RIGHT_TOP ? Gravity.TOP | Gravity.END : Gravity.CENTER);
    }

    public abstract int requestLayoutId();

    public abstract void initDialogView(View view);

    public abstract int requestDialogWidth();

    public int requestDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public abstract DialogGravity requestDialogGravity();

    /**
     * Neither back nor a touch outside closes the dialog.
     */
    public void setOutNoCanClose() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
