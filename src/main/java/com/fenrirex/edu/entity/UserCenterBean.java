/*
 * Holds another user's community profile reply. Every field is read-only except attention, whose
 * setter lets callers change the follow flag in place without a new reply.
 */
package com.fenrirex.edu.entity;

/**
 * A user's community card (v2.2.7/discuss/user/count): profile, counts of posts, follows and fans,
 * and attention 1 when the logged-in user follows this user.
 */
public class UserCenterBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        private String user_name;
        private String user_face;
        private String user_group;
        private String user_bio;
        /**
         * The three counts are ints kept as received; nothing here ties them to attention, so
         * changing attention leaves fans_count as it was.
         */
        private int discuss_count;
        private int attention_count;
        private int fans_count;
        /**
         * Only 1 means followed; any other value, including the default 0, reads as not followed.
         */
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

        public String getUser_group() {
            return user_group;
        }

        public String getUser_bio() {
            return user_bio;
        }

        public int getDiscuss_count() {
            return discuss_count;
        }

        public int getAttention_count() {
            return attention_count;
        }

        public int getFans_count() {
            return fans_count;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }
    }
}
