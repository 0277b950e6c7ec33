/*
 * Checks through UMShareAPI that the platform's client is installed, then requests the user's
 * platform info.
 */
package com.jm.jy.utils;

import android.app.Activity;

import com.jm.core.common.widget.toast.MyToast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party login: asks the platform's app for the user's profile.
 */
public class OtherLoginUtil {

    public static void login(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        UMShareAPI api = UMShareAPI.get(activity);
        if (!api.isInstall(activity, media)) {
            MyToast.showToast(activity, "请先安装客户端");
            // The listener gets no callback on this path; only the toast reports the missing
            // client.
            return;
        }
        api.getPlatformInfo(activity, media, listener);
    }
}
