/*
 * Shared constants and two lookup helpers. They include the WeChat app id and secret used by the
 * SDK and by the OAuth calls in WXEntryActivity, and key strings for stored values. There are also
 * action strings carried by EventMessage over EventBus, the agreement, VIP and privacy page
 * addresses, and a few mutable static fields. waystyle and PointType turn numeric code strings
 * into Chinese display labels, with a generic label as the fallback.
 */
package com.tz.tiziread.app;

import android.app.Activity;

public class Constants {

    public static final String APPID = "wx0a1b2c3d4e5f6a7b";
    public static final String APPSECRET = "00000000000000000000000000000000";

    /**
     * Key strings; USERID is the SPUtils key whose stored value ZhuXiaoDialog sends with
     * deleteData.
     */
    public static final String USERID = "userid";
    public static final String Phone = "phone";
    public static final String NICKNAME = "nickname";
    public static final String HEADIOCN = "headicon";
    public static final String SEX = "sex";
    public static final String isAcitve = "isActive";
    public static final String AgencyinfoId = "agencyinfoId";
    public static final String BAGFLAG = "bagflag";
    public static final String VIPTIME = "viptime";
    public static final String VipYears = "vipyears";
    public static final String AudioMessage = "audioMessage";
    public static final String PlayerState = "playerState";
    public static final String JINPINKE = "jinpinke";

    public static final String UUID = "uuid";
    public static final String BOOKNAME = "bookname";
    public static final String EXCELLENTCOURSE_ID = "excellentcourse_id";
    public static final String EXCELLENTCOURSE_CONTENT = "excellentcourse_content";
    public static final String EXCELLENTCOURSE_TITLE = "excellentcourse_title";
    public static final String EXCELLENTCOURSE_URL = "excellentcourse_url";
    public static final String FromWhere = "From";
    public static final String MineFragment = "MineFragment";
    public static final String HomeFragment = "HomeFragment";

    /**
     * Event names for EventMessage: WXEntryActivity posts EVENT_Share after a successful share and
     * EVENT_Login with the user info JSON. EVENT_SUCCESS is the payload of EVENT_ONLINE_PAY when a
     * payment succeeds.
     */
    public static final String MESSAGE = "com.tiziread.event.message";
    public static final String EVENT_SUCCESS = "com.tiziread.event.success";
    public static final String REFRUSH = "com.tiziread.event.refresh";
    public static final String CHANGBOOK = "com.tiziread.event.changebook";
    public static final String SINGNAME = "com.tiziread.event.singname";
    public static final String EVENT_Typechange = "com.tiziread.event.typechange";
    public static final String EVENT_Login = "com.tiziread.event.login";
    public static final String EVENT_Share = "com.tiziread.event.share";
    public static final String EVENT_ONLINE_PAY = "com.tiziread.event.onlinepay";
    public static final String EXCELLENT_COURSE_PAY = "com.tiziread.event.excellentcoursepay";

    public static final String XIEYI = "https://api.example:8080/tizireading/html/agreement.html";
    public static final String VIP = "https://api.example:8080/tizireading/html/vip.html";
    public static final String YINSI = "https://api.example:8080/tizireading/html/privacy.html";

    /**
     * Unlike the rest, these static fields are not final and can change at run time.
     */
    public static boolean playVideo = true;
    public static boolean HAVE_VOLUME = true;

    public static Activity activity;
    public static Activity activity2;

    /**
     * Exact string match: "1" gives the account top-up label, "2" the open-membership label, and
     * anything else, null included, the generic one. Calling equals on the literal handles null.
     */
    public static String waystyle(String wayStyle) {
        if ("1".equals(wayStyle)) {
            return "账户充值";
        } else if ("2".equals(wayStyle)) {
            return "开通会员";
        }
        return "其他";
    }

    public static String PointType(String channel) {
        // This check is needed because a switch on a null String throws NullPointerException.
        if (channel == null) {
            return "其他";
        }
        // Codes "1" to "6" map to sign-in, share, registration, inviting friends, exercise and
        // points exchange; any other value gets the generic label.
        switch (channel) {
            case "1":
                return "签到";
            case "2":
                return "分享";
            case "3":
                return "注册";
            case "4":
                return "邀请好友";
            case "5":
                return "运动";
            case "6":
                return "积分兑换";
            default:
                return "其他";
        }
    }
}
