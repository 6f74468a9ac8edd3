// Stand-in for RxEasyHttp's com.zhouyou.http.EasyHttp (the HTTP client entry point), written from the
// project's callers, on OkHttp 3.12 + Gson. post/get resolve a relative path against the base URL,
// send the common params plus the request's own, and deliver callbacks on the main looper.
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;

import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.utils.HttpLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static final long DEFAULT_TIMEOUT_MS = 30 * 1000;

    private static volatile EasyHttp instance;
    private static volatile Application app;
    private static OkHttpClient okHttpClient;

    private String baseUrl;
    private final HttpParams commonParams = new HttpParams();
    /** In-memory response cache: cache key -> {body, saved at (ms)}. */
    private final Map<String, Object[]> cache = new HashMap<>();

    private EasyHttp() {
    }

    /**
     * Binds the client to the application. A new Application (a new process) starts from a clean
     * state (no base URL, no common params, empty cache); a repeat call with the same one keeps it.
     */
    public static void init(Application application) {
        synchronized (EasyHttp.class) {
            if (app != application || instance == null) {
                app = application;
                instance = new EasyHttp();
            }
        }
    }

    public static EasyHttp getInstance() {
        if (instance == null) {
            synchronized (EasyHttp.class) {
                if (instance == null) {
                    instance = new EasyHttp();
                }
            }
        }
        return instance;
    }

    public static Context getContext() {
        return app;
    }

    public EasyHttp setBaseUrl(String url) {
        synchronized (this) {
            baseUrl = url;
        }
        return this;
    }

    public String getBaseUrl() {
        synchronized (this) {
            return baseUrl;
        }
    }

    /** Adds params sent with every request; a key given again replaces the earlier value. */
    public EasyHttp addCommonParams(HttpParams params) {
        synchronized (this) {
            commonParams.put(params);
        }
        return this;
    }

    /** A copy of the common params as they are now (read at request time). */
    public HttpParams getCommonParams() {
        HttpParams copy = new HttpParams();
        synchronized (this) {
            copy.put(commonParams);
        }
        return copy;
    }

    public EasyHttp debug(String tag, boolean isPrintException) {
        HttpLog.customTagPrefix(tag, isPrintException);
        return this;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    /** Absolute http(s) URLs are kept; anything else is appended to the base URL. */
    public static String resolveUrl(String path) {
        if (path == null) {
            path = "";
        }
        String lower = path.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return path;
        }
        String base = getInstance().getBaseUrl();
        if (base == null) {
            base = "";
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            path = path.substring(1);
        } else if (!base.isEmpty() && !base.endsWith("/") && !path.startsWith("/")) {
            base = base + "/";
        }
        return base + path;
    }

    /** The shared OkHttp client; requests derive their own timeouts from it. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .readTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /** Cached body for key, or null when absent or older than cacheTimeSeconds (-1: never stale). */
    public String getCache(String key, long cacheTimeSeconds) {
        synchronized (cache) {
            Object[] e = cache.get(key);
            if (e == null) {
                return null;
            }
            long age = System.currentTimeMillis() - (Long) e[1];
            if (cacheTimeSeconds >= 0 && age > cacheTimeSeconds * 1000) {
                cache.remove(key);
                return null;
            }
            return (String) e[0];
        }
    }

    public void putCache(String key, String body) {
        synchronized (cache) {
            cache.put(key, new Object[]{body, System.currentTimeMillis()});
        }
    }
}
