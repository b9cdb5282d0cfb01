/*
 * Holds a list of entries, each with a name, phone and address string; only getters exist, so
 * values arrive only by direct field access.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class AddressBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String phone;
        private String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }
}
