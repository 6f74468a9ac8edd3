/*
 * Lists messages with subject, content, creation time and the looked flag, all Strings with
 * getters only. Because looked is a String, test it with "0".equals(looked), which also handles
 * null, rather than with ==.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Message list reply; looked is "0" while a message is unread.
 */
public class MessageEntity {
    private List<MessageBean> data;

    public List<MessageBean> getData() {
        return data;
    }

    public static class MessageBean {
        private String subject;
        private String content;
        private String created_at;
        private String looked;

        public String getSubject() {
            return subject;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getLooked() {
            return looked;
        }
    }
}
