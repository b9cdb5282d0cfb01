/*
 * Holds a list of records that each carry one url string. getData returns null when no list was
 * set, so callers must check before iterating.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class PoastPageBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
