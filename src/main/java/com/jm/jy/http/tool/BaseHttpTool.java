/*
 * Base for HTTP helpers sharing one HttpTool; checkSessionIdNull logs an error and returns true
 * when the session id is null or empty.
 */
package com.jm.jy.http.tool;

import android.text.TextUtils;

import com.jm.core.common.tools.log.LogUtil;
import com.jm.jy.http.HttpTool;

/**
 * Http事务处理基类
 */
public class BaseHttpTool {
    protected HttpTool httpTool;

    public BaseHttpTool(HttpTool httpTool) {
        this.httpTool = httpTool;
    }


    public boolean checkSessionIdNull(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            LogUtil.e("sessionId", "sessionId为null");
            return true;
        }
        return false;
    }

}
