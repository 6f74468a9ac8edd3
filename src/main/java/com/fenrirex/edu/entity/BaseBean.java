package com.fenrirex.edu.entity;

/**
 * Plain reply: status and message only. Compare status with HttpConfig.SUCCESS to tell a good reply.
 */
public class BaseBean {
    /**
     * An int field, so it reads 0 until set.
     */
    private int status;
    private String msg;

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
}
