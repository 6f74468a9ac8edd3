package com.fenrirex.edu.entity;

/**
 * Reply of exam/submit: how many of the handed-in answers were right.
 */
public class AnswerResultBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The marking.
     */
    public static class DataBean {
        /**
         * Stays 0 when no answers are right and also when the reply carries no value.
         */
        private int right_num;

        public int getRight_num() {
            return right_num;
        }
    }
}
