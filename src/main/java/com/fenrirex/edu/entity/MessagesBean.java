/*
 * Lists notices with an id, a title, content, a long date and a read flag, all read-only.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Notice list reply (messages): date is a Unix time in seconds.
 */
public class MessagesBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String content;
        /**
         * Multiply by 1000L before building a millisecond time; e.g. 60 becomes 60000 ms, one
         * minute after the epoch.
         */
        private long date;
        /**
         * False until filled; read it through isIsRead.
         */
        private boolean isRead;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getDate() {
            return date;
        }

        public boolean isIsRead() {
            return isRead;
        }
    }
}
