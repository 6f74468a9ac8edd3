// Stand-in for RxEasyHttp's com.zhouyou.http.utils.HttpLog (logging), written from the project's callers.
package com.zhouyou.http.utils;

import android.util.Log;

public final class HttpLog {
    private static volatile String tag = "RxEasyHttp";
    private static volatile boolean enabled = false;

    private HttpLog() {
    }

    /** Set by EasyHttp.debug(tag, enabled). */
    public static void customTagPrefix(String newTag, boolean on) {
        if (newTag != null && newTag.length() > 0) {
            tag = newTag;
        }
        enabled = on;
    }

    public static void d(String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (enabled) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        if (enabled) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }
}
