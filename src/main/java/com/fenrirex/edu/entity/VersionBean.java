package com.fenrirex.edu.entity;

/**
 * Update check reply (version): status 1 offers an update, 2 forces it, any other means none;
 * msg is the text the update dialog shows.
 */
public class VersionBean {
    /**
     * Only 2 forces the update; treat 0 or any value other than 1 and 2 as no update.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
