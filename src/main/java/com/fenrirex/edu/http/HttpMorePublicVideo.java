/*
 * Posts one category number to the courses path and hands the response to a callback typed for
 * String, so the body arrives unparsed.
 */
package com.fenrirex.edu.http;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

public class HttpMorePublicVideo {
    private static final String MORE_PUBLIC_VIDEO = "courses";
    public static void getMorePublicVideo(int category, SimpleCallBack<String> callBack){
        PostRequest post = EasyHttp.post(MORE_PUBLIC_VIDEO);
        post.params("category", String.valueOf(category));
        post.timeStamp(true);
        post.execute(callBack);
    }
}
