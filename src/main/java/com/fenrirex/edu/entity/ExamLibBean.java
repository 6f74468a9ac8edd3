package com.fenrirex.edu.entity;

/**
 * Question-bank statistics of exam/statistics: questions done, wrong ones and the right rate in percent.
 */
public class ExamLibBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The user's counts.
     */
    public static class DataBean {
        private int total_num;
        private int wrong_num;
        /**
         * A whole percent, e.g. 80 means 80 right in 100; as an int it carries no fraction.
         */
        private int ratio;

        public int getTotal_num() {
            return total_num;
        }

        public int getWrong_num() {
            return wrong_num;
        }

        public int getRatio() {
            return ratio;
        }
    }
}
