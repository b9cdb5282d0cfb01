/*
 * Drives the account screens from the Mine tab through phone-code, WeChat and Alipay sign-in and
 * the agreement pages. Each test checks both what the screens show and what the in-process server
 * recorded in state(). weChatAnswers and alipayAnswers inject each platform's reply, because
 * neither client runs under the test. bind completes the phone binding that both social flows
 * reach for a new account. Every read of state() sits in a block synchronized on it. The second
 * sign-in in each social test first clears SPUtils, so the app has to recognise the account from
 * the server's records alone.
 */
package com.tz.tiziread.Ui.Activity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Home.VipActivity;
import com.tz.tiziread.Ui.Fragment.MineFragment;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.app.Constants;
import com.tz.tiziread.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class LoginTest extends AccountJobs {

    @Test
    public void phoneLoginSendsACodeChecksItAndOpensTheMineTabLoggedIn() {
        LoginActivity login = loginFromMineTab();
        EditText phone = login.findViewById(R.id.edt_phonenumber);
        // Ten digits fail the format check before the agreement box matters. The eleven-digit
        // number then fails only because the box is still unchecked, and the third tap succeeds.
        phone.setText("1391234567");
        click(login, R.id.btn_login);
        assertEquals("手机号格式错误", toast());
        phone.setText("13912345678");
        click(login, R.id.btn_login);
        assertEquals("请阅读并勾选下方协议", toast());
        click(login, R.id.check);
        click(login, R.id.btn_login);

        // By the time the code screen's toast is read, the server has stored a code for the number
        // in state().codes, keyed by phone.
        VerifyCodeActivity verify = follow(login, VerifyCodeActivity.class);
        assertTrue(text(verify).contains("已发送至手机13912345678"));
        assertEquals("验证码发送成功", toast());
        String code;
        synchronized (state()) {
            code = state().codes.get("13912345678");
        }
        // The second child of the code view is the EditText that takes the digits. Setting its
        // text and then settling is enough for the screen to check the code, with no further tap.
        EditText digits = (EditText) ((ViewGroup) verify.findViewById(R.id.verify_code_view)).getChildAt(1);
        // Picks a code that is certainly wrong: if the server chose 000000 the test types 111111,
        // and otherwise it types 000000.
        digits.setText(code.equals("000000") ? "111111" : "000000");
        settle();
        assertEquals("验证失败", toast());
        digits.setText(code);
        settle();

        MainActivity main = follow(verify, MainActivity.class);
        String userId = SPUtils.getData(main, Constants.USERID);
        assertEquals("13912345678", SPUtils.getData(main, Constants.Phone));
        // Page 3 of the pager is the Mine tab, the same position that mineTab taps in the bottom
        // bar.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.sv)).getCurrentItem());
        // The number is shown masked, keeping the first three and last four digits: 13912345678
        // becomes 139****5678.
        assertTrue(text(main), text(main).contains("139****5678"));
        synchronized (state()) {
            // On the server, the user holds the phone, exactly one device is registered for that
            // id, and the id is in the active set.
            assertEquals("13912345678", state().users.get(Integer.parseInt(userId)).phone);
            assertEquals(1, state().devices.get(Integer.parseInt(userId)).size());
            assertTrue(state().actives.contains(Integer.parseInt(userId)));
        }
    }

    /** On BindPhoneNumberActivity: asks for a code for the phone, types the code the server sent, binds. */
    MainActivity bind(BindPhoneNumberActivity bind, String phone) {
        ((EditText) bind.findViewById(R.id.edt_phonenumber)).setText(phone);
        // text_version_time is the control that asks for a code on this screen. The code is then
        // copied from state().codes under the same phone.
        click(bind, R.id.text_version_time);
        synchronized (state()) {
            ((EditText) bind.findViewById(R.id.edt_code)).setText(state().codes.get(phone));
        }
        click(bind, R.id.btn_bind);
        assertEquals("绑定成功", toast());
        return follow(bind, MainActivity.class);
    }

    /** What WeChat's app does once the user agrees: hands WXEntryActivity the auth response with its code. */
    void weChatAnswers(LoginActivity login, String code) {
        // Serialises the response with the SDK's own toBundle and addresses it to this app's
        // package, with the appid URI and message token, so WXEntryActivity receives it as a real
        // reply.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.content = "weixin://sendresp?appid=" + Constants.APPID;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(login, args);
        follow(login, WXEntryActivity.class);
        // Confirmation comes asynchronously. Up to 50 settle rounds run until the success toast
        // shows, and the caller asserts it afterwards.
        for (int i = 0; i < 50 && !"微信授权成功".equals(toast()); i++) {
            settle();
        }
    }

    @Test
    public void weChatLoginWithoutAPhoneBindsOneThenLogsStraightIn() throws Exception {
        LoginActivity login = loginFromMineTab();
        click(login, R.id.check);
        click(login, R.id.img_wechat);
        // No WeChat client is installed under the test, so the tap ends at this toast and the
        // reply is injected next.
        assertEquals("您还未安装微信客户端", toast());

        weChatAnswers(login, "wx0001");
        assertEquals("微信授权成功", toast());
        // A new openid has no phone on the server yet, so the app leads to
        // BindPhoneNumberActivity.
        MainActivity main = bind(follow(login, BindPhoneNumberActivity.class), "13912340001");
        int id = Integer.parseInt(SPUtils.getData(main, Constants.USERID));
        // The backend builds both values from the code: wx0001 gives the nickname 微信用户wx0001 and
        // the openid owx0001.
        assertEquals("微信用户wx0001", SPUtils.getData(main, Constants.NICKNAME));
        synchronized (state()) {
            assertEquals("13912340001", state().users.get(id).phone);
            assertEquals("owx0001", state().users.get(id).openid);
        }

        // Clearing the stored prefs logs the app out locally. The same code now matches an account
        // that has a phone, so the app goes straight to MainActivity, LoginActivity finishes, and
        // the user id is the same one as before.
        SPUtils.clear(login);
        weChatAnswers(login, "wx0001");
        follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(id + "", SPUtils.getData(login, Constants.USERID));
    }

    /** Hands LoginActivity's handler the result that Alipay's AuthTask gives after the user agrees. */
    void alipayAnswers(LoginActivity login, String authCode) throws Exception {
        // Reads the private handler by reflection and posts the result map to it as message 2. The
        // settle that follows lets the app act on it.
        java.lang.reflect.Field f = LoginActivity.class.getDeclaredField("mHandler");
        f.setAccessible(true);
        Handler h = (Handler) f.get(login);
        h.sendMessage(h.obtainMessage(2, Map.of("resultStatus", "9000", "memo", "",
                "result", "success=true&result_code=200&app_id=2021000000000000&auth_code=" + authCode + "&user_id=2088000000000001")));
        settle();
    }

    @Test
    public void alipayLoginRefusedHereThenBindsAPhoneThenLogsStraightIn() throws Exception {
        LoginActivity login = loginFromMineTab();
        click(login, R.id.check);
        click(login, R.id.img_ali);
        // The refusal arrives asynchronously, so up to 50 rounds run until any toast appears.
        for (int i = 0; i < 50 && toast() == null; i++) {
            settle();
        }
        assertEquals("支付宝授权登录失败", toast());

        alipayAnswers(login, "ali0001");
        assertEquals("支付宝授权登录成功", toast());
        MainActivity main = bind(follow(login, BindPhoneNumberActivity.class), "13912340002");
        int id = Integer.parseInt(SPUtils.getData(main, Constants.USERID));
        synchronized (state()) {
            assertEquals("13912340002", state().users.get(id).phone);
            assertEquals("ali0001", state().users.get(id).aliUserId);
        }

        SPUtils.clear(login);
        alipayAnswers(login, "ali0001");
        follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(id + "", SPUtils.getData(login, Constants.USERID));

        // An empty auth code ends in the failure toast.
        alipayAnswers(login, "");
        assertEquals("支付宝授权失败", toast());
    }

    /** Taps the link on a screen, and checks the agreement page it opens: its title, and the text the page it loads holds. */
    void agreement(Activity from, int link, String title, String text) throws Exception {
        click(from, link);
        Xieyi2Activity page = follow(from, Xieyi2Activity.class);
        assertEquals(title, ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        String url = Shadows.shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // Fetches the loaded URL with the app's own OkHttp client. The check proves the URL is on
        // the test backend and that the page holds the expected heading. try-with-resources closes
        // the response.
        try (Response loaded = RetrofitUtils.CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(url, url.startsWith(backend.url()) && loaded.body().string().contains(text));
        }
        Toolbar bar = page.findViewById(R.id.toolbar);
        // Clicks each ImageButton child of the toolbar, which is where the back arrow sits.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                click(bar.getChildAt(i));
            }
        }
        assertTrue("the back arrow leaves", page.isFinishing());
    }

    @Test
    public void theAgreementsOpenFromTheLoginAndVipScreens() throws Exception {
        LoginActivity login = loginFromMineTab();
        agreement(login, R.id.text_xieyi, "用户服务协议", "<h3>用户服务协议</h3>");
        agreement(login, R.id.text_xieyi2, "用户隐私声明", "<h3>用户隐私声明</h3>");

        // The VIP entry asks for a login when logged out, so the test logs in and opens the tab
        // afresh before tapping it.
        login("13900000003");
        MineFragment mine = mineTab();
        click(mine.getView().findViewById(R.id.govip));
        agreement(follow(mine.getActivity(), VipActivity.class), R.id.text_xieyi3, "梯子约读", "<h3>会员服务协议</h3>");
    }
}
