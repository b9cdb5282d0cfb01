/*
 * Wraps an int code around a record whose list holds entries of channel, integralNum and
 * createTime. All three entry fields are Strings, and nothing here assigns them, so each reads
 * null until set by reflection.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class PointListDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String channel;
            /**
             * integralNum is a String here but an int in several other beans, so a caller that
             * needs a number must parse it and handle text that isn't numeric.
             */
            private String integralNum;
            private String createTime;

            public String getChannel() {
                return channel;
            }

            public String getIntegralNum() {
                return integralNum;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
