package com.tz.tiziread.Bean;

public class UserMessage {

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

        private ReadingUserBean readingUser;

        public ReadingUserBean getReadingUser() {
            return readingUser;
        }

        public static class ReadingUserBean {

            private String nickName;
            private String userImg;
            private String phone;
            private int isAcitve;
            private String acitveTime;
            private int years;
            private int quarters;
            private int months;
            private String agencyinfoId;

            public String getNickName() {
                return nickName;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getPhone() {
                return phone;
            }

            public int getIsAcitve() {
                return isAcitve;
            }

            public String getAcitveTime() {
                return acitveTime;
            }

            public int getYears() {
                return years;
            }

            public int getQuarters() {
                return quarters;
            }

            public int getMonths() {
                return months;
            }

            public String getAgencyinfoId() {
                return agencyinfoId;
            }
        }
    }
}
