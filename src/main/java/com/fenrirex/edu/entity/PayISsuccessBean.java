package com.fenrirex.edu.entity;

/**
 * Reply of order/check: data.status 0 not confirmed, 1 paid.
 */
public class PayISsuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Only 1 means paid; 0 means the payment is not yet confirmed.
         */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
