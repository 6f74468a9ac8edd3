package com.fenrirex.edu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved settings and login credentials, written at once.
 */
public class DataHelper {
    private static final String SP_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * null when nothing was saved.
     */
    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * false when nothing was saved.
     */
    public static boolean getBooleanSF(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    /**
     * Whether anything was saved under the key.
     */
    public static boolean hasSF(Context context, String key) {
        return sp(context).contains(key);
    }
}
