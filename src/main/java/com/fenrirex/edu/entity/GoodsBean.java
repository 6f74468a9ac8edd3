/*
 * Lists goods, each with an int id, a name, a cover and a price kept as a String; the fields have
 * getters only, and data stays null until filled.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Goods list reply of product/list, product/search and product/tag.
 */
public class GoodsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String cover;
        private String price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getPrice() {
            return price;
        }
    }
}
