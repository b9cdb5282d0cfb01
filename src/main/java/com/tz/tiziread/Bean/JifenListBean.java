package com.tz.tiziread.Bean;

import java.util.List;

public class JifenListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String typeName;
        private List<IntegralGoodsBean> integralGoods;

        public int getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public List<IntegralGoodsBean> getIntegralGoods() {
            return integralGoods;
        }

        public static class IntegralGoodsBean {
        }
    }
}
