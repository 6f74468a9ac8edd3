package com.fenrirex.edu.utils;

import android.util.Log;

/**
 * 日志工具 (tag "LogUtil").
 */
public class LogUtil {
    private static final String TAG = "LogUtil";
    private static LogUtil instance;

    /**
     * Synchronized so two threads cannot each make an instance.
     */
    public static synchronized LogUtil getInstense() {
        if (instance == null) {
            instance = new LogUtil();
        }
        return instance;
    }

    /**
     * Logs a message, or an exception with its stack trace.
     */
    public void e(Object msg) {
        if (msg instanceof Throwable) {
            // getMessage may be null. String.valueOf turns it into "null", and the trace is still
            // logged.
            Log.e(TAG, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
