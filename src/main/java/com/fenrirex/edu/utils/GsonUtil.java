/*
 * Parses JSON text into an object of a given class through one shared Gson instance.
 */
package com.fenrirex.edu.utils;

import com.google.gson.Gson;

/**
 * Gson 解析
 */
public class GsonUtil {
    /**
     * Gson keeps no per-call state, so a single instance can serve all calls.
     */
    private static final Gson gson = new Gson();

    /**
     * 转成bean
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }
}
