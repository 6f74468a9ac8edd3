/*
 * Pairs the reply's status code and message with the user's classes, each with an id, a name and
 * an int tag; all fields have getters and setters.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * The user's classes (grades).
 */
public class ClassListBean {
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
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One class; tag picks its icon.
     */
    public static class DataBean {
        /**
         * Int id, kept separate from the display name.
         */
        private int id;
        private String name;
        /**
         * An int code; how it maps to an icon is decided by the code that reads it, not here.
         */
        private int tag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }
}
