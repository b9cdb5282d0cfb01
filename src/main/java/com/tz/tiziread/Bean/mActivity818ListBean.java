/*
 * Read-only response with an int code and a bare list of entries, each holding a nick name, phone,
 * user image, a bargain count and a creation time.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class mActivity818ListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nick_name;
        private String phone;
        private String user_img;
        /**
         * The count is a String, so parse it before summing or sorting; it reads null when unset.
         */
        private String bargain_num;
        private String create_time;

        public String getNick_name() {
            return nick_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getUser_img() {
            return user_img;
        }

        public String getBargain_num() {
            return bargain_num;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
