/*
 * Read-only history response nested as data, list, then entries mixing an int courseId and format
 * with String text, image URL, chapter, update time and status. The int fields read 0 and the
 * String fields null when unset.
 */
package com.tz.tiziread.Bean.excellent.newExcellent;

import java.util.List;

public class Excellent_CourseHistory_Bean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int courseId;
            /**
             * Upper case, unlike the other fields; its getter is getNAME, so a search for getName
             * will not find it.
             */
            private String NAME;
            private String content;
            private String author;
            private String cover_image_url;
            private int format;
            private String chapter;
            private String chapter_name;
            private String update_time;
            /**
             * A String status rather than a number or boolean, so callers compare text.
             */
            private String is_status;

            public int getCourseId() {
                return courseId;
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

            public String getChapter() {
                return chapter;
            }

            public String getChapter_name() {
                return chapter_name;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getIs_status() {
                return is_status;
            }
        }
    }
}
