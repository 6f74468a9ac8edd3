// Stand-in for RxEasyHttp's com.zhouyou.http.callback.SimpleCallBack, written from the project's callers.
package com.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
