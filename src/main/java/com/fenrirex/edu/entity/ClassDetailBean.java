/*
 * Pairs the reply's status code and message with the class's members, each given by a name and a
 * cover string; every field has a getter and a setter.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * A class's members (grade/users).
 */
public class ClassDetailBean {
    private int status;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        // Null until set, since the field has no initializer.
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One member.
     */
    public static class DataBean {
        private String name;
        /**
         * Held as a plain string; nothing here checks its form.
         */
        private String cover;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
