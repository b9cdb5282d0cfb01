/*
 * Holds an int code and a record with sign-in data. integralNum, signDays and nums are ints, while
 * signLastDays and status are Strings, so these values are read in different ways.
 */
package com.tz.tiziread.Bean;

public class SigninBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int integralNum;
        private int signDays;
        /**
         * signLastDays is text even though signDays beside it is an int, so a caller must parse it
         * rather than use it as a count.
         */
        private String signLastDays;
        private int nums;
        private String status;

        public int getIntegralNum() {
            return integralNum;
        }

        public int getSignDays() {
            return signDays;
        }

        public String getSignLastDays() {
            return signLastDays;
        }

        public int getNums() {
            return nums;
        }

        public String getStatus() {
            return status;
        }
    }
}
