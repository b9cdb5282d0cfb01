/*
 * Carries a single userId string, exposed only through its getter.
 */
package com.tz.tiziread.Bean;

public class Base64_818Bean {

    private String userId;

    public String getUserId() {
        return userId;
    }
}
