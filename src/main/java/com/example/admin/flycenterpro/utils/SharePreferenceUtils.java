package com.example.admin.flycenterpro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store of the app's settings and login state ("userid", "token", "userToken", "DTM",
 * "firstCode", "oPayId", …), kept in the preference file "share_data". This is a different file
 * from "LoginMessage", which holds "userid" as an int; here every value the app writes is a
 * String, so reads return the stored String or the given default.
 */
public class SharePreferenceUtils {

    /**
     * 保存数据的文件名
     */
    private static final String FILE_NAME = "share_data";

    /**
     * Stores the value under the type of the object given (String, Integer, Boolean, Float, Long);
     * any other object is stored as its toString().
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        // commit, so a value written just before a screen change is read back by the next screen.
        editor.commit();
    }

    /**
     * Reads the value as the type of the default. Example: getParam(context, "userid", "0") gives
     * the stored String, or "0" when nothing is stored.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (!sp.contains(key)) {
            return defaultObject;
        }
        try {
            if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
            return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        } catch (ClassCastException e) {
            // Stored under another type: hand back the stored value as text.
            Object value = sp.getAll().get(key);
            return value == null ? defaultObject : value.toString();
        }
    }
}
