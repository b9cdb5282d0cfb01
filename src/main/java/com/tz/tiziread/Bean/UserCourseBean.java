package com.tz.tiziread.Bean;

import java.util.List;

public class UserCourseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<SchoolBagRecommendListBean.DataBean.ListBean> list;

        public List<SchoolBagRecommendListBean.DataBean.ListBean> getList() {
            return list;
        }
    }
}
