/*
 * Holds a parsed course-video reply: status and msg as sent, and data as the course's chapters.
 * Each chapter has a name and its videos, and each video has a name and a key. The fields carry
 * the reply's own key names, such as chapter_name and videoKey, which is how a field-name JSON
 * mapper like Gson fills them.
 */
package com.fenrirex.edu.txplayer;

import java.util.List;

/**
 * Chapters of a course with their videos (chapters).
 */
public class VideoGsonEntry {
    /**
     * Parsed and stored as is; nothing in this class checks status before data is read.
     */
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One chapter; expand is kept by the list only.
     */
    public static class DataBean {
        private String chapter_name;
        /**
         * Starts false on every parsed chapter unless the reply itself carries an expand key.
         */
        private boolean expand;
        /**
         * Null when a chapter in the reply has no videos key, since Gson leaves missing fields
         * unset.
         */
        private List<VideosBean> videos;

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<VideosBean> videos) {
            this.videos = videos;
        }

        /**
         * One video; videoKey is what the player plays.
         */
        public static class VideosBean {
            private String name;
            private String videoKey;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVideoKey() {
                return videoKey;
            }

            public void setVideoKey(String videoKey) {
                this.videoKey = videoKey;
            }
        }
    }
}
