/*
 * Wraps a reply status and message around data, whose own status field is the verification flag.
 * The two status fields differ, so read getData().getStatus() for 0 or 1, not getStatus().
 */
package com.fenrirex.edu.entity;

/**
 * Real-name check of user/v2.3.1/check: data.status 0 not verified, 1 verified.
 */
public class IsUserIDBean {
    private int status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {
        /**
         * 0 until filled, which reads as not verified.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }
}
