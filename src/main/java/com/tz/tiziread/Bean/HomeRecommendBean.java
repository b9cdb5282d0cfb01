/*
 * Wraps a list of CourseBean entries under data, null until filled.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class HomeRecommendBean {

    private List<CourseBean> data;

    public List<CourseBean> getData() {
        return data;
    }
}
