/*
 * Wraps a record with an int total and a list of course entries. Each entry holds five Strings
 * with snake_case names.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class SchoolBagReadListItemBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Nothing in this class ties total to list.size(), so a caller should not assume they are
         * equal.
         */
        private int total;
        private List<CoursesBean> list;

        public int getTotal() {
            return total;
        }

        public List<CoursesBean> getList() {
            return list;
        }

        public static class CoursesBean {

            private String course_uuid;
            private String course_name;
            private String content;
            private String image_rul;
            /**
             * ratio is text, so a caller that needs a number must parse it and handle null or text
             * that isn't numeric.
             */
            private String ratio;

            public String getCourse_uuid() {
                return course_uuid;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getContent() {
                return content;
            }

            public String getImage_rul() {
                return image_rul;
            }

            public String getRatio() {
                return ratio;
            }
        }
    }
}
