package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Course list of "videos": id, name and cover of each.
 */
public class BunchPlantingBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One course.
     */
    public static class DataBean {
        /**
         * Courses are told apart by this id.
         */
        private int id;
        private String name;
        private String cover;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The cover is kept as the reply's text, with no path added.
         */
        public String getCover() {
            return cover;
        }
    }
}
