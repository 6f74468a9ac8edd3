/*
 * Holds one order's detail reply: its name, total, invoice state and the list of payments made
 * toward it, each payment carrying its own order number and amount as text.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * One order of order/detail.
 */
public class OrderDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * invoice: 0 under review, 1 issued, -1 none.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String totalPrice;
        private int invoice;
        /**
         * Defaults to null; callers check it before iterating, and each entry pairs a payment's
         * order number with its amount.
         */
        private List<PaymentBean> payment;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public int getInvoice() {
            return invoice;
        }

        public List<PaymentBean> getPayment() {
            return payment;
        }

        public static class PaymentBean {
            private String orderNo;
            /**
             * The amount is a string, like totalPrice, so summing payments or comparing them with
             * the total needs parsing.
             */
            private String price;

            public String getOrderNo() {
                return orderNo;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
