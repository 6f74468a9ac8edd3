/*
 * Holds the upcoming-lessons reply as a status, a message and a list of dates, each with its
 * lessons. Most fields at every level have setters, so callers can rebuild or trim the lists after
 * the reply is filled. Only date and live_time are read-only.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Upcoming lessons grouped by date (home/course/group).
 */
public class PreviewEntity {
    /**
     * status and msg are the reply's own result code and text; nothing here interprets their
     * values.
     */
    private int status;
    private String msg;
    private List<PreviewBean> data;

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

    public List<PreviewBean> getData() {
        return data;
    }

    public void setData(List<PreviewBean> data) {
        this.data = data;
    }

    /**
     * One date and its lessons.
     */
    public static class PreviewBean {
        /**
         * date is a plain string used as the group's label; it has no setter, so it keeps the
         * value it was filled with.
         */
        private String date;
        private List<ListsBean> lists;

        public String getDate() {
            return date;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        /**
         * Lets a caller replace a date's lessons, for example with a filtered list, without
         * touching the date.
         */
        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * One lesson; course_type 0 on demand, 1 live.
         */
        public static class ListsBean {
            private int id;
            private String name;
            private String section;
            /**
             * live_time is text and, unlike its neighbours, has no setter, so a lesson's time
             * stays as received.
             */
            private String live_time;
            private String teacher_name;
            private String img;
            /**
             * Uses the codes in the class comment; nothing here checks the value, so other numbers
             * pass through unchanged.
             */
            private int course_type;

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

            public String getSection() {
                return section;
            }

            public void setSection(String section) {
                this.section = section;
            }

            public String getLive_time() {
                return live_time;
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

            public int getCourse_type() {
                return course_type;
            }

            public void setCourse_type(int course_type) {
                this.course_type = course_type;
            }
        }
    }
}
