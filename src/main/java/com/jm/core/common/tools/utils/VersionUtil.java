/*
 * Reads the installed app's versionName from the package manager, giving an empty string when the
 * name is null or the package lookup fails.
 */
package com.jm.core.common.tools.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {

    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
