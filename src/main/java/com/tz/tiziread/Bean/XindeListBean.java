/*
 * Read-only three-level response shape: the outer object wraps a DataBean, which wraps a list of
 * comment records, each with a nickname, content and a creation time kept as a String.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class XindeListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CourseCommentsBean> courseComments;

        /**
         * Returns the stored list itself, so it is null when never set and must be checked before
         * iterating.
         */
        public List<CourseCommentsBean> getCourseComments() {
            return courseComments;
        }

        public static class CourseCommentsBean {

            private String userNickname;
            private String content;
            /**
             * Kept as text, so it must be parsed before any date comparison.
             */
            private String createTime;

            public String getUserNickname() {
                return userNickname;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
