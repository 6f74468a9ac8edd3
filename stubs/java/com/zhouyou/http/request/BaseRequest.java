// Stand-in for RxEasyHttp's request builder base (com.zhouyou.http.request.BaseRequest), written from
// the project's callers: params, timeouts, retry, cache settings and execute(callback).
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.utils.HttpLog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Requests go out through OkHttp's own asynchronous calls and callbacks, not through Retrofit and
 * RxJava as in RxEasyHttp, so the Disposable that execute returns is only a handle that cancels
 * the current OkHttp call and silences later callbacks.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final Gson GSON = new Gson();

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected boolean timeStamp;
    protected long readTimeOut;
    protected long writeTimeOut;
    protected long connectTimeout;
    protected int retryCount;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    protected long cacheTime = -1;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(HttpParams p) {
        params.put(p);
        return (R) this;
    }

    /** When true a "timeStamp" param with the current time in ms is sent. */
    public R timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return (R) this;
    }

    /** Milliseconds. */
    public R readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return (R) this;
    }

    /** Milliseconds. */
    public R writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return (R) this;
    }

    /** Milliseconds. */
    public R connectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return (R) this;
    }

    /** How many more times a request is tried after a transport failure (not after an HTTP error). */
    public R retryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode == null ? CacheMode.NO_CACHE : cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** Seconds a cached body stays valid; -1 means it does not expire. */
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** Builds the OkHttp request for the full URL and all params (common + own). */
    protected abstract Request buildRequest(String fullUrl, Map<String, String> allParams);

    /** Common params as they are now, then this request's params (which win), then the time stamp. */
    protected Map<String, String> collectParams(boolean withCommon) {
        HttpParams all = new HttpParams();
        if (withCommon) {
            all.put(EasyHttp.getInstance().getCommonParams());
        }
        all.put(params);
        if (timeStamp) {
            all.put("timeStamp", String.valueOf(System.currentTimeMillis()));
        }
        return all.urlParamsMap;
    }

    protected OkHttpClient client() {
        OkHttpClient.Builder b = EasyHttp.getOkHttpClient().newBuilder();
        if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        if (connectTimeout > 0) b.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        return b.build();
    }

    protected static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    protected static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            post(r);
        }
    }

    /** Sends the request; onStart now, then onSuccess or onError, then onCompleted, on the main looper. */
    public <T> Disposable execute(final CallBack<T> callBack) {
        final RequestHandle handle = new RequestHandle();
        if (callBack != null) {
            runOnMain(callBack::onStart);
        }
        final Request request;
        try {
            String fullUrl = EasyHttp.resolveUrl(url);
            request = buildRequest(fullUrl, collectParams(true));
        } catch (RuntimeException e) {
            deliverError(callBack, handle, new ApiException(e, ApiException.ERROR.UNKNOWN, "请求地址错误: " + url));
            return handle;
        }
        HttpLog.i("--> " + request.method() + " " + request.url());

        // Cached bodies here live only in EasyHttp's in-process map and are lost with the process,
        // whereas RxEasyHttp keeps its cache on disk.
        final boolean useCache = cacheMode == CacheMode.CACHEANDREMOTEDISTINCT && cacheKey != null;
        final String cached = useCache ? EasyHttp.getInstance().getCache(cacheKey, cacheTime) : null;
        if (cached != null) {
            post(() -> {
                if (!handle.isDisposed() && callBack != null) {
                    deliverBody(callBack, cached, false);
                }
            });
        }
        final OkHttpClient client = client();
        final int[] attemptsLeft = {retryCount};
        Callback okCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (handle.isDisposed()) {
                    return;
                }
                if (attemptsLeft[0] > 0) {
                    attemptsLeft[0]--;
                    HttpLog.i("retry " + request.url() + " after " + e);
                    Call again = client.newCall(request);
                    handle.call.set(again);
                    again.enqueue(this);
                    return;
                }
                HttpLog.e("<-- failed " + request.url() + ": " + e);
                if (cached != null) {
                    post(() -> complete(callBack, handle));
                } else {
                    deliverError(callBack, handle, ApiException.handleException(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                int code = response.code();
                try (ResponseBody rb = response.body()) {
                    body = rb == null ? "" : rb.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                HttpLog.i("<-- " + code + " " + request.url() + " " + body);
                if (!response.isSuccessful()) {
                    deliverError(callBack, handle,
                            new ApiException(null, code, "HTTP " + code + " " + response.message()));
                    return;
                }
                if (useCache) {
                    EasyHttp.getInstance().putCache(cacheKey, body);
                }
                if (cached != null && cached.equals(body)) {
                    post(() -> complete(callBack, handle));
                    return;
                }
                post(() -> {
                    if (!handle.isDisposed() && callBack != null) {
                        deliverBody(callBack, body, true);
                    }
                });
            }
        };
        Call call = client.newCall(request);
        handle.call.set(call);
        call.enqueue(okCallback);
        return handle;
    }

    private static <T> void complete(CallBack<T> callBack, RequestHandle handle) {
        if (!handle.isDisposed() && callBack != null) {
            callBack.onCompleted();
        }
    }

    /** On the main looper: parses body into the callback's type and calls onSuccess (+ onCompleted). */
    private static <T> void deliverBody(CallBack<T> callBack, String body, boolean last) {
        Type type = callBack.getType();
        T value;
        if (type == String.class) {
            value = (T) body;
        } else {
            try {
                value = GSON.fromJson(body, type);
            } catch (RuntimeException e) {
                callBack.onError(new ApiException(e, ApiException.ERROR.PARSE_ERROR, "解析错误"));
                if (last) callBack.onCompleted();
                return;
            }
        }
        callBack.onSuccess(value);
        if (last) {
            callBack.onCompleted();
        }
    }

    protected static <T> void deliverError(final CallBack<T> callBack, final RequestHandle handle,
                                           final ApiException e) {
        post(() -> {
            if (!handle.isDisposed() && callBack != null) {
                callBack.onError(e);
                callBack.onCompleted();
            }
        });
    }

    /** Cancels the running OkHttp call; no callback follows a dispose. */
    protected static class RequestHandle implements Disposable {
        final AtomicReference<Call> call = new AtomicReference<>();
        private final AtomicBoolean disposed = new AtomicBoolean();

        @Override
        public void dispose() {
            if (disposed.compareAndSet(false, true)) {
                Call c = call.get();
                if (c != null) {
                    c.cancel();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }
}
