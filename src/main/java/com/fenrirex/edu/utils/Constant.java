package com.fenrirex.edu.utils;

import android.content.SharedPreferences;

/**
 * App-wide constants; sharedPreferences is the "ZPPXconfig" store opened by MyApplication.
 */
public class Constant {
    /**
     * Null until it is assigned, so any read before that throws.
     */
    public static SharedPreferences sharedPreferences;
}
