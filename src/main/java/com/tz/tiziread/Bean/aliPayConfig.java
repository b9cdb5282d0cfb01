/*
 * Write-only order record of three String fields, each set by its own setter with no check; the
 * total amount stays text in whatever format the caller passes.
 */
package com.tz.tiziread.Bean;

public class aliPayConfig {

    private String outTradeNo;
    private String subject;
    private String totalAmount;

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
