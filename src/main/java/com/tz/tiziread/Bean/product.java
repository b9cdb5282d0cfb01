/*
 * Write-only order record of six String fields, each set through its own setter with no getter or
 * check, so unset fields stay null.
 */
package com.tz.tiziread.Bean;

public class product {

    private String appid;
    private String body;
    private String outTradeNo;
    private String productId;
    private String spbillCreateIp;
    private String totalFee;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSpbillCreateIp(String spbillCreateIp) {
        this.spbillCreateIp = spbillCreateIp;
    }

    /**
     * Text, so whatever unit and format the caller passes is kept as is; no conversion happens
     * here.
     */
    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
