/*
 * Shows a one-line message in a dark rounded box and closes it after a delay. initDialog must run
 * first: it creates the dialog and keeps the context. showDelayClose then shows it and posts a
 * dismissal on the main thread after the given number of seconds. When the context is an Activity,
 * both steps check whether it is finishing or destroyed, so no window work happens on an Activity
 * that is going away.
 */
package com.jm.api.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.jm.core.common.tools.base.PixelsTools;

/**
 * 一行文字的提示框, showDelayClose 后自动关闭
 */
public class SingleLineDialog {

    /**
     * Kept only for the finishing and destroyed checks on an Activity context.
     */
    private Context context;
    private Dialog dialog;

    public void initDialog(Context context, String message) {
        this.context = context;
        dialog = new Dialog(context);
        // Must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView textView = new TextView(context);
        int padding = PixelsTools.dip2Px(context, 20);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(15);
        textView.setTextColor(Color.WHITE);
        textView.setText(message);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(PixelsTools.dip2Px(context, 8));
        textView.setBackground(background);
        dialog.setContentView(textView);
        // A transparent window background leaves only the rounded text box visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showDelayClose(int seconds) {
        // For a finishing Activity nothing is shown and no dismissal is scheduled.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
        // Posts to the main looper, so the dismissal runs on the UI thread whichever thread
        // scheduled it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // During the delay the user may already have closed the dialog or the Activity may
                // have been destroyed; in either case dismiss is skipped.
                if (dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
                    dialog.dismiss();
                }
            }
        }, seconds * 1000L);
    }
}
