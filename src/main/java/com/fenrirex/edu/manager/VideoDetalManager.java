/*
 * Shares the most recently set VideoDetailEntity across screens through a singleton that is
 * guarded by a lock and created on first use. The getter returns whatever was last set, and null
 * until then.
 */
package com.fenrirex.edu.manager;

import android.content.Context;

import com.fenrirex.edu.MyApplication;
import com.fenrirex.edu.entity.VideoDetailEntity;

public class VideoDetalManager {
    private static VideoDetalManager videoDetalManager;
    /**
     * 同步锁
     */
    private final static Object mLock = new Object();
    private Context context= MyApplication.instance().getApplicationContext();
    public static VideoDetalManager getInstance() {
        synchronized (mLock) {
            if (videoDetalManager == null)
                videoDetalManager = new VideoDetalManager();
        }
        return videoDetalManager;
    }
    /**
     * Each call to setVideoDetailEntity replaces the previous entity outright.
     */
    private VideoDetailEntity videoDetailEntity;

    public VideoDetailEntity getVideoDetailEntity() {
        return videoDetailEntity;
    }

    public void setVideoDetailEntity(VideoDetailEntity videoDetailEntity) {
        this.videoDetailEntity = videoDetailEntity;
    }
}
