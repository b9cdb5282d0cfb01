/*
 * Exercises the VIP area from the Mine tab: the plans page, buying a plan by Alipay or WeChat,
 * refused scan and activation codes, and pay pages that sign the user out once another device has
 * signed in. No payment can complete here. A test therefore marks a backend order paid, posts an
 * online-pay success EventMessage on EventBus, and lets the app poll until the grant shows. Orders
 * and VIP status are read from the backend state, and isVip() reads it under the state's lock.
 */
package com.tz.tiziread.Ui.Activity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.activity.CaptureActivity;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Home.VipActivity;
import com.tz.tiziread.Ui.Fragment.MineFragment;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.app.Constants;
import com.tz.tiziread.backend.State;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

public class VipJobsTest extends UserJobs {

    private VipActivity vipPage(MineFragment mine) {
        click(mine, R.id.govip);
        return follow(mine.requireActivity(), VipActivity.class);
    }

    private boolean isVip(String uid) {
        synchronized (state()) {
            return state().isVip(state().users.get(Integer.parseInt(uid)));
        }
    }

    @Test
    public void vipPageShowsStatusPlansAndAgreement() {
        login("13800000001");
        VipActivity vip = vipPage(mine());
        String page = text(vip);
        // The user is not a member yet, and the yearly plan at 388 is selected first.
        assertTrue(page, page.contains("您还不是会员") && page.contains("388\n/年\n立即开通"));

        // The second plan is quarterly at 108 and the third is monthly at 40.
        click(vip, R.id.linear_price2);
        assertTrue(text(vip).contains("108\n/季"));
        click(vip, R.id.linear_price3);
        assertTrue(text(vip).contains("40\n/月"));

        click(vip, R.id.text_xieyi3);
        assertTrue(text(follow(vip, Xieyi2Activity.class)).contains("梯子约读"));
    }

    @Test
    public void buyingAMonthLeavesTheOrderUnpaidUntilATestPaysItThenGrantsAndShowsIt() throws Exception {
        String uid = login("13800000001");
        MineFragment mine = mine();
        VipActivity vip = vipPage(mine);
        click(vip, R.id.linear_price3);
        click(vip, R.id.text_openpay);
        OpenVipActivity pay = follow(vip, OpenVipActivity.class);
        assertTrue(text(pay).contains("月度") && text(pay).contains("¥40"));

        // Without a WeChat client, the WeChat button places no order.
        click(pay, R.id.btn_recharge);
        assertEquals("您还未安装微信客户端", toast());
        assertTrue(state().orders.isEmpty());

        // The second payment row selects Alipay; its order is kept while the payment reports
        // failure, and its fee of 4000 is 40 yuan in hundredths.
        click(((RecyclerView) pay.findViewById(R.id.recycler)).getChildAt(1));
        click(pay, R.id.btn_recharge);
        awaitToast("支付失败");
        assertEquals("支付失败", toast());
        State.Order alipay = state().orders.values().iterator().next();
        assertEquals("alipay", alipay.channel);
        assertEquals(4000, alipay.fee);
        assertFalse(isVip(uid));

        // WeChat is not installed here: start its order as the pay button does once WeChat is found.
        Method wechat = OpenVipActivity.class.getDeclaredMethod("placeOrderByAPP");
        // setAccessible lets the test call the method whatever its access; the five seconds let
        // the order request reach the backend.
        wechat.setAccessible(true);
        wechat.invoke(pay);
        pass(Duration.ofSeconds(5));
        State.Order order = state().orders.values().stream().filter(o -> "wechat".equals(o.channel)).findFirst().get();
        assertEquals(4000, order.fee);
        assertFalse(isVip(uid));

        // Marking the order paid completes it, and the success event makes the app toast and begin
        // polling.
        synchronized (state()) {
            order.paid = true;
        }
        EventBus.getDefault().post(new EventMessage(Constants.EVENT_ONLINE_PAY, Constants.EVENT_SUCCESS));
        assertEquals("支付成功", toast());
        pass(Duration.ofSeconds(2));
        // The app polls the order every 2 seconds until a grant answers; a later poll may be refused once it is spent.
        awaitToast("开通会员成功");
        assertTrue(ShadowToast.showedToast("开通会员成功"));
        // The grant finishes the pay page, and a fresh visit to the VIP page shows the expiry
        // line.
        assertTrue(pay.isFinishing() && isVip(uid));
        assertTrue(text(vipPage(mine)).contains("您的VIP将在2"));
    }

    @Test
    public void aScannedECardAndAnActivationCodeAreRefused() {
        String uid = login("13800000001");
        MineFragment mine = mine();
        VipActivity vip = vipPage(mine);
        click(vip, R.id.img_saomiao);
        // The scan button asks for permissions; granting them and passing two granted results (0
        // each) lets it start the scanner for a result.
        ShadowActivity.PermissionsRequest asked = shadowOf(vip).getLastRequestedPermission();
        shadowOf(vip.getApplication()).grantPermissions(asked.requestedPermissions);
        vip.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        Intent scan = shadowOf(vip).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanned text comes back as qr_scan_result; the app opens the pay page, which rejects
        // the code with a toast and finishes.
        shadowOf(vip).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "1,K7Q2M9XA,348,tizi-read"));
        OpenVipActivity pay = follow(vip, OpenVipActivity.class);
        assertEquals("二维码已失效", toast());
        assertTrue(pay.isFinishing());

        vip.finish();
        // The activation-code dialog rejects the code, placing no order and granting nothing.
        click(mine, R.id.jihuo);
        Dialog code = dialog(mine.requireActivity(), "dismiss").getDialog();
        ((EditText) code.findViewById(R.id.edt_code)).setText("TZ20261218");
        click(code.findViewById(R.id.btn_do));
        assertEquals("激活码错误", toast());
        assertTrue(state().orders.isEmpty());
        assertFalse(isVip(uid));
    }

    @Test
    public void payPagesOpenedAfterAnotherDeviceSignedInSignOut() {
        String uid = login("13800000001");
        MineFragment mine = mine();
        VipActivity vip = vipPage(mine);
        click(mine, R.id.linear_account);
        MyAccountActivity account = follow(mine.requireActivity(), MyAccountActivity.class);
        // After a sign-in is recorded for another device, the pay page's check clears the stored
        // user id and sends the user to login.
        RetrofitUtils.newIntance("https://api.example:8080").addRecord("another-phone", uid).toBlocking().first();

        click(vip, R.id.text_openpay);
        OpenVipActivity pay = follow(vip, OpenVipActivity.class);
        assertEquals("已有设备登录该账号请重新登录", toast());
        assertEquals("", SPUtils.getData(pay, Constants.USERID));
        follow(pay, LoginActivity.class);

        // Signing in again leaves the other device's record in place, so the recharge page, opened
        // from the account page that was open before, signs out as well.
        login("13800000001");
        click(account, R.id.btn_recharge);
        RechargeActivity recharge = follow(account, RechargeActivity.class);
        assertEquals("", SPUtils.getData(recharge, Constants.USERID));
        follow(recharge, LoginActivity.class);
    }
}
