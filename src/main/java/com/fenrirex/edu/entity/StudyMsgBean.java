/*
 * Holds a single notice entry type with title, date and content; the outer class has no fields of
 * its own.
 */
package com.fenrirex.edu.entity;

/**
 * Study notices: title, date in seconds and content.
 */
public class StudyMsgBean {
    public static class DataBean {
        private String title;
        private int date;
        private String content;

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
