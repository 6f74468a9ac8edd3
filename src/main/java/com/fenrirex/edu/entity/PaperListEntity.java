/*
 * Holds the list of exam papers in one category, each reduced to a string id and a display name.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Papers of one category.
 */
public class PaperListEntity {
    private List<PaperBean> data;

    public List<PaperBean> getData() {
        return data;
    }

    /**
     * One paper.
     */
    public static class PaperBean {
        /**
         * The id is text, not a number.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
