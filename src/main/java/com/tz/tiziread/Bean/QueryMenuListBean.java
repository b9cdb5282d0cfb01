/*
 * Holds a list of records that each pair a String id with a typeName. The id is text, not a
 * number, and both fields are null if never set.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class QueryMenuListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String typeName;

        public String getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
