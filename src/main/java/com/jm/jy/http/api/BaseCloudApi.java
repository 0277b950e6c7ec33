/*
 * Holds the server address as static state. refreshIP reads the saved base address from
 * SharedPreferences, falling back to the first IP_ARRAY entry, and then derives SERVLET_URL and
 * SERVLET_URL_API. getFileUrl and getHttpUrl prefix those onto relative paths, so refreshIP must
 * run first or they prefix an empty string.
 */
package com.jm.jy.http.api;

import android.content.Context;

import com.jm.core.common.tools.base.SharedPreferencesTool;

public class BaseCloudApi {
    private static final boolean RELEASE = false;

    private static final String PROJECT_NAME = "jiaoyujigou";
    private static final String[] IP_ARRAY = new String[]{"http://admin.training.example", "aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"};
    /**
     * Display names, index-aligned with IP_ARRAY.
     */
    private static final String[] IP_NAME_ARRAY = new String[]{"测试服", "正式服"};

    private static String IP = "";
    public static String SERVLET_URL = "";//图片路径
    public static String SERVLET_URL_API = "";//接口路径


    public static String getIP() {
        return IP;
    }

    public static String[] getIpArray() {
        return IP_ARRAY;
    }

    public static String[] getIpNameArray() {
        return IP_NAME_ARRAY;
    }

    /**
     * 获取图片完整路径
     */
    public static String getFileUrl(String file) {
        return SERVLET_URL + file;
    }

    /**
     * 获取http完整路径
     */
    public static String getHttpUrl(String url) {
        return SERVLET_URL_API + url;
    }

    /**
     * 从本地配置读取服务器IP并刷新路径
     */
    public static void refreshIP(Context context) {
        if (IP_ARRAY != null && IP_ARRAY.length > 0) {
            IP = (String) new SharedPreferencesTool(context, "serverIP").getParam("serverIP", IP_ARRAY[0]);
            SERVLET_URL = IP + "";
            SERVLET_URL_API = SERVLET_URL + "/api/";
        }
    }


    public static boolean isRELEASE() {
        return RELEASE;
    }
}
