// Stand-in for RxEasyHttp's com.zhouyou.http.callback.DownloadProgressCallBack, written from the
// project's callers: update() reports bytes written, onComplete(path) gives the saved file's path.
package com.zhouyou.http.callback;

public abstract class DownloadProgressCallBack<T> extends CallBack<T> {
    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onCompleted() {
    }
}
