/*
 * Read-only response shape with an int code and a bare list of type entries, each pairing a String
 * id with a type name; an unset code reads 0.
 */
package com.tz.tiziread.Bean.excellent;

import java.util.List;

public class ExcellentQueryTypeListBean {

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
