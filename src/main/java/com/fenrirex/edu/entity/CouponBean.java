package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Coupons usable on an order, coupons/available/v2.3.1.
 */
public class CouponBean {
    /**
     * May be null when no coupon applies; guard before looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * choice is set on the order form when the coupon is picked.
     */
    public static class DataBean {
        private int coupon_id;
        private String name;
        /**
         * An int amount, read as the reply gives it.
         */
        private int money;
        private int status;
        /**
         * Set on the order form; the coupons/available reply does not set it.
         */
        private boolean choice;

        public int getCoupon_id() {
            return coupon_id;
        }

        public String getName() {
            return name;
        }

        public int getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }
    }
}
