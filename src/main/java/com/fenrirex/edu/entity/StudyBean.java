package com.fenrirex.edu.entity;

/**
 * Study plan entries: title 考试/上课/停课, date in seconds, content with "|" between lines.
 */
public class StudyBean {
    public static class DataBean {
        private String title;
        private int date;
        /**
         * Split on "|" to show it line by line: "a|b" gives two lines, a and b.
         */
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
