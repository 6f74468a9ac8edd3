package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Order list of order/list.
 */
public class OrderBean {
    private int status;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * An order: fullPay 0 unpaid, 1 paid, 2 instalment.
     */
    public static class DataBean {
        private int id;
        private String name;
        private float price;
        private String totalPrice;
        private String offerPrice;
        private String payTime;
        private int fullPay;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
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
