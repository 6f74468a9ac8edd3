/*
 * Pairs the reply's status code and message with the list of attempts; the outer type has full
 * setters, while DataBean exposes only reads apart from name.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Finished attempts of exam/log, one row each.
 */
public class AnswerRecordBean {
    /**
     * Same shape as BaseBean's status and msg.
     */
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One attempt.
     */
    public static class DataBean {
        private int log_id;
        private int exam_id;
        private String name;
        /**
         * Kept as the reply's text; nothing here parses it.
         */
        private String finish_time;
        private int score;

        public int getLog_id() {
            return log_id;
        }

        public int getExam_id() {
            return exam_id;
        }

        public String getName() {
            return name;
        }

        /**
         * name is the only DataBean field with a setter, so a caller can relabel an attempt in
         * place.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public int getScore() {
            return score;
        }
    }
}
