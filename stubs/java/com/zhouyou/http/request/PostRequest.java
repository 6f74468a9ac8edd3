// Stand-in for RxEasyHttp's com.zhouyou.http.request.PostRequest, written from the project's callers:
// params go out as a form body.
package com.zhouyou.http.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest extends BaseRequest<PostRequest> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(String fullUrl, Map<String, String> allParams) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : allParams.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(fullUrl).post(form.build()).build();
    }
}
