/*
 * Holds only an int code, which reads 0 if never set.
 */
package com.tz.tiziread.Bean;

public class UserSettingBean {

    private int code;

    public int getCode() {
        return code;
    }
}
