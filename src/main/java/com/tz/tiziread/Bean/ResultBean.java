/*
 * Holds an int code, a msg and a data value that is a plain String, not a nested record.
 */
package com.tz.tiziread.Bean;

public class ResultBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    /**
     * setCode is the only setter, so code is the one field that can change after reading; msg and
     * data stay as they were set.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
