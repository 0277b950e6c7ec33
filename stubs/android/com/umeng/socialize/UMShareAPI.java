// Stand-in for UMeng share 6.x's UMShareAPI, the third-party sign-in service (WeChat/QQ/Weibo),
// which this machine can't reach: every platform counts as installed, and sign-in completes on the
// main thread with a profile whose id is derived from the platform and the device, so the same
// device always gets the same third-party account.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = platform.name().toLowerCase(Locale.ROOT) + Integer.toHexString((platform.name() + device).hashCode());
        Map<String, String> data = new HashMap<>();
        data.put("uid", id);
        data.put("openid", id);
        data.put("screen_name", platform.name().toLowerCase(Locale.ROOT) + "用户");
        data.put("profile_image_url", "");
        data.put("avatar_large", "");
        handler.post(() -> listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Sign-in here never leaves the app, so no result comes back through an activity.
    }
}
