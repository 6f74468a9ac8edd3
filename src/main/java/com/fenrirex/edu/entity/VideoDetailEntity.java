package com.fenrirex.edu.entity;

/**
 * One course's detail (video/detail), kept by VideoDetalManager: price and whether the user bought it.
 */
public class VideoDetailEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * is_buy 1 when the user owns the course (free courses count as owned).
     */
    public static class DataBean {
        private String name;
        private String price;
        /**
         * Free courses also send 1, so this value cannot tell a bought course from a free one.
         */
        private int is_buy;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getIs_buy() {
            return is_buy;
        }
    }
}
