/*
 * Holds the list of users who liked a post: a status, a message and, for each user, name, face and
 * group, all read-only.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * The users who liked a post (v2.2.7/discuss/like/list).
 */
public class ZanBean {
    private int status;
    private String msg;
    /**
     * Defaults to null, so for callers an empty list and a missing one are different cases.
     */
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
        private String user_name;
        private String user_face;
        private String user_group;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_face() {
            return user_face;
        }

        public String getUser_group() {
            return user_group;
        }
    }
}
