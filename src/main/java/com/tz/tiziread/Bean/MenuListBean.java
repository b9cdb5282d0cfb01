/*
 * Wraps a data object holding a list of CourseBean entries under course; either level may be null.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class MenuListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CourseBean> course;

        public List<CourseBean> getCourse() {
            return course;
        }
    }
}
