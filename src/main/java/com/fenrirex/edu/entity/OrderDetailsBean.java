package com.fenrirex.edu.entity;

import java.util.List;

/**
 * One order of order/detail.
 */
public class OrderDetailsBean {
    private int status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * invoice: 0 under review, 1 issued, -1 none.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String totalPrice;
        private int invoice;
        private List<PaymentBean> payment;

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

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getInvoice() {
            return invoice;
        }

        public List<PaymentBean> getPayment() {
            return payment;
        }

        public static class PaymentBean {
            private String orderNo;
            private String price;

            public String getOrderNo() {
                return orderNo;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
