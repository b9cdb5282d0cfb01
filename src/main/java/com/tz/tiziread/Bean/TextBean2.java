/*
 * Pairs an int code with a record of three Strings: content, phone and email. Every field is
 * read-only, and each reads null or 0 when never set.
 */
package com.tz.tiziread.Bean;

public class TextBean2 {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private String phone;
        private String email;

        public String getContent() {
            return content;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }
    }
}
