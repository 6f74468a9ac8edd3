package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Wrong-question book of question/list (type 2).
 */
public class ErrorQuestionEntity {
    private int status;
    private String msg;
    private List<ErrorQuestionBean> data;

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

    public List<ErrorQuestionBean> getData() {
        return data;
    }

    public void setData(List<ErrorQuestionBean> data) {
        this.data = data;
    }

    /**
     * One question: id and text.
     */
    public static class ErrorQuestionBean {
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
