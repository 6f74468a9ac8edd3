/*
 * Holds the free-course list of one category: a status, a message and a list of courses with id,
 * type, name, teacher and image. Every field has a getter and a setter, so callers can edit
 * entries after the reply is filled.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Free courses of one category (courses, category key).
 */
public class PublicMoreVideoEntry {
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

    /**
     * One free course; type 0 or 1 is a video course.
     */
    public static class DataBean {
        private int id;
        /**
         * Follows the class comment: 0 and 1 are video courses, and any other value is kept as is
         * and marks the entry as something other than a video course.
         */
        private int type;
        private String name;
        private String teacher_name;
        /**
         * img is the image location as text; nothing here loads or checks it.
         */
        private String img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
