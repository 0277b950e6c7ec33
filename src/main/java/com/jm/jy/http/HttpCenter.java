/*
 * Keeps one shared HttpCenter whose static httpTool comes from HttpTool.getInstance, and builds a
 * UserHttpTool on that tool. getInstance recreates the center when a field is null, HttpTool has
 * no Context or holds an Application, or its Activity is finishing.
 */
package com.jm.jy.http;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.jm.jy.http.tool.UserHttpTool;

public class HttpCenter {

    private static HttpCenter httpCenter;
    private static HttpTool httpTool;

    /**
     * Sets the static field, so earlier references also see the new tool.
     */
    private HttpCenter(Context context) {
        httpTool = HttpTool.getInstance(context);
    }

    public static HttpCenter getInstance(Context context){
        Context c = HttpTool.getContext();
        if (httpCenter == null || httpTool == null || HttpTool.getContext() == null
                || HttpTool.getContext() instanceof Application){
            httpCenter = new HttpCenter(context);
        } else if (c instanceof Activity && ((Activity)c).isFinishing()) {
            // 持有的Activity已结束时切换句柄，防止单例持有已结束的Activity导致内存泄漏
            httpCenter = new HttpCenter(context);
        }
        return httpCenter;
    }

    //获取用户相关请求
    public UserHttpTool getUserHttpTool(){
        return UserHttpTool.getInstance(httpTool);
    }

}
