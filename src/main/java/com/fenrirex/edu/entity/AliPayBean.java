package com.fenrirex.edu.entity;

/**
 * Alipay order string (str) for the payment pay_id.
 */
public class AliPayBean {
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
