/*
 * Holds an int code, a msg and a user record. The record mixes int fields (id, isAcitve) with
 * String fields, including years, access_token and user_id.
 */
package com.tz.tiziread.Bean;

public class UserInfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String nickName;
        private String userImg;
        private String sex;
        private String phone;
        private int isAcitve;
        private String createTime;
        /**
         * years is a String here but an int in UserMessageBean.DataBean.ReadingUserBean, so code
         * moving values between the two must convert.
         */
        private String years;
        private String access_token;
        /**
         * user_id is a String while id above it is an int, so the two cannot be compared without
         * converting one of them.
         */
        private String user_id;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getSex() {
            return sex;
        }

        public String getPhone() {
            return phone;
        }

        public int getIsAcitve() {
            return isAcitve;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getYears() {
            return years;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
