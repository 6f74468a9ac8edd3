/*
 * Plain mutable bean for an exam result, made of a status int, a message and a nested DataBean.
 * DataBean holds identifiers, a score, a time string and ten counters: one right count and one
 * wrong count for each of five categories named radio, check, content, judge and treatise.
 */
package com.fenrirex.edu.entity;

public class ExamResultBean {

    /**
     * Until the setters run, status is 0 and msg and data are null, so callers must check data for
     * null before reading any score.
     */
    private int status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer ExamResultBean; every int
     * counter starts at zero.
     */
    public static class DataBean {

        /**
         * log_id and exam_id are ints while use_time is a String, so the time arrives as text and
         * is not parsed anywhere here.
         */
        private int log_id;
        private String name;
        private int exam_id;
        /**
         * score is a separate int; no method here derives it from the right and wrong counters.
         */
        private int score;
        private String use_time;
        /**
         * The right counters come in the category order radio, check, content, judge, treatise,
         * and the wrong counters below follow the same order, which makes each right field easy to
         * match with its wrong field.
         */
        private int radio_right;
        private int check_right;
        private int content_right;
        private int judge_right;
        private int treatise_right;
        /**
         * Each wrong counter pairs with the right counter of the same category; nothing here
         * checks that a pair adds up to any total.
         */
        private int radio_wrong;
        private int check_wrong;
        private int content_wrong;
        private int judge_wrong;
        private int treatise_wrong;

        public int getLog_id() {
            return log_id;
        }

        public void setLog_id(int log_id) {
            this.log_id = log_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getExam_id() {
            return exam_id;
        }

        public void setExam_id(int exam_id) {
            this.exam_id = exam_id;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public int getRadio_right() {
            return radio_right;
        }

        public void setRadio_right(int radio_right) {
            this.radio_right = radio_right;
        }

        public int getCheck_right() {
            return check_right;
        }

        public void setCheck_right(int check_right) {
            this.check_right = check_right;
        }

        public int getContent_right() {
            return content_right;
        }

        public void setContent_right(int content_right) {
            this.content_right = content_right;
        }

        public int getJudge_right() {
            return judge_right;
        }

        public void setJudge_right(int judge_right) {
            this.judge_right = judge_right;
        }

        public int getTreatise_right() {
            return treatise_right;
        }

        public void setTreatise_right(int treatise_right) {
            this.treatise_right = treatise_right;
        }

        public int getRadio_wrong() {
            return radio_wrong;
        }

        public void setRadio_wrong(int radio_wrong) {
            this.radio_wrong = radio_wrong;
        }

        public int getCheck_wrong() {
            return check_wrong;
        }

        public void setCheck_wrong(int check_wrong) {
            this.check_wrong = check_wrong;
        }

        public int getContent_wrong() {
            return content_wrong;
        }

        public void setContent_wrong(int content_wrong) {
            this.content_wrong = content_wrong;
        }

        public int getJudge_wrong() {
            return judge_wrong;
        }

        public void setJudge_wrong(int judge_wrong) {
            this.judge_wrong = judge_wrong;
        }

        public int getTreatise_wrong() {
            return treatise_wrong;
        }

        public void setTreatise_wrong(int treatise_wrong) {
            this.treatise_wrong = treatise_wrong;
        }
    }
}
