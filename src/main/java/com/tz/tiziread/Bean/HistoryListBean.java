/*
 * Holds a list of history entries, each describing a course by id, uuid, name, aurhor, content,
 * image_rul, an int time and an update_time string.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class HistoryListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String course_id;
        private String course_uuid;
        private String course_name;
        /**
         * Field and getter both use the aurhor spelling, as does the image_rul pair below; keep
         * each field and its getter in step if renamed.
         */
        private String aurhor;
        private String content;
        private String image_rul;
        /**
         * The only numeric field; it reads 0 when absent, while every string field reads null.
         */
        private int time;
        private String update_time;

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_uuid() {
            return course_uuid;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getAurhor() {
            return aurhor;
        }

        public String getContent() {
            return content;
        }

        public String getImage_rul() {
            return image_rul;
        }

        public int getTime() {
            return time;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
