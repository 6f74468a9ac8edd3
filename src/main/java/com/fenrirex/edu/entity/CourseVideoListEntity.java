/*
 * Holds a status, a message and a list of courses for one major. The outer class carries the
 * reply's envelope, and DataBean carries each course. Every field has a getter and a setter, so
 * the object can be filled or edited field by field. A fresh instance has status 0 and null msg
 * and data, so code that reads data should check it before iterating.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Courses of one major (new/getCourse), shown two by two.
 */
public class CourseVideoListEntity {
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
     * One course: id, name, cover image and teacher.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String img;
        /**
         * Keeps the underscore form of the name, which getTeacher_name and setTeacher_name match.
         */
        private String teacher_name;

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

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }
    }
}
