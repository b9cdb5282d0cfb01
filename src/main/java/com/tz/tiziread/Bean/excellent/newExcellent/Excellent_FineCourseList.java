/*
 * Read-only page of courses: data wraps a list of Excellent_DetailBean, and
 * Excellent_HotCourse_ListBean extends this class unchanged.
 */
package com.tz.tiziread.Bean.excellent.newExcellent;

import java.util.List;

public class Excellent_FineCourseList {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<Excellent_DetailBean> list;

        public List<Excellent_DetailBean> getList() {
            return list;
        }
    }
}
