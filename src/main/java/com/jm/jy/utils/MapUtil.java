/*
 * Builds an androidamap navi URI and addresses it only to the AMap package.
 */
package com.jm.jy.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jm.core.common.widget.toast.MyToast;

/**
 * Hands a destination to the AMap app for navigation.
 */
public class MapUtil {

    private static final String GAODE_PACKAGE = "com.autonavi.minimap";

    public static void goNaviByGaoDeMap(Activity activity, String lat, String lng, String dev, String style, String poiName) {
        // The app label and poiName are URI-encoded; lat, lng, dev and style are inserted as
        // given.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + Uri.encode(activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString())
                + "&poiname=" + Uri.encode(poiName) + "&lat=" + lat + "&lon=" + lng + "&dev=" + dev + "&style=" + style));
        intent.setPackage(GAODE_PACKAGE);
        // A null result means no activity in that package answers the intent, so a toast is shown
        // instead of starting one.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            MyToast.showToast(activity, "请先安装高德地图");
            return;
        }
        activity.startActivity(intent);
    }
}
