/*
 * Invisible entry point that the WeChat app calls back into. onCreate and onNewIntent hand the
 * incoming intent to the SDK and finish at once, and the SDK reports the result through onResp. A
 * failed response is only logged, and a successful share posts EVENT_Share on EventBus. A
 * successful login starts a background thread that trades the auth code for an access token and
 * openid, fetches the user profile with them, and posts EVENT_Login carrying the raw profile JSON.
 * Failures in that exchange are logged and no login event is posted.
 */
package com.tz.tiziread.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.app.Constants;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String WX_API = "https://api.weixin.qq.com";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so onNewIntent, which reuses this instance, can hand later intents to
        // the same object.
        api = WXAPIFactory.createWXAPI(this, Constants.APPID);
        api.handleIntent(getIntent(), this);
        // The screen closes straight away; the login exchange runs on its own thread and does not
        // need it.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled, denied and other non-OK codes stop here with only a log line.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            LogUtils.d("wechat resp " + resp.getType() + ": " + resp.errCode);
            return;
        }
        if (resp instanceof SendAuth.Resp) {
            final String code = ((SendAuth.Resp) resp).code;
            // Android does not allow network calls on the main thread, so the exchange runs on a
            // new thread.
            new Thread(() -> fetchUserInfo(code)).start();
        } else if (resp instanceof SendMessageToWX.Resp) {
            EventBus.getDefault().post(new EventMessage(Constants.EVENT_Share));
        }
    }

    private static void fetchUserInfo(String code) {
        OkHttpClient client = RetrofitUtils.CLIENT;
        try {
            // Both addresses pass through RetrofitUtils.redirect before parsing; HttpUrl then
            // appends and encodes the query parameters.
            HttpUrl tokenUrl = HttpUrl.get(RetrofitUtils.redirect(WX_API + "/sns/oauth2/access_token")).newBuilder()
                    .addQueryParameter("appid", Constants.APPID)
                    .addQueryParameter("secret", Constants.APPSECRET)
                    .addQueryParameter("code", code)
                    .addQueryParameter("grant_type", "authorization_code")
                    .build();
            JsonObject token = new Gson().fromJson(get(client, tokenUrl), JsonObject.class);
            // A reply without both fields, such as an error object, is logged and the login stops;
            // Gson also returns null for an empty body.
            if (token == null || !token.has("access_token") || !token.has("openid")) {
                LogUtils.d("wechat token: " + token);
                return;
            }
            HttpUrl infoUrl = HttpUrl.get(RetrofitUtils.redirect(WX_API + "/sns/userinfo")).newBuilder()
                    .addQueryParameter("access_token", token.get("access_token").getAsString())
                    .addQueryParameter("openid", token.get("openid").getAsString())
                    .build();
            EventBus.getDefault().post(new EventMessage(Constants.EVENT_Login, get(client, infoUrl)));
        } catch (IOException | RuntimeException e) {
            LogUtils.d("wechat login: " + e.getMessage());
        }
    }

    private static String get(OkHttpClient client, HttpUrl url) throws IOException {
        // try-with-resources closes the response, and with it the body, on every path.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status or a missing body becomes an IOException such as "HTTP 500", which
            // reaches fetchUserInfo's catch.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
