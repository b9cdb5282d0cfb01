package com.tz.tiziread.Bean.live;

import java.util.List;

public class LiveAppointMentBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<LiveDetailBean> list;

        public List<LiveDetailBean> getList() {
            return list;
        }
    }
}
