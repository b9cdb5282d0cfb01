/*
 * Holds a reply made of a status code, a message and one shop item. Only the item can be read,
 * through getData, and the item's own fields have getters but no setters.
 */
package com.tz.tiziread.Bean.shop;

import java.io.Serializable;

public class BookBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, so one item can travel in an Intent or Bundle. No constructor or setter is
     * shown, so its fields are set only by deserialization.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String goodName;
        private String goodIntroduce;
        /**
         * Both prices are kept as strings, so any arithmetic needs parsing first. The integral
         * count is a separate int.
         */
        private String goodPrice;
        private String goodRealPrice;
        private int integralNum;
        private int stockNum;
        private String imgUrl;
        private String goodDetailUrl;

        public int getId() {
            return id;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getGoodIntroduce() {
            return goodIntroduce;
        }

        public String getGoodPrice() {
            return goodPrice;
        }

        public String getGoodRealPrice() {
            return goodRealPrice;
        }

        public int getIntegralNum() {
            return integralNum;
        }

        public int getStockNum() {
            return stockNum;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getGoodDetailUrl() {
            return goodDetailUrl;
        }
    }
}
