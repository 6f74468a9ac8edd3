/*
 * Carries the reply status and message and, under data, three lists: banners with an image and a
 * link, skill entries that route by tag, and lectures with their room and timing. All fields are
 * read-only through getters, and each list is null until filled.
 */
package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Home page reply (new/v2.3.1): banners, the skill/education entries and the lecture carousel.
 * A skill's tag 1 or 2 opens goods of that type, tag 3 the education goods of level_id; a
 * lecture's startDate and invalidDate are in seconds.
 */
public class HomeNewDatasBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannersBean> banners;
        private List<SkillBean> skill;
        private List<LecturesBean> lectures;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<SkillBean> getSkill() {
            return skill;
        }

        public List<LecturesBean> getLectures() {
            return lectures;
        }

        public static class BannersBean {
            private int id;
            private String img;
            /**
             * The banner link is kept as text; nothing here checks it.
             */
            private String url;

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class SkillBean {
            private int id;
            private String name;
            /**
             * level_id is read only for tag 3, so for tags 1 and 2 it can be ignored.
             */
            private int tag;
            private int level_id;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getTag() {
                return tag;
            }

            public int getLevel_id() {
                return level_id;
            }
        }

        public static class LecturesBean {
            private int id;
            private String name;
            private String cover;
            /**
             * Seconds held in an int. To get milliseconds, multiply as a long, e.g. startDate *
             * 1000L, because 3,000,000 * 1000 as int is 3,000,000,000, which exceeds 2,147,483,647
             * and wraps.
             */
            private int startDate;
            /**
             * Uses the same unit as startDate and needs the same long multiplication.
             */
            private int invalidDate;
            /**
             * Kept as text alongside roomId; neither value is checked or parsed here.
             */
            private String studentClientToken;
            private String roomId;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public int getStartDate() {
                return startDate;
            }

            public int getInvalidDate() {
                return invalidDate;
            }

            public String getStudentClientToken() {
                return studentClientToken;
            }

            public String getRoomId() {
                return roomId;
            }
        }
    }
}
