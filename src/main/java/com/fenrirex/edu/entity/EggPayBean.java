package com.fenrirex.edu.entity;

/**
 * Instalment payment: the page to open.
 */
public class EggPayBean {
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
        private String open_url;

        public String getOpen_url() {
            return open_url;
        }
    }
}
