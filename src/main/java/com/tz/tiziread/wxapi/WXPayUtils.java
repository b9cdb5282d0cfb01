/*
 * Launches a WeChat payment from order fields that were prepared and signed before reaching this
 * code. The caller fills a WXPayBuilder through its setters and wraps it in WXPayUtils. It then
 * calls toWXPayNotSign, which copies each field into a PayReq and sends it through the SDK. No
 * signing happens here: the sign value is passed on exactly as given, and the reply arrives in
 * WXPayEntryActivity.
 */
package com.tz.tiziread.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tz.tiziread.Utils.ToastUtil;

public class WXPayUtils {

    private final WXPayBuilder builder;

    public WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    public void toWXPayNotSign(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, builder.appId, true);
        // Without the WeChat app installed, the user gets a toast and no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(context, "您还未安装微信客户端");
            return;
        }
        // The app is registered with the builder's app id before the request goes out.
        api.registerApp(builder.appId);
        PayReq req = new PayReq();
        req.appId = builder.appId;
        // Builder fields that were never set stay null and are copied into the request as null.
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        req.sign = builder.sign;
        api.sendReq(req);
    }

    /**
     * A plain holder whose fields match PayReq one to one; it has setters only, and the outer
     * class reads its private fields directly.
     */
    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
