/*
 * Static helpers that read and write single values in one private SharedPreferences file, which is
 * fetched anew on every call.
 */
package com.norvaza.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in one private preferences file of the app.
 */
public class SharePreferenceUtils {

    private static final String FILE_NAME = "norvaza_config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get that follows sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when the key was never saved.
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as 0, as it does in getLong.
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        // Reading a key stored as another type throws ClassCastException, because
        // SharedPreferences does not convert values.
        return getSp(context).getInt(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return getSp(context).getLong(key, 0);
    }

    public static void removeKey(Context context, String key) {
        // After a key is removed, the getters fall back to their defaults.
        getSp(context).edit().remove(key).apply();
    }
}
