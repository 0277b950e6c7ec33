package com.jm.jy.utils;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;

import org.json.JSONObject;

/**
 * Collect / like requests shared by the detail screens. The codes go to the server unchanged.
 */
public class UserUtil {

    public static void interactionSave(Context context, String sessionId, int interactionType, int type, String ids, final RequestCallBack callBack) {
        HttpCenter.getInstance(context).getUserHttpTool().interactionSave(sessionId, interactionType, type, ids, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                callBack.success(json);
            }
        });
    }
}
