/*
 * Read-only course detail response: data carries one CourseResultBean with the course's text,
 * prices, flags, counters and image or page URLs, plus a list of TypeCoursesBean. TypeCoursesBean
 * adds nothing to Excellent_DetailBean, so each related entry has exactly that class's fields and
 * getters.
 */
package com.tz.tiziread.Bean.excellent.newExcellent;

import java.util.List;

public class Excellent_CourseDetailBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CourseResultBean courseResult;
        private List<TypeCoursesBean> typeCourses;

        public CourseResultBean getCourseResult() {
            return courseResult;
        }

        public List<TypeCoursesBean> getTypeCourses() {
            return typeCourses;
        }

        public static class CourseResultBean {

            private String name;
            private String content;
            private String author;
            /**
             * Both prices are Strings, so nothing here adds or compares them numerically; parse
             * before arithmetic and expect null when unset.
             */
            private String price;
            private String priceVip;
            /**
             * isFree and format are ints that read 0 when unset, so a missing value cannot be told
             * from an explicit 0.
             */
            private int isFree;
            private int format;
            private int playCount;
            private int definedCount;
            private String chapterInfo;
            private String coverImageUrl;
            private String posterImageUrl;
            private String detailsImageUrl;
            private String detailsInfoUrl;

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

            public int getIsFree() {
                return isFree;
            }

            public int getFormat() {
                return format;
            }

            public int getPlayCount() {
                return playCount;
            }

            public int getDefinedCount() {
                return definedCount;
            }

            public String getChapterInfo() {
                return chapterInfo;
            }

            public String getCoverImageUrl() {
                return coverImageUrl;
            }

            public String getPosterImageUrl() {
                return posterImageUrl;
            }

            public String getDetailsImageUrl() {
                return detailsImageUrl;
            }

            public String getDetailsInfoUrl() {
                return detailsInfoUrl;
            }
        }

        /**
         * Empty subclass, so a change to Excellent_DetailBean changes these entries too, as it
         * does for NewCourseBean and HotFineCourseBean in Excellent_RecommendBean.
         */
        public static class TypeCoursesBean extends Excellent_DetailBean {
        }
    }
}
