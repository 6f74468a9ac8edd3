/*
 * Holds the order list reply as a list of orders, each a read-only record; no field has a setter,
 * so values are only ever set from outside the class.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Order list of order/list.
 */
public class OrderBean {
    /**
     * Defaults to null, and nothing here swaps in an empty list, so callers check it before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An order: fullPay 0 unpaid, 1 paid, 2 instalment.
     */
    public static class DataBean {
        private int id;
        private String name;
        /**
         * price is a float while totalPrice and offerPrice stay strings, so any arithmetic across
         * them needs parsing first.
         */
        private float price;
        private String totalPrice;
        private String offerPrice;
        private String payTime;
        private int fullPay;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public float getPrice() {
            return price;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getOfferPrice() {
            return offerPrice;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getFullPay() {
            return fullPay;
        }
    }
}
