/*
 * Groups three filter lists under data: levels, formats and schools. Each entry type holds just an
 * int id and a name, with getters only, so the three inner classes have the same shape but are
 * distinct types. Any of the three lists is null until filled.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Shop filters of product/category: levels, formats and schools.
 */
public class GoodsTypeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LevelsBean> levels;
        private List<FormatsBean> formats;
        private List<SchoolsBean> schools;

        public List<LevelsBean> getLevels() {
            return levels;
        }

        public List<FormatsBean> getFormats() {
            return formats;
        }

        public List<SchoolsBean> getSchools() {
            return schools;
        }

        /**
         * Same shape as FormatsBean and SchoolsBean, yet code written for one of these types
         * cannot take the others without a conversion.
         */
        public static class LevelsBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class FormatsBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class SchoolsBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
