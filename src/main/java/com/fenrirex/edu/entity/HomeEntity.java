package com.fenrirex.edu.entity;

import java.util.List;

/**
 * Home page reply: banners, opened courses and recommended courses.
 */
public class HomeEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * BannersBean has no fields, so a banner entry keeps nothing but its place in the list.
         */
        private List<BannersBean> banners;
        /**
         * OpenedCoursesBean adds nothing to ClassBean.DataBean, so each item can go wherever a
         * ClassBean.DataBean is expected.
         */
        private List<OpenedCoursesBean> opened_courses;
        private List<RecommendedCoursesBean> recommended_courses;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<OpenedCoursesBean> getOpened_courses() {
            return opened_courses;
        }

        public List<RecommendedCoursesBean> getRecommended_courses() {
            return recommended_courses;
        }

        /**
         * No caller reads a banner field yet.
         */
        public static class BannersBean {
        }

        /**
         * Shown by HomePublicVideoAdapter, which renders its items as ClassBean.DataBean.
         */
        public static class OpenedCoursesBean extends ClassBean.DataBean {
        }

        /**
         * course_type 0 or 1 is a video course the player can open.
         */
        public static class RecommendedCoursesBean {
            private int id;
            /**
             * Values other than 0 and 1 are not video courses and are not for the player.
             */
            private int course_type;
            private String name;
            private String img;

            public int getId() {
                return id;
            }

            public int getCourse_type() {
                return course_type;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
