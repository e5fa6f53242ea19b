/*
 * Reads and writes one private preferences file named config. The stored or read type follows the
 * runtime class of the value or default: Boolean and Long get their own calls, and everything else
 * is kept as its toString text.
 */
package com.obbero.qianlide.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具: get answers in the type of the default it is given.
 */
public class SpUtil {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getSp(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null default lands here and yields null for a missing key; any other type, Integer
        // included, comes back as a String.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes the file in the background, so a following get
        // already sees the value.
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static void putLong(Context context, String key, long value) {
        put(context, key, value);
    }
}
