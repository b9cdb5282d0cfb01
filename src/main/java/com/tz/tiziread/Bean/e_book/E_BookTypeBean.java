/*
 * Read-only response shape whose data is a bare list rather than a wrapping object; each entry
 * pairs a String id with a classification name.
 */
package com.tz.tiziread.Bean.e_book;

import java.util.List;

public class E_BookTypeBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String textClassify;

        public String getId() {
            return id;
        }

        public String getTextClassify() {
            return textClassify;
        }
    }
}
