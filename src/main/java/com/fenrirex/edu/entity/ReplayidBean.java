/*
 * Holds the reply that gives a finished live session's replay id: a status, a message and a data
 * object whose only field is that id as a string.
 */
package com.fenrirex.edu.entity;

/**
 * The replay id of a finished live session (new/v2.3.1/replay).
 */
public class ReplayidBean {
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

    /**
     * The replay.
     */
    public static class DataBean {
        /**
         * The id is a string with a setter; nothing here checks that it is present or non-empty.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
