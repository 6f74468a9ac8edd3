// Stand-in for RxEasyHttp's com.zhouyou.http.request.GetRequest, written from the project's callers:
// params go out in the query string.
package com.zhouyou.http.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(String fullUrl, Map<String, String> allParams) {
        return buildGet(fullUrl, allParams);
    }

    static Request buildGet(String fullUrl, Map<String, String> allParams) {
        HttpUrl parsed = HttpUrl.parse(fullUrl);
        if (parsed == null) {
            throw new IllegalArgumentException("bad url: " + fullUrl);
        }
        HttpUrl.Builder u = parsed.newBuilder();
        for (Map.Entry<String, String> e : allParams.entrySet()) {
            u.setQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(u.build()).get().build();
    }
}
