/*
 * Holds an int code and a record with three parts: the reading user, a service base info of int id
 * and String status, and a service stock of one int ecardStock. Each part is null if never set, so
 * callers check each one before reading its fields.
 */
package com.tz.tiziread.Bean;

public class UserMessageBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ReadingUserBean readingUser;
        private ServiceBaseinfoBean serviceBaseinfo;
        private ServiceStockBean serviceStock;

        public ReadingUserBean getReadingUser() {
            return readingUser;
        }

        public ServiceBaseinfoBean getServiceBaseinfo() {
            return serviceBaseinfo;
        }

        public ServiceStockBean getServiceStock() {
            return serviceStock;
        }

        /**
         * UserMessage.DataBean.ReadingUserBean extends this class, so any field or method added
         * here appears there as well.
         */
        public static class ReadingUserBean {

            private int id;
            private String nickName;
            private String userImg;
            private String sex;
            private String phone;
            private String createTime;
            private int isAcitve;
            private String acitveTime;
            /**
             * years, quarters and months are ints, so each reads 0 when never set.
             */
            private int years;
            private int quarters;
            private int months;
            private String agencyinfoId;
            /**
             * The boolean getter follows the is-prefix form, isExcellen, and the field reads false
             * when never set.
             */
            private boolean excellen;

            public int getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            /**
             * nickName, userImg and sex are the only fields with setters, so a caller can update
             * just these three in place after reading.
             */
            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getPhone() {
                return phone;
            }

            public String getCreateTime() {
                return createTime;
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

            public boolean isExcellen() {
                return excellen;
            }
        }

        public static class ServiceBaseinfoBean {

            private int id;
            private String status;

            public int getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }
        }

        /**
         * ecardStock is an int and reads 0 when never set, so an absent stock looks the same as an
         * empty one.
         */
        public static class ServiceStockBean {

            private int ecardStock;

            public int getEcardStock() {
                return ecardStock;
            }
        }
    }
}
