/*
 * Reads and writes values in a named private preferences file, handling only Boolean and String
 * values.
 */
package com.jm.core.common.tools.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写, 类型由默认值/写入值决定
 */
public class SharedPreferencesTool {

    private final SharedPreferences sp;

    public SharedPreferencesTool(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public Object getParam(String key, Object defaultValue) {
        // The default value picks the type. A non-Boolean default must be a String or null, or the
        // cast throws ClassCastException; reading a key stored as a boolean with a String default
        // also throws ClassCastException from getString.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    public void setParam(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Every non-Boolean value is cast to String here; a null value removes the key.
            editor.putString(key, (String) value);
        }
        editor.apply();
    }
}
