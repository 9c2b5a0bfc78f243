package com.qualeno.majorityphysickbvvx.unlocktribetatic;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private static final String FILE_NAME = "sdk_prefs";

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps sdk_prefs readable only by this app.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value by its runtime type. Any other type, and null, is stored as text; a null
     * removes the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background. The new value is visible to get at once.
        editor.apply();
    }

    /**
     * Reads by the default's type, so a Long default gives a Long back. A missing key gives the
     * default; a default of another type gives null.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getPreferences(context);
        if (defaultValue instanceof String) {
            // A key stored as another type throws ClassCastException. For example, a String
            // default on a key put as an Integer throws, and a Long must be read back with a Long
            // default such as 0L.
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return null;
    }
}
