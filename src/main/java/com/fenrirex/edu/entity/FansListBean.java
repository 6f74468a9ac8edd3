/*
 * Holds the reply's status and msg and a list of fans, each with id, name, face image, bio and the
 * follow-back flag. Only attention has a setter, so a caller can flip a fan's flag in place after
 * a follow or unfollow without reloading the list. Every other field is read-only.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * The logged-in user's fans (discuss/v2.3.2/follow/list); attention is 1 when the user follows the
 * fan back.
 */
public class FansListBean {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        private String user_name;
        private String user_face;
        private String bio;
        private int attention;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_face() {
            return user_face;
        }

        public String getBio() {
            return bio;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }
    }
}
