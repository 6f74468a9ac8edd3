/*
 * Pairs the reply's status code and message with the chapter's handouts.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Handouts of one chapter (learn/list, type 2).
 */
public class ClassCaseBean {
    private int status;
    private String msg;
    /**
     * Has no initializer, so it stays null until filled; check it before iterating.
     */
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
     * One handout: name and file path under the upload folder.
     */
    public static class DataBean {
        private int id;
        private String name;
        /**
         * file has only a getter, unlike id and name, so the path can be read but not replaced
         * through this type.
         */
        private String file;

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

        public String getFile() {
            return file;
        }
    }
}
