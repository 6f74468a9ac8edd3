// Stand-in for RxEasyHttp's com.zhouyou.http.request.DownloadRequest, written from the project's
// callers: GETs the URL, writes it to savePath/saveName and reports progress to a
// DownloadProgressCallBack on the main looper (update(...), then onComplete(path)).
package com.zhouyou.http.request;

import android.content.Context;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.HttpLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public class DownloadRequest extends BaseRequest<DownloadRequest> {
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Request buildRequest(String fullUrl, Map<String, String> allParams) {
        return GetRequest.buildGet(fullUrl, allParams);
    }

    private File target(HttpUrl httpUrl) {
        String dir = savePath;
        if (dir == null || dir.isEmpty()) {
            Context c = EasyHttp.getContext();
            File base = c == null ? new File(System.getProperty("java.io.tmpdir")) : c.getExternalFilesDir(null);
            if (base == null) {
                base = c.getFilesDir();
            }
            dir = new File(base, "download").getAbsolutePath();
        }
        String name = saveName;
        if (name == null || name.isEmpty()) {
            java.util.List<String> segs = httpUrl.pathSegments();
            name = segs.isEmpty() || segs.get(segs.size() - 1).isEmpty()
                    ? "download_" + System.currentTimeMillis() : segs.get(segs.size() - 1);
        }
        return new File(dir, name);
    }

    /**
     * Downloads to savePath/saveName (only this request's own params are sent, in the query).
     * Progress goes to update(bytesRead, contentLength, done) when the length is known (at the end
     * always, with the written size as length); then onComplete(path) and onCompleted.
     */
    @Override
    public <T> Disposable execute(final CallBack<T> callBack) {
        final RequestHandle handle = new RequestHandle();
        if (callBack != null) {
            runOnMain(callBack::onStart);
        }
        final Request request;
        final File file;
        try {
            request = buildRequest(EasyHttp.resolveUrl(url), collectParams(false));
            file = target(request.url());
        } catch (RuntimeException e) {
            deliverError(callBack, handle, new ApiException(e, ApiException.ERROR.UNKNOWN, "下载地址错误: " + url));
            return handle;
        }
        final DownloadProgressCallBack<T> progress =
                callBack instanceof DownloadProgressCallBack ? (DownloadProgressCallBack<T>) callBack : null;
        HttpLog.i("--> download " + request.url() + " -> " + file);
        Call call = client().newCall(request);
        handle.call.set(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callBack, handle, ApiException.handleException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(callBack, handle, new ApiException(null, response.code(),
                            "HTTP " + response.code() + " " + response.message()));
                    return;
                }
                long written = 0;
                try (ResponseBody body = response.body()) {
                    final long length = body == null ? -1 : body.contentLength();
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    int lastPercent = -1;
                    try (InputStream in = body == null ? new java.io.ByteArrayInputStream(new byte[0]) : body.byteStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            if (handle.isDisposed()) {
                                return;
                            }
                            out.write(buf, 0, n);
                            written += n;
                            if (progress != null && length > 0) {
                                int percent = (int) (written * 100 / length);
                                if (percent != lastPercent && written < length) {
                                    lastPercent = percent;
                                    final long soFar = written;
                                    post(() -> {
                                        if (!handle.isDisposed()) progress.update(soFar, length, false);
                                    });
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    file.delete();
                    deliverError(callBack, handle, ApiException.handleException(e));
                    return;
                }
                final long total = written;
                final String path = file.getAbsolutePath();
                HttpLog.i("<-- download done " + path + " (" + total + " bytes)");
                post(() -> {
                    if (handle.isDisposed() || callBack == null) {
                        return;
                    }
                    if (progress != null) {
                        if (total > 0) {
                            progress.update(total, total, true);
                        }
                        progress.onComplete(path);
                    }
                    callBack.onCompleted();
                });
            }
        });
        return handle;
    }
}
