/*
 * Stores the logged-in phone number and the user info JSON in the private "SHARED_ACCOUNT"
 * preferences file. getInstance builds a new wrapper on each call; all wrappers read and write the
 * same file.
 */
package com.jm.api.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录账号存储: 登录手机号与用户信息 (json)
 */
public class SharedAccount {

    private final SharedPreferences sp;

    private SharedAccount(Context context) {
        // Uses the application context, so a wrapper does not keep an Activity alive.
        sp = context.getApplicationContext().getSharedPreferences("SHARED_ACCOUNT", Context.MODE_PRIVATE);
    }

    public static SharedAccount getInstance(Context context) {
        return new SharedAccount(context);
    }

    public void saveMobileLogin(String mobile) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        sp.edit().putString("mobileLogin", mobile).apply();
    }

    public void saveUserInfo(String userJson) {
        sp.edit().putString("userInfo", userJson).apply();
    }

    /**
     * 未登录时为 ""
     */
    public String getUserInfo() {
        return sp.getString("userInfo", "");
    }

    public void delete() {
        sp.edit().clear().apply();
    }
}
