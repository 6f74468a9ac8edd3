/*
 * Holds a post's comment list as the reply gives it: the status code and message, then each
 * comment with its author, text, time and a nested list of replies. All types are read-only, with
 * getters only.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * A post's comments (discuss/comment/list), each with its replies. In a reply, follow_id and
 * follow_username are its author; attention_username is the user it answers ("" when it answers
 * the comment itself).
 */
public class CommunityDetailsCommentListBean {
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
        private int id;
        private String user_name;
        private String user_face;
        private String content;
        private String create_time;
        /**
         * No initializer; a comment without replies may leave this null.
         */
        private List<ReplyBean> reply;

        public int getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_face() {
            return user_face;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public static class ReplyBean {
            /**
             * A reply names its author by follow_id, while a comment carries no user id, only a
             * name and a face.
             */
            private int follow_id;
            private String follow_username;
            /**
             * A reply to the comment and a reply to another reply differ only in whether this is
             * empty, so test it for emptiness to tell them apart.
             */
            private String attention_username;
            private String content;

            public int getFollow_id() {
                return follow_id;
            }

            public String getFollow_username() {
                return follow_username;
            }

            public String getAttention_username() {
                return attention_username;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
