package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Favourite questions of question/list (type 1).
 */
public class FacQuestionEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One question: id and text.
     */
    public static class DataBean {
        /**
         * id is an int here but a String in ErrorQuestionEntity; convert one before matching the
         * two.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
