package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Unread community notices (v2.2.7/discuss/message/list, type 0), read for their number only.
 */
public class MsgBean {
    private int status;
    private String msg;
    /**
     * Entries are untyped Objects; only the count, data.size(), is meaningful, after a null check.
     */
    private List<Object> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Object> getData() {
        return data;
    }
}
