package com.fenrirex.edu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrirex.edu.MyApplication;

/**
 * SharedPreferences wrapper over the app's "ZPPXconfig" store. put() writes the value at once and
 * returns this, so calls can be chained: put(a).put(b).commit().
 */
public class SPM {
    private static final String NAME = "ZPPXconfig";
    private static SPM instance;

    public static synchronized SPM getInstance() {
        if (instance == null) {
            instance = new SPM();
        }
        return instance;
    }

    /**
     * Opened from the current application each time, so a new application never reads an old one's store.
     */
    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * 视频播放进度（毫秒）, -1 when none was saved.
     */
    public int getVideoProgress(String key) {
        return sp().getInt(key, -1);
    }

    /**
     * Writes a String, Integer, Boolean, Long or Float value (any other value is stored as its text).
     */
    public synchronized SPM put(String key, Object value) {
        // A new editor per call. Synchronized so puts do not interleave.
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value goes through putString(null), which removes the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // commit writes synchronously before returning; its result is not kept.
        editor.commit();
        return this;
    }

    /**
     * Writes already happened in put(). This only ends a chain and always returns true.
     */
    public boolean commit() {
        return true;
    }
}
