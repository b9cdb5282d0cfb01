/*
 * Wraps one record of a rule string and two ints, nowNum and numLimit. This class enforces no
 * relation between them, so nowNum may be above numLimit, and both read 0 if never set.
 */
package com.tz.tiziread.Bean;

public class ReadingInterPointDetailData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String rule;
        private int nowNum;
        private int numLimit;

        public String getRule() {
            return rule;
        }

        public int getNowNum() {
            return nowNum;
        }

        public int getNumLimit() {
            return numLimit;
        }
    }
}
