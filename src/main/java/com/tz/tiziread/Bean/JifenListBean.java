/*
 * Wraps a list whose nested DataBean adds nothing to SecondLevelBean.DataBean, so entries have
 * only inherited members.
 */
package com.tz.tiziread.Bean;

import com.tz.tiziread.Bean.shop.SecondLevelBean;

import java.util.List;

public class JifenListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends SecondLevelBean.DataBean {
    }
}
