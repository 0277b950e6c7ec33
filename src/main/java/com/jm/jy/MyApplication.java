package com.jm.jy;

import android.app.Application;
import android.text.TextUtils;

import com.jm.api.util.SharedAccount;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.jy.bean.UserData;
import com.jm.jy.http.api.BaseCloudApi;

/**
 * Reads the server address before anything loads UserCloudApi (its urls are fixed when it loads),
 * then restores the saved login.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BaseCloudApi.refreshIP(this);
        String userInfo = SharedAccount.getInstance(this).getUserInfo();
        if (!TextUtils.isEmpty(userInfo)) {
            UserData.getInstance().save(GsonUtil.gsonToBean(userInfo, UserData.class));
        }
    }
}
