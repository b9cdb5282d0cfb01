/*
 * Wraps one record of two ints, joinDays and num. Both read 0 if never set, and a missing record
 * makes getData return null.
 */
package com.tz.tiziread.Bean;

public class QueryAchievementBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int joinDays;
        private int num;

        public int getJoinDays() {
            return joinDays;
        }

        public int getNum() {
            return num;
        }
    }
}
