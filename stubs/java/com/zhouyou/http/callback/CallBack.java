// Stand-in for RxEasyHttp's com.zhouyou.http.callback.CallBack (request callback base),
// written from the project's callers. All methods are called on the main looper.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    /**
     * The type argument given by the subclass (e.g. String for {@code new SimpleCallBack<String>(){}});
     * String when it cannot be found.
     */
    public Type getType() {
        Class<?> c = getClass();
        while (c != null && c != Object.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) sup;
                if (p.getRawType() instanceof Class
                        && CallBack.class.isAssignableFrom((Class<?>) p.getRawType())) {
                    Type t = p.getActualTypeArguments()[0];
                    if (t instanceof Class || t instanceof ParameterizedType) {
                        return t;
                    }
                    return String.class;
                }
            }
            c = c.getSuperclass();
        }
        return String.class;
    }
}
