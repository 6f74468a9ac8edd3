package com.fenrirex.edu.entity;

/**
 * Login reply; data holds the account id, its access token and the nickname.
 */
public class LoginEntity {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * user_id stays 0 and access_token null when the reply carries no data; check data for
         * null before reading them.
         */
        private int user_id;
        private String access_token;
        private String nickname;

        public int getUser_id() {
            return user_id;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
