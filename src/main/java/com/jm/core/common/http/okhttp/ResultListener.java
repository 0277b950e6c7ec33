package com.jm.core.common.http.okhttp;

import com.jm.core.common.tools.log.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Callback of one request. The loader calls onStart before sending, then onFinish and either
 * success (the body parsed as JSON) or fail, all on the main thread.
 */
public abstract class ResultListener {

    public void onStart() {
    }

    public void onFinish() {
    }

    public abstract void success(int flag, Call call, Response response, JSONObject json, Object... tag);

    public void fail(int flag, Call call, Exception e, Object... tag) {
        LogUtil.e("ResultListener", String.valueOf(e));
    }
}
