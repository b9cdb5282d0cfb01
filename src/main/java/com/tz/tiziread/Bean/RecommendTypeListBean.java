/*
 * Pairs an int code with a list of groups. Each group is a typeName with its own list of courses,
 * so reading every course takes two nested loops, and either list may be null.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class RecommendTypeListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String typeName;
        private List<CourseListBean> courseList;

        public String getTypeName() {
            return typeName;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        /**
         * Holds the same fields as QueryAllListBean.DataBean.ListBean except groundTime. It is a
         * separate class, so changes to one do not carry over to the other.
         */
        public static class CourseListBean {

            private String courseUuid;
            private String courseName;
            private String aurhor;
            private String content;
            private String imageRul;
            private int viewCount;
            private int definedCount;

            public String getCourseUuid() {
                return courseUuid;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getAurhor() {
                return aurhor;
            }

            public String getContent() {
                return content;
            }

            public String getImageRul() {
                return imageRul;
            }

            public int getViewCount() {
                return viewCount;
            }

            public int getDefinedCount() {
                return definedCount;
            }
        }
    }
}
