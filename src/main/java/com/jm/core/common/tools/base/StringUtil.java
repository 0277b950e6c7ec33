/*
 * Copies text to the clipboard with a toast, masks phone numbers, and checks strings for
 * emptiness.
 */
package com.jm.core.common.tools.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.jm.core.common.widget.toast.MyToast;

public class StringUtil {

    public static void copy(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null text is copied as empty text; "text" is only the clip's label.
        manager.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        MyToast.showToast(context, "复制成功");
    }

    /**
     * 13812341234 -> 138****1234
     */
    public static String hideMobile(String mobile) {
        // Inputs shorter than 7 characters come back unchanged, and null becomes "". A 7-character
        // input such as "1234567" becomes "123****".
        if (mobile == null || mobile.length() < 7) {
            return mobile == null ? "" : mobile;
        }
        // Characters 3 to 6 are replaced, and everything from index 7 on is kept, so longer inputs
        // keep more trailing characters.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
