/*
 * Shows a short toast with the application context, running it directly on the main thread or
 * posting it there otherwise.
 */
package com.jm.core.common.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class MyToast {

    /**
     * 空文字不提示; 可在任意线程调用
     */
    public static void showToast(Context context, final String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context keeps the toast from holding a reference to the caller, such as
        // an activity, after it closes.
        final Context appContext = context.getApplicationContext();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
