/*
 * Holds a reply status, a message and a list of posts, each carrying its author, text, image list,
 * time and counters. like, like_count, attention and mark have setters, letting a caller change a
 * post in place, while the rest are read-only. Keep like and like_count in step: liking a post
 * with like_count 4 means setLike(1) and setLike_count(5).
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Post list reply (v2.2.7/discuss/lists). attention and like are 1 when the logged-in user follows
 * the author / liked the post; mark counts the post's unread notices.
 */
public class InvitationListBean {
    private int status;
    private String msg;
    private List<InvitationBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<InvitationBean> getData() {
        return data;
    }

    public static class InvitationBean {
        private int id;
        private int user_id;
        private String user_name;
        private String user_face;
        private String user_group;
        private String content;
        /**
         * Null until filled, and it may hold any number of entries, so check for null and empty
         * before reading index 0.
         */
        private List<String> images;
        private String create_time;
        private int comment_count;
        private int like_count;
        private int like;
        private int attention;
        /**
         * Setting mark to 0 clears the post's unread count in this object only; nothing here tells
         * the server.
         */
        private int mark;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_face() {
            return user_face;
        }

        public String getUser_group() {
            return user_group;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }
    }
}
