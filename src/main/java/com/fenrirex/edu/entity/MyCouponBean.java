/*
 * Lists coupons with a name, an int money amount and a status, all read-only; data is null until
 * filled.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * The user's coupons of coupons/v2.3.1.
 */
public class MyCouponBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * status 1 usable, 2 used, 3 expired.
     */
    public static class DataBean {
        private String name;
        private int money;
        /**
         * 0 until filled, which matches none of the three documented states.
         */
        private int status;

        public String getName() {
            return name;
        }

        public int getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }
    }
}
