/*
 * Holds two string values, tibi and rmb; nothing parses or checks them, so callers convert before
 * any arithmetic.
 */
package com.tz.tiziread.Bean;

public class RechargePayBean {

    private String tibi;
    private String rmb;

    public String getTibi() {
        return tibi;
    }

    public void setTibi(String tibi) {
        this.tibi = tibi;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }
}
