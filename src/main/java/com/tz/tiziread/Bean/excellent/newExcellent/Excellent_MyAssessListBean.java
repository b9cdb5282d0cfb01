/*
 * Read-only response for the user's own entries, nested as data, list, then entries made only of
 * Strings: upper-case NAME, author, cover image URL, chapter number and name, text and creation
 * time.
 */
package com.tz.tiziread.Bean.excellent.newExcellent;

import java.util.List;

public class Excellent_MyAssessListBean {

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

            /**
             * Unlike Excellent_AssessListBean entries, these carry course name, author and cover
             * but no nick name, phone or user image, so the two entry types are not
             * interchangeable.
             */
            private String NAME;
            private String author;
            private String cover_image_url;
            private String chapter;
            private String chapter_name;
            private String content;
            /**
             * Kept as text, so sorting by time needs parsing first.
             */
            private String create_time;

            public String getNAME() {
                return NAME;
            }

            public String getAuthor() {
                return author;
            }

            public String getCover_image_url() {
                return cover_image_url;
            }

            public String getChapter() {
                return chapter;
            }

            public String getChapter_name() {
                return chapter_name;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
