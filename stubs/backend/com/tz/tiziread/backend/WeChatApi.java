// Stand-in for WeChat's sign-in service (the open platform's sns/oauth2/access_token and sns/userinfo), served by the backend stand-in.
package com.tz.tiziread.backend;

import java.util.Map;

class WeChatApi extends Api {

    WeChatApi(State s, Map<String, Backend.Route> routes) {
        super(s, routes);
        on(this::accessToken, "/sns/oauth2/access_token");
        on(this::userInfo, "/sns/userinfo");
    }

    /** Trades the code that WeChat's app handed back for a token and the openid made from the code. */
    Object accessToken(Backend.Req r) {
        String code = r.s("code");
        if (code.isEmpty() || r.s("appid").isEmpty() || !r.s("grant_type").equals("authorization_code")) {
            return map("errcode", 40029, "errmsg", "invalid code");
        }
        String token = uuid();
        s.wxTokens.put(token, "o" + code);
        return map("access_token", token, "openid", "o" + code);
    }

    Object userInfo(Backend.Req r) {
        String openid = s.wxTokens.get(r.s("access_token"));
        if (openid == null || !openid.equals(r.s("openid"))) {
            return map("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
        }
        return map("openid", openid, "nickname", "微信用户" + openid.substring(1), "sex", 0, "language", "zh_CN", "city", "",
                "province", "", "country", "CN", "headimgurl", "", "unionid", "u" + openid.substring(1));
    }
}
