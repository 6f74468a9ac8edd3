package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Study notices: title, date in seconds and content.
 */
public class StudyMsgBean {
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
        private String title;
        private int date;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getDate() {
            return date;
        }

        public String getContent() {
            return content;
        }
    }
}
