/*
 * Read-only list of the user's courses with an int code, nested as data, list, then entries
 * holding an int course_id, upper-case NAME, text, author, cover URL and an int format.
 */
package com.tz.tiziread.Bean.excellent.newExcellent;

import java.util.List;

public class Excellent_MyCourseBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Snake case here, while Excellent_CourseHistory_Bean uses courseId, so the getter is
             * getCourse_id; an unset value reads 0.
             */
            private int course_id;
            private String NAME;
            private String content;
            private String author;
            private String cover_image_url;
            private int format;

            public int getCourse_id() {
                return course_id;
            }

            public String getNAME() {
                return NAME;
            }

            public String getContent() {
                return content;
            }

            public String getAuthor() {
                return author;
            }

            public String getCover_image_url() {
                return cover_image_url;
            }

            public int getFormat() {
                return format;
            }
        }
    }
}
