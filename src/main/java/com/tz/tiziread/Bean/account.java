/*
 * Write-only record of four String fields, each set through its own setter with no getter, check
 * or default, so a field left unset stays null.
 */
package com.tz.tiziread.Bean;

public class account {

    private String userId;
    private String TMoney;
    private String wayStyle;
    private String createTime;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTMoney(String TMoney) {
        this.TMoney = TMoney;
    }

    public void setWayStyle(String wayStyle) {
        this.wayStyle = wayStyle;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
