/*
 * Exposes data.open_url read-only; with no setters, both stay null unless something outside the
 * class fills them.
 */
package com.fenrirex.edu.entity;

/**
 * Instalment payment: the page to open.
 */
public class EggPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String open_url;

        public String getOpen_url() {
            return open_url;
        }
    }
}
