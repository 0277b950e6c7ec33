/*
 * Error-level logging with a default "LogUtil" tag for the one-argument form; String.valueOf turns
 * a null message into the text "null".
 */
package com.jm.core.common.tools.log;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
