/*
 * Holds a reply whose data is a list of types. Each type has an int id, a type name and its own
 * list of goods, and every level exposes its fields read-only.
 */
package com.tz.tiziread.Bean.shop;

import java.util.List;

public class SecondLevelBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String typeName;
        /**
         * Nothing initializes this list, so it can be null, and callers should check before
         * iterating.
         */
        private List<IntegralGood> integralGoods;

        public int getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public List<IntegralGood> getIntegralGoods() {
            return integralGoods;
        }

        /**
         * A good here carries one price string, an integral count and an image URL. Unlike
         * BookBean's item, it has no stock count and no detail URL.
         */
        public static class IntegralGood {

            private int id;
            private String goodName;
            private String goodIntroduce;
            private String goodRealPrice;
            private int integralNum;
            private String imgUrl;

            public int getId() {
                return id;
            }

            public String getGoodName() {
                return goodName;
            }

            public String getGoodIntroduce() {
                return goodIntroduce;
            }

            public String getGoodRealPrice() {
                return goodRealPrice;
            }

            public int getIntegralNum() {
                return integralNum;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
