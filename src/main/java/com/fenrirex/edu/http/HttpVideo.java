/*
 * Sends course video requests through EasyHttp: one fetches a course's details by id, and the
 * other uploads a video file with a title and description. Both build a POST, enable timestamps,
 * add parameters and pass the callback to execute.
 */
package com.fenrirex.edu.http;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.io.File;

public class HttpVideo {
    private static final String VIDEO_DETAIL = "video/detail"; //课程详情
    private static final String VIDEO_UPLOAD = "video/upload"; //上传课程视频
    /**
     * 课程详情
     *
     * @param courseId
     * @param callBack
     * @param <T>
     */
    public static <T> void getVideoDetail(int courseId, SimpleCallBack<T> callBack){
        PostRequest post = EasyHttp.post(VIDEO_DETAIL);
        post.timeStamp(true);
        post.params("course_id",String.valueOf(courseId));
        post.execute(callBack);
    }

    /**
     * 上传课程视频
     *
     * @param video
     * @param title
     * @param desc
     * @param callBack
     * @param <T>
     */
    public static <T> void uploadVideo(File video, String title, String desc, SimpleCallBack<T> callBack){
        PostRequest post = EasyHttp.post(VIDEO_UPLOAD);
        post.timeStamp(true);
        post.params("title", title);
        post.params("desc", desc);
        // The file goes out as a part named "video"; null fills the overload's third,
        // progress-callback argument.
        post.params("video", video, null);
        post.execute(callBack);
    }
}
