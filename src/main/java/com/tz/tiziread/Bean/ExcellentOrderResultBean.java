/*
 * Holds a result code and a data object with an order code string and a double order price.
 */
package com.tz.tiziread.Bean;

public class ExcellentOrderResultBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderCode;
        /**
         * Reads 0.0 when absent, never null.
         */
        private double orderPrice;

        public String getOrderCode() {
            return orderCode;
        }

        public double getOrderPrice() {
            return orderPrice;
        }
    }
}
