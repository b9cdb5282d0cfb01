/*
 * Holds an int code and a data value that is a plain String.
 */
package com.tz.tiziread.Bean;

public class VersionCodeResultBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
