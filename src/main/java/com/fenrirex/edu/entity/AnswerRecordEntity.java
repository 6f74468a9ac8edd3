package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Answer records of user/exam/logs grouped by category.
 */
public class AnswerRecordEntity {
    private int status;
    private String msg;
    private List<AnswerRecordBean> data;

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

    public List<AnswerRecordBean> getData() {
        return data;
    }

    public void setData(List<AnswerRecordBean> data) {
        this.data = data;
    }

    /**
     * One category with its papers.
     */
    public static class AnswerRecordBean {
        private String name;
        private List<ListsBean> lists;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * One paper of the category.
         */
        public static class ListsBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
