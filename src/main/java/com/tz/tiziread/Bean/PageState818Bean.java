/*
 * Wraps one nested record that holds an int status and a String price. Nothing in this code
 * assigns either field, so status reads 0 and price reads null unless something sets them by
 * reflection.
 */
package com.tz.tiziread.Bean;

public class PageState818Bean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private String price;

        public int getStatus() {
            return status;
        }

        public String getPrice() {
            return price;
        }
    }
}
