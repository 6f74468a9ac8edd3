package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Answer records of user/exam/logs grouped by category.
 */
public class AnswerRecordEntity {
    /**
     * null until filled; each entry is one category.
     */
    private List<AnswerRecordBean> data;

    public List<AnswerRecordBean> getData() {
        return data;
    }

    /**
     * One category with its papers.
     */
    public static class AnswerRecordBean {
        private String name;
        private List<ListsBean> lists;

        public String getName() {
            return name;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        /**
         * One paper of the category.
         */
        public static class ListsBean {
            /**
             * This id is a String, unlike the int ids of the other entities.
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
}
