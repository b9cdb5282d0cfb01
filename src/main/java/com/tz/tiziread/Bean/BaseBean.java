/*
 * Carries an int code and a msg string; code reads 0 when unset.
 */
package com.tz.tiziread.Bean;

public class BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
