package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Community circles reply (v2.2.7/discuss/circle): the circles a post can be published in.
 */
public class CircleBean {
    /**
     * Compare with HttpConfig.SUCCESS before using data.
     */
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * circle_id is the only field kept for a circle.
         */
        private int circle_id;

        public int getCircle_id() {
            return circle_id;
        }
    }
}
