/*
 * Holds the logged-in user's profile reply; every field is read-only, so no change to the profile
 * is written back into this object.
 */
package com.fenrirex.edu.entity;

/**
 * User info reply (user/info).
 */
public class UserEntity {
    private UserInfoBean data;

    public UserInfoBean getData() {
        return data;
    }

    /**
     * Profile of the logged-in user; count is minutes of video watched, examCount the questions answered.
     */
    public static class UserInfoBean {
        private String nickname;
        private String name;
        private String mobile;
        private String face;
        private String bio;
        private String studentNo;
        /**
         * count is whole minutes: 125 means two hours and five minutes, and seconds cannot be
         * represented.
         */
        private int count;
        /**
         * Counts questions, not exams.
         */
        private int examCount;

        public String getNickname() {
            return nickname;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getFace() {
            return face;
        }

        public String getBio() {
            return bio;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public int getCount() {
            return count;
        }

        public int getExamCount() {
            return examCount;
        }
    }
}
