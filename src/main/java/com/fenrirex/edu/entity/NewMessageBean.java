/*
 * Holds a reply status and message and a list of notices. Each notice has its type, the post id,
 * the sender's name, face and group, the text and the creation time. All fields are read-only.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Community notices (v2.2.7/discuss/message/list): type 1 comment, 2 reply, 3 like, 4 reply to a
 * reply; discuss_id is the post concerned and the user fields are the sender's.
 */
public class NewMessageBean {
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
        /**
         * 0 until filled, which is none of the four kinds, so a switch over type needs a default
         * branch.
         */
        private int type;
        private int discuss_id;
        private String user_name;
        private String user_face;
        private String user_group;
        private String content;
        /**
         * The time is kept as text and is not parsed here.
         */
        private String create_time;

        public int getType() {
            return type;
        }

        public int getDiscuss_id() {
            return discuss_id;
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

        public String getCreate_time() {
            return create_time;
        }
    }
}
