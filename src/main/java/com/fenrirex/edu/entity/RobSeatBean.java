/*
 * Holds one lecture's seat reply: a status and message around a lecture record with its id, name,
 * teacher, start time and list of seats. Each seat reports only whether it is closed, so seats can
 * only be told apart by their position in the list.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * A lecture's seats (lecture/site).
 */
public class RobSeatBean {
    private int status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The lecture; live_date in seconds.
     */
    public static class DataBean {
        private String lecture_id;
        private String lecture_name;
        private String teacher;
        /**
         * A long count of seconds; multiply by 1000 before passing it to APIs that take
         * milliseconds, so 1500000000 becomes 1500000000000.
         */
        private long live_date;
        private List<SitesBean> sites;

        public String getLecture_id() {
            return lecture_id;
        }

        public String getLecture_name() {
            return lecture_name;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public long getLive_date() {
            return live_date;
        }

        public void setLive_date(long live_date) {
            this.live_date = live_date;
        }

        public List<SitesBean> getSites() {
            return sites;
        }

        /**
         * One seat; isClosed once it is taken.
         */
        public static class SitesBean {
            /**
             * The getter is named isIsClosed because the field itself starts with is; renaming
             * either one changes the accessor callers use.
             */
            private boolean isClosed;

            public boolean isIsClosed() {
                return isClosed;
            }
        }
    }
}
