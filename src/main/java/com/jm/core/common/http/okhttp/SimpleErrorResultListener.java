package com.jm.core.common.http.okhttp;

import com.jm.core.common.tools.log.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Without a Context and without UI: code 1 goes to normal, any other code to error, which only logs.
 */
public abstract class SimpleErrorResultListener extends ResultListener {

    public abstract void normal(int flag, JSONObject json, Object... tag);

    public void error(int flag, JSONObject json, Object... tag) {
        LogUtil.e("SimpleErrorResultListener", json.optString("desc"));
    }

    @Override
    public void success(int flag, Call call, Response response, JSONObject json, Object... tag) {
        if (json.optInt("code") == 1) {
            normal(flag, json, tag);
        } else {
            error(flag, json, tag);
        }
    }
}
