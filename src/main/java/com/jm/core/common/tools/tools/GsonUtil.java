/*
 * Converts JSON text or a JSONObject into an object of the given class with one shared Gson
 * instance. It returns null on a parse failure or a null JSONObject.
 */
package com.jm.core.common.tools.tools;

import com.google.gson.Gson;

import org.json.JSONObject;

public class GsonUtil {

    /**
     * A single Gson instance can be shared across calls and threads.
     */
    private static final Gson gson = new Gson();

    /**
     * 解析失败返回 null
     */
    public static <T> T gsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T gsonToBean(JSONObject json, Class<T> cls) {
        // The JSONObject is serialized back to text before Gson parses it.
        return json == null ? null : gsonToBean(json.toString(), cls);
    }
}
