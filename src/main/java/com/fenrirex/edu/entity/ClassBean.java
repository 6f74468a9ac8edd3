package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Course list reply (public and recommended classes).
 */
public class ClassBean {
    /**
     * May be null; guard before looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * type 0 or 1 is a video course; cover is a path under the upload folder.
     */
    public static class DataBean {
        private int id;
        /**
         * Other type values are not video courses.
         */
        private int type;
        private String name;
        private String teacher;
        /**
         * A path under the upload folder, so it needs the server prefix before loading.
         */
        private String cover;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getCover() {
            return cover;
        }
    }
}
