/*
 * Carries a reply status and message around a list of courses. Each course has an id, a name, a
 * cover image, its last section, a teacher and the second it was left at. Every field but seconds
 * has a setter, so a caller can edit a course entry but not its resume point, which stays as read.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Courses the user has studied (learn/list, type 1).
 */
public class MyClassEntity {
    private int status;
    private String msg;
    private List<MyClassBean> data;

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

    public List<MyClassBean> getData() {
        return data;
    }

    public void setData(List<MyClassBean> data) {
        this.data = data;
    }

    /**
     * One course with its last section, teacher and watched-to point.
     */
    public static class MyClassBean {
        private int id;
        private String name;
        private String img;
        /**
         * Holds the section as text, not as an index.
         */
        private String section;
        private String teacher_name;
        /**
         * 0 until filled. As an example, 125 is 2 minutes 5 seconds, since 125 / 60 = 2 and 125 %
         * 60 = 5.
         */
        private int seconds;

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

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        /** Where the user stopped watching, in seconds. */
        public int getSeconds() {
            return seconds;
        }
    }
}
