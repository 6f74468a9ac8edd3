package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Categories, chapters or papers listed by the exam endpoints; old is non-zero once the paper has been started.
 */
public class QuestionCategoryEntity {
    private List<QuestionCategoryBean> data;

    public List<QuestionCategoryBean> getData() {
        return data;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setData(List<QuestionCategoryBean> data) {
        this.data = data;
    }

    /**
     * One entry.
     */
    public static class QuestionCategoryBean {
        /**
         * The same bean holds a category, chapter or paper, so what this id names depends on the
         * endpoint.
         */
        private String id;
        private String name;
        /**
         * Treat any non-zero value as started, not only 1.
         */
        private int old;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOld() {
            return old;
        }
    }
}
