// Stand-in for RxEasyHttp's com.zhouyou.http.cache.model.CacheMode, written from the project's callers.
package com.zhouyou.http.cache.model;

public enum CacheMode {
    /** Network only, nothing cached (the default). */
    NO_CACHE,
    /**
     * Deliver a still-valid cached body first, then ask the network and deliver its body only when it
     * differs from the cached one; the network body replaces the cache.
     */
    CACHEANDREMOTEDISTINCT
}
