/*
 * Wraps a record whose list holds course entries with text, counts and an int bagStatus.
 * SearchResultBean reuses the entry type, so its shape matters beyond this class.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class SchoolBagRecommendListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * This entry type is the only one among the course list entries here that has a setter,
         * and the setter is for bagStatus. Any change to its fields also changes what
         * SearchResultBean and UserCourseBean carry.
         */
        public static class ListBean {

            private String courseUuid;
            private String courseName;
            private String aurhor;
            private String content;
            private String imageRul;
            private String groundTime;
            private int viewCount;
            private int definedCount;
            private int bagStatus;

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

            public String getGroundTime() {
                return groundTime;
            }

            public int getViewCount() {
                return viewCount;
            }

            public int getDefinedCount() {
                return definedCount;
            }

            public int getBagStatus() {
                return bagStatus;
            }

            /**
             * Lets a caller update bagStatus on an entry it already holds, without rebuilding the
             * entry. Every other field stays read-only.
             */
            public void setBagStatus(int bagStatus) {
                this.bagStatus = bagStatus;
            }
        }
    }
}
