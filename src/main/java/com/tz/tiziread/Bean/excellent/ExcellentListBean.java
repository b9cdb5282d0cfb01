/*
 * Read-only response shape exposing an int code and a data object whose list holds series entries,
 * each with a String id, name, content and URL.
 */
package com.tz.tiziread.Bean.excellent;

import java.util.List;

public class ExcellentListBean {

    private int code;
    private String msg;
    private DataBean data;

    /**
     * Reads 0 when unset, so a caller testing the code cannot tell a missing value from an
     * explicit 0.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String series_name;
            private String series_content;
            private String series_url;

            public String getId() {
                return id;
            }

            public String getSeries_name() {
                return series_name;
            }

            public String getSeries_content() {
                return series_content;
            }

            public String getSeries_url() {
                return series_url;
            }
        }
    }
}
