// Stand-in for RxEasyHttp's com.zhouyou.http.exception.ApiException (the error handed to onError),
// written from the project's callers.
package com.zhouyou.http.exception;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ApiException extends Exception {
    /** Codes of failures that are not an HTTP status. */
    public static final class ERROR {
        public static final int UNKNOWN = 1000;
        /** The body could not be parsed into the callback's type. */
        public static final int PARSE_ERROR = 1001;
        /** The server could not be reached (connection refused, unknown host, timeout). */
        public static final int NETWORK_ERROR = 1002;

        private ERROR() {
        }
    }

    private final int code;
    private final String message;

    public ApiException(Throwable cause, int code) {
        this(cause, code, cause == null ? null : cause.getMessage());
    }

    public ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /** Maps a transport failure to its code: 1002 when the server cannot be reached. */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException
                || e instanceof NoRouteToHostException || e instanceof SocketTimeoutException) {
            return new ApiException(e, ERROR.NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        if (e instanceof com.google.gson.JsonParseException) {
            return new ApiException(e, ERROR.PARSE_ERROR, "解析错误");
        }
        if (e instanceof IOException) {
            return new ApiException(e, ERROR.UNKNOWN, "网络错误: " + e.getMessage());
        }
        return new ApiException(e, ERROR.UNKNOWN, "未知错误: " + (e == null ? "" : e.getMessage()));
    }
}
