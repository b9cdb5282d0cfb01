/*
 * Holds an int code, a msg and a data value that is a plain String. It has the same three fields
 * as ResultBean but has no setter.
 */
package com.tz.tiziread.Bean;

public class TextBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
