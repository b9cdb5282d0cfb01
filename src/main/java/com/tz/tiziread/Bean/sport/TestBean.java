/*
 * Holds a reply with a code, a message and a string payload; only the payload has a getter.
 */
package com.tz.tiziread.Bean.sport;

public class TestBean {

    private int code;
    private String msg;
    private String data;

    public String getData() {
        return data;
    }
}
