/*
 * Nests a course's content two levels deep: first the reply's status, message and data list, then
 * each chapter with its id, name, open flag and list of items. Each item carries both the live
 * fields (dates, room, token) and a videoKey, and type decides which kind it is. Chapters and
 * items can be rebuilt through setters, but an item's dates, room and token have getters only.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * A course's chapters with their videos and live sessions (new/videos).
 */
public class NewVideoClassBean {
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
     * One chapter; expand is the list's open state, not sent by the server.
     */
    public static class DataBean {
        private int chapter_id;
        private String chapter_name;
        /**
         * False until set, so every chapter starts closed. Flipping it with setExpand changes only
         * this object, and a newly built object starts at false again.
         */
        private boolean expand;
        private List<VideosBean> videos;

        public int getChapter_id() {
            return chapter_id;
        }

        public void setChapter_id(int chapter_id) {
            this.chapter_id = chapter_id;
        }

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
         * One item: type 1 a live session (start/invalid dates in seconds, as strings), else an on-demand video.
         */
        public static class VideosBean {
            private int id;
            private String name;
            /**
             * 0 until filled, which counts as a video because only 1 means live.
             */
            private int type;
            /**
             * Seconds held as a String. Parse it with Long.parseLong before multiplying by 1000L
             * for milliseconds; e.g. "90" becomes 90000. A non-number or null makes parseLong
             * throw.
             */
            private String startDate;
            private String invalidDate;
            private String roomId;
            private String studentClientToken;
            /**
             * Unlike the live fields it has a setter, so the key can be replaced after the item is
             * read.
             */
            private String videoKey;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getInvalidDate() {
                return invalidDate;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getStudentClientToken() {
                return studentClientToken;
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
