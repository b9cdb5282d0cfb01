/*
 * Read-only recommendation response whose data holds one new course, a list of banner entries and
 * a list of hot courses. NewCourseBean and HotFineCourseBean add nothing to Excellent_DetailBean,
 * so both share its fields; banners carry only an int id and an image URL.
 */
package com.tz.tiziread.Bean.excellent.newExcellent;

import java.util.List;

public class Excellent_RecommendBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A single object, not a list, so it is null rather than empty when absent.
         */
        private NewCourseBean newCourse;
        private List<BannerCoursesBean> bannerCourses;
        private List<HotFineCourseBean> hotFineCourse;

        public NewCourseBean getNewCourse() {
            return newCourse;
        }

        public List<BannerCoursesBean> getBannerCourses() {
            return bannerCourses;
        }

        public List<HotFineCourseBean> getHotFineCourse() {
            return hotFineCourse;
        }

        public static class NewCourseBean extends Excellent_DetailBean {
        }

        public static class BannerCoursesBean {

            private int id;
            private String bannerImageUrl;

            public int getId() {
                return id;
            }

            public String getBannerImageUrl() {
                return bannerImageUrl;
            }
        }

        public static class HotFineCourseBean extends Excellent_DetailBean {
        }
    }
}
