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

        public static class NewCourseBean {

            private int id;
            private String name;
            private String content;
            private String author;
            private String price;
            private String priceVip;
            private int playCount;
            private int definedCount;
            private String statusTime;
            private String coverImageUrl;
            private int format;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getAuthor() {
                return author;
            }

            public String getPrice() {
                return price;
            }

            public String getPriceVip() {
                return priceVip;
            }

            public int getPlayCount() {
                return playCount;
            }

            public int getDefinedCount() {
                return definedCount;
            }

            public String getStatusTime() {
                return statusTime;
            }

            public String getCoverImageUrl() {
                return coverImageUrl;
            }

            public int getFormat() {
                return format;
            }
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

        public static class HotFineCourseBean {

            private int id;
            private String name;
            private String content;
            private String author;
            private String price;
            private String priceVip;
            private int playCount;
            private int definedCount;
            private String coverImageUrl;
            private int format;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getAuthor() {
                return author;
            }

            public String getPrice() {
                return price;
            }

            public String getPriceVip() {
                return priceVip;
            }

            public int getPlayCount() {
                return playCount;
            }

            public int getDefinedCount() {
                return definedCount;
            }

            public String getCoverImageUrl() {
                return coverImageUrl;
            }

            public int getFormat() {
                return format;
            }
        }
    }
}
