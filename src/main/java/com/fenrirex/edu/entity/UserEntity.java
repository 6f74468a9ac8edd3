package com.fenrirex.edu.entity;

/**
 * User info reply (user/info).
 */
public class UserEntity {
    private int status;
    private String msg;
    private UserInfoBean data;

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

    public UserInfoBean getData() {
        return data;
    }

    public void setData(UserInfoBean data) {
        this.data = data;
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
        private int count;
        private int examCount;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public void setBio(String bio) {
            this.bio = bio;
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
