/*
 * Wraps a record whose list holds rule entries. Each entry has a String rule and two ints,
 * numLimit and integralNum.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class ReadingInteraRuleListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Each int here reads 0 when never set, so a zero numLimit cannot be told apart from a
         * missing one by this class alone.
         */
        public static class ListBean {

            private String rule;
            private int numLimit;
            private int integralNum;

            public String getRule() {
                return rule;
            }

            public int getNumLimit() {
                return numLimit;
            }

            public int getIntegralNum() {
                return integralNum;
            }
        }
    }
}
