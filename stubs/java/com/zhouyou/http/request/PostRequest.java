// Stand-in for RxEasyHttp's com.zhouyou.http.request.PostRequest, written from the project's callers:
// params go out as a form body, or as a multipart body when a file param is set.
package com.zhouyou.http.request;

import com.zhouyou.http.body.ProgressResponseCallBack;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private final Map<String, File> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    /** A file sent as a multipart part under key, with its own name; no progress is reported. */
    public PostRequest params(String key, File file, ProgressResponseCallBack responseCallBack) {
        files.put(key, file);
        return this;
    }

    @Override
    protected Request buildRequest(String fullUrl, Map<String, String> allParams) {
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : allParams.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
            }
            return new Request.Builder().url(fullUrl).post(multipart.build()).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : allParams.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(fullUrl).post(form.build()).build();
    }
}
