/*
 * Holds a code and a data object with a sum string and two lists of account records, upAccounts
 * and dowAccount, whose entries share the same three string fields: wayStyle, TMoney and
 * createTime.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class MyAccountBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as a string, not a number, so any arithmetic needs parsing first.
         */
        private String sum;
        private List<UpAccountsBean> upAccounts;
        private List<DowAccountBean> dowAccount;

        public String getSum() {
            return sum;
        }

        public List<UpAccountsBean> getUpAccounts() {
            return upAccounts;
        }

        public List<DowAccountBean> getDowAccount() {
            return dowAccount;
        }

        public static class UpAccountsBean {

            private String wayStyle;
            private String TMoney;
            private String createTime;

            public String getWayStyle() {
                return wayStyle;
            }

            public String getTMoney() {
                return TMoney;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        /**
         * Same fields as UpAccountsBean but a separate type, so one list cannot be passed where
         * the other list type is expected.
         */
        public static class DowAccountBean {

            private String wayStyle;
            private String TMoney;
            private String createTime;

            public String getWayStyle() {
                return wayStyle;
            }

            public String getTMoney() {
                return TMoney;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
