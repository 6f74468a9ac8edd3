/*
 * Holds the questions of one exam paper being answered. Each question carries its text, type,
 * score, correct answer, analysis and nested options. A few fields also have setters, so callers
 * can change them in place on the same objects: reply, question_fav, exam_id and mark.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Questions of an exam paper being answered.
 */
public class QuestionBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * question_type: 1 single choice, 2 multiple choice, 3 short answer, 4 true/false, 5 essay; fraction is its score.
     */
    public static class DataBean {
        private String id;
        private String exam_id;
        private String name;
        private int question_type;
        /**
         * fraction is an int, so a question's score can only be a whole number.
         */
        private int fraction;
        /**
         * answer has no setter while reply has one, so answer keeps the received value and reply
         * can be overwritten; nothing here compares the two.
         */
        private String answer;
        private String reply;
        private String answer_analysis;
        /**
         * An int flag with a setter, so callers can update it in place; its values are not defined
         * here.
         */
        private int question_fav;
        /**
         * Defaults to null; callers check it before iterating.
         */
        private List<QuestionItemsBean> question_items;
        /**
         * Marked for review on the answer card; kept on the device only.
         */
        private boolean mark;

        public String getId() {
            return id;
        }

        public String getExam_id() {
            return exam_id;
        }

        public void setExam_id(String exam_id) {
            this.exam_id = exam_id;
        }

        public String getName() {
            return name;
        }

        public int getQuestion_type() {
            return question_type;
        }

        public int getFraction() {
            return fraction;
        }

        public String getAnswer() {
            return answer;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getAnswer_analysis() {
            return answer_analysis;
        }

        public int getQuestion_fav() {
            return question_fav;
        }

        public void setQuestion_fav(int question_fav) {
            this.question_fav = question_fav;
        }

        public List<QuestionItemsBean> getQuestion_items() {
            return question_items;
        }

        public boolean isMark() {
            return mark;
        }

        public void setMark(boolean mark) {
            this.mark = mark;
        }

        /**
         * One option: question_key is its letter, question_type "text" or an image whose path is question_item.
         */
        public static class QuestionItemsBean {
            private String question_key;
            private String question_item;
            /**
             * This question_type is a string, unlike the question's int question_type of the same
             * name, so the two must not be confused.
             */
            private String question_type;

            public String getQuestion_key() {
                return question_key;
            }

            public String getQuestion_item() {
                return question_item;
            }

            public String getQuestion_type() {
                return question_type;
            }
        }
    }
}
