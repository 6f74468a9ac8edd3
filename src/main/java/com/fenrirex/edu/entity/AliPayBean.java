/*
 * Mirrors the reply's nesting, with the order fields inside data; both types have getters only, so
 * callers can read the values but cannot set them.
 */
package com.fenrirex.edu.entity;

/**
 * Alipay order string (str) for the payment pay_id.
 */
public class AliPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pay_id;
        private String str;

        public int getPay_id() {
            return pay_id;
        }

        public String getStr() {
            return str;
        }
    }
}
