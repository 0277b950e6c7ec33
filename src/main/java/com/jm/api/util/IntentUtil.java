/*
 * Starts activities from any Context: a given class with optional extras, the home screen, or the
 * dialer with a number filled in. Calls that go through start get FLAG_ACTIVITY_NEW_TASK when the
 * context is not an Activity.
 */
package com.jm.api.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class IntentUtil {

    public static void intentToActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        start(context, intent);
    }

    /**
     * 回到桌面, 应用不退出
     */
    public static void intentToDesktop(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 打开拨号界面
     */
    public static void showCallLayout(Context context, String phone) {
        // A null phone opens the dialer with an empty number.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone))));
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the Application, requires
        // NEW_TASK; an Activity context keeps the new screen in the current task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
