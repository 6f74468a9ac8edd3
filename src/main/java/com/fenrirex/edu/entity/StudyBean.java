package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Study plan entries: title 考试/上课/停课, date in seconds, content with "|" between lines.
 */
public class StudyBean {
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
