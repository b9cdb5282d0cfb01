/*
 * Holds a list of course records whose fields all use snake_case names and are all Strings,
 * including is_audition and time. The list is null if never set.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class QueryUserLikeListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String course_uuid;
        private String course_name;
        private String image_rul;
        private String voice_url;
        /**
         * is_audition is text rather than a boolean, so a caller has to compare its content and
         * decide how to treat null.
         */
        private String is_audition;
        private String time;

        public String getCourse_uuid() {
            return course_uuid;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getImage_rul() {
            return image_rul;
        }

        public String getVoice_url() {
            return voice_url;
        }

        public String getIs_audition() {
            return is_audition;
        }

        public String getTime() {
            return time;
        }
    }
}
