/*
 * Describes one product: its id, name, cover and price, plus a list of grades that each carry
 * their own id, name and price. Data flows from getData to the product and then to getGrades.
 * Every field is read-only and prices stay Strings, so any sum or comparison needs parsing first.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * One product of product/show with its class types.
 */
public class GoodsDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String cover;
        private String price;
        /**
         * Null until filled, so check it before indexing into it.
         */
        private List<GradesBean> grades;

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

        public List<GradesBean> getGrades() {
            return grades;
        }

        /**
         * A class type (grade) of the product with its own price.
         */
        public static class GradesBean {
            private int id;
            private String name;
            private String price;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
