/*
 * Carries course categories and lets each category switch its visible course list between a
 * three-item preview and the full list. Both getAdapter methods clear and refill the same
 * adapterLists object and return it. An adapter built on that list sees the new contents once it
 * is notified.
 */
package com.fenrirex.edu.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Course categories, each with its courses.
 */
public class CategoryEntity {
    private int status;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * Source list as received; the two refill methods copy from it and never change it.
         */
        private List<ListsBean> lists;
        /**
         * The list CategoryItemAdapter shows; getAdapterSimpleLists/getAdapterAllLists refill it in place.
         */
        private transient List<ListsBean> adapterLists = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        /**
         * Replacing lists does not touch the shown list; call a refill method again to show the
         * new courses.
         */
        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * Refills the shown list with the first three courses.
         */
        public List<ListsBean> getAdapterSimpleLists() {
            adapterLists.clear();
            if (lists != null) {
                // Math.min keeps subList in range: with 5 courses it copies indices 0 to 2, with 2
                // courses it copies both, and with 0 it copies none. addAll copies the elements,
                // so the shown list does not stay a view of lists.
                adapterLists.addAll(lists.subList(0, Math.min(3, lists.size())));
            }
            return adapterLists;
        }

        /**
         * Refills the shown list with every course.
         */
        public List<ListsBean> getAdapterAllLists() {
            adapterLists.clear();
            if (lists != null) {
                adapterLists.addAll(lists);
            }
            return adapterLists;
        }

        public static class ListsBean {
            private int id;
            private String name;
            private String img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
