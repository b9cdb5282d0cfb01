/*
 * Holds a list of banner entries, each holding a banner_url and a course_uuid string; the list
 * stays null until filled by field access.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class BannerResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String course_uuid;
        private String banner_url;

        public String getCourse_uuid() {
            return course_uuid;
        }

        public String getBanner_url() {
            return banner_url;
        }
    }
}
