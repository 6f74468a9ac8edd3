/*
 * Holds the live list reply: a status, a message and a list of live sessions, each with id, name,
 * teacher, cover, start time, room number, client key and live id. Most fields have setters;
 * liveDate and liveId are read-only.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * The live list (lives/index).
 */
public class VideoListEntity {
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
     * One live session; liveDate in seconds.
     */
    public static class DataBean {
        /**
         * The list's int identifier, separate from the string liveId.
         */
        private int id;
        private String name;
        private String teacher;
        private String cover;
        /**
         * A long of seconds; to compare it with System.currentTimeMillis(), divide that by 1000
         * first, so 1500000000123 ms becomes 1500000000 s.
         */
        private long liveDate;
        /**
         * roomNumber, clientKey and liveId are strings passed on as received; nothing here
         * validates them.
         */
        private String roomNumber;
        private String clientKey;
        private String liveId;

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

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public long getLiveDate() {
            return liveDate;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public String getClientKey() {
            return clientKey;
        }

        public void setClientKey(String clientKey) {
            this.clientKey = clientKey;
        }

        public String getLiveId() {
            return liveId;
        }
    }
}
