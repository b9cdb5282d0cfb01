/*
 * Wraps a record whose list holds exchange entries: goods name and image, an int integralNum, a
 * String priceNum, status, createTime, and phone, address and courier details. Every field is
 * read-only through getters, and nothing in the class assigns them.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class QueryExchangeListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String goodName;
            private String imgUrl;
            /**
             * integralNum is an int while priceNum beside it is a String, so a caller must treat
             * the two differently, parsing only priceNum.
             */
            private int integralNum;
            private String priceNum;
            /**
             * status is a String, so comparisons must use equals rather than ==, and a missing
             * value is null rather than 0.
             */
            private String status;
            private String createTime;
            private String phone;
            private String address;
            private String courierName;
            private String courierNumber;

            public String getGoodName() {
                return goodName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getIntegralNum() {
                return integralNum;
            }

            public String getPriceNum() {
                return priceNum;
            }

            public String getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }

            public String getCourierName() {
                return courierName;
            }

            public String getCourierNumber() {
                return courierNumber;
            }
        }
    }
}
