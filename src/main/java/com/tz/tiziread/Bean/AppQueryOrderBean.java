/*
 * Carries one trade_state string, exposed only through its getter.
 */
package com.tz.tiziread.Bean;

public class AppQueryOrderBean {

    private String trade_state;

    public String getTrade_state() {
        return trade_state;
    }
}
