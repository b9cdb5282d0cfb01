/*
 * Pairs an int code with an int data value; both read 0 when unset.
 */
package com.tz.tiziread.Bean;

public class FindUserLoginDaysBean {

    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
