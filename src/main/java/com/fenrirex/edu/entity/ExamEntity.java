package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Question list reply of a paper or category.
 */
public class ExamEntity {
    private String msg;
    private List<ExamBean> data;

    public String getMsg() {
        return msg;
    }

    public List<ExamBean> getData() {
        return data;
    }

    public void setData(List<ExamBean> data) {
        this.data = data;
    }

    /**
     * question_type: 1 single choice, 2 multiple choice, 3 subjective, 4 true/false, 5 essay.
     * answer and reply are letters, several joined by commas ("A,C").
     */
    public static class ExamBean {
        private String id;
        private String name;
        /**
         * A String, so compare it with "1" to "5" as text, not with int values.
         */
        private String question_type;
        /**
         * A multiple-choice answer holds several letters; split on commas before comparing, e.g.
         * "A,C" gives A and C.
         */
        private String answer;
        private String answer_user;
        private String reply;
        private String answer_analysis;
        /**
         * 0 when absent; setQuestion_fav lets the favourite flag change without a new reply.
         */
        private int question_fav;
        private List<QuestionItemsBean> question_items;
        /**
         * Index of the right option, set while answering; not part of the reply.
         */
        private int selectedAnswer;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getQuestion_type() {
            return question_type;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnswer_user() {
            return answer_user;
        }

        public String getReply() {
            return reply;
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

        public int getSelectedAnswer() {
            return selectedAnswer;
        }

        public void setSelectedAnswer(int selectedAnswer) {
            this.selectedAnswer = selectedAnswer;
        }

        /**
         * One option: question_key is its letter, question_type "text" or an image whose path is question_item.
         */
        public static class QuestionItemsBean {
            private String question_key;
            private String question_item;
            /**
             * Separate from ExamBean.question_type, which uses the numbers 1 to 5; this one names
             * the option's form.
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
