/*
 * Read-only response with an int code and a bare list of live types, each an int id with a name;
 * Excellent_TypeListBean uses String ids for the same shape.
 */
package com.tz.tiziread.Bean.live;

import java.util.List;

public class LiveTypeBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String typeName;

        public int getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
