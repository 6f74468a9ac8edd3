/*
 * Wraps a list of questions, each with a String id and a name, readable through getters only; data
 * is null until filled, so check it before looping.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Wrong-question book of question/list (type 2).
 */
public class ErrorQuestionEntity {
    private List<ErrorQuestionBean> data;

    public List<ErrorQuestionBean> getData() {
        return data;
    }

    /**
     * One question: id and text.
     */
    public static class ErrorQuestionBean {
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
