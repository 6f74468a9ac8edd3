/*
 * Lists headlines, each with an int id, a title, a tag name and a page url kept as text, all
 * read-only. status and msg wrap the list, which is null until filled.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Headlines reply (headlines): title, its tag's name and the article's page.
 */
public class NewsBean {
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
        private String tagName;
        private String url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTagName() {
            return tagName;
        }

        public String getUrl() {
            return url;
        }
    }
}
