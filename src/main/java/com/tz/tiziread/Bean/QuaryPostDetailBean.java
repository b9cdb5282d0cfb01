/*
 * Pairs an int code with a list of records that each hold one posterUrl string. Both the list and
 * each posterUrl are null if never set.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class QuaryPostDetailBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String posterUrl;

        public String getPosterUrl() {
            return posterUrl;
        }
    }
}
