/*
 * Holds a reply whose payload is a plain string; only the code and that string have getters.
 */
package com.tz.tiziread.Bean.sport;

public class DefaultStringBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
