/*
 * Holds an int code, a msg and a record whose only member is readingUser. Unlike
 * UserMessageBean.DataBean, this record has no serviceBaseinfo or serviceStock.
 */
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

        /** The same user record as getUserMsg answers with. */
        public static class ReadingUserBean extends UserMessageBean.DataBean.ReadingUserBean {
        }
    }
}
