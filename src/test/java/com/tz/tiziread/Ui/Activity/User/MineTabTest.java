/*
 * Checks the Mine tab logged out, logged in on the trial, and as a yearly member whose term then
 * lapses. ENTRIES lists each tab control with the screen it should open and whether it needs a
 * login. everyEntry taps each one through tap, which also asserts that the started intent resolves
 * to a declared activity. The later tests read and edit state() under its lock and check the tab
 * after onResume or after a server-side device change.
 */
package com.tz.tiziread.Ui.Activity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tz.tiziread.Bean.product;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentCourseMyCourseActivity;
import com.tz.tiziread.Ui.Activity.Home.VipActivity;
import com.tz.tiziread.Ui.Activity.Sport.SportActivity;
import com.tz.tiziread.Ui.Fragment.MineFragment;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.app.Constants;

import org.junit.Test;

import java.time.LocalDate;

public class MineTabTest extends AccountJobs {

    /** Each entry of the tab, the screen it opens, and whether it asks for a login first. */
    static final Object[][] ENTRIES = {
            {R.id.govip, VipActivity.class, true}, {R.id.img_signin, SigninActivity.class, true},
            {R.id.linear_tell, CallUsActivity.class, false}, {R.id.linear_advice, SuggestTionActivity.class, false},
            {R.id.img_head, UserSeetingActivity.class, true}, {R.id.text_username, UserSeetingActivity.class, true},
            {R.id.linear_history, HistoryListActivity.class, true}, {R.id.linear_xinde, MineXindeActivity.class, true},
            {R.id.linear_point, PointActivity2.class, true}, {R.id.linear_shoucang, ShouCangActivity.class, true},
            {R.id.linear_download, DownLoadActivity.class, true}, {R.id.linear_account, MyAccountActivity.class, true},
            {R.id.linear_invite, InviteFriendActivity.class, true}, {R.id.linear_invite2, InviteFriendActivity.class, true},
            {R.id.linear_inviterecord, InviteRecordActivity.class, true}, {R.id.linear_help, HelpActivity.class, false},
            {R.id.img_setting, SettingActivity.class, false},
            {R.id.linear_stardy_achievement, StudyAchievementActivity.class, true},
            {R.id.linear_sport, SportActivity.class, true},
            {R.id.linear_excellent_course, ExcellentCourseMyCourseActivity.class, true}};

    /**
     * Fails if the control is hidden. getNextStartedActivity takes the intent off the queue, so
     * each tap is read exactly once.
     */
    Intent tap(MineFragment mine, int id) {
        View v = mine.getView().findViewById(id);
        assertEquals(View.VISIBLE, v.getVisibility());
        click(v);
        Intent next = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertNotNull("a declared screen for " + v, context().getPackageManager().resolveActivity(next, 0));
        return next;
    }

    void everyEntry(MineFragment mine, boolean loggedIn) {
        for (Object[] e : ENTRIES) {
            // The expected screen is the entry's own when logged in or when the entry needs no
            // login; otherwise it is LoginActivity.
            Class<?> screen = loggedIn || !(Boolean) e[2] ? (Class<?>) e[1] : LoginActivity.class;
            assertEquals(screen.getName(), tap(mine, (Integer) e[0]).getComponent().getClassName());
        }
    }

    @Test
    public void loggedOutTheTabOffersTheLoginAndEveryAccountEntryAsksForIt() {
        MineFragment mine = mineTab();
        String shown = text(mine.getView());
        assertTrue(shown, shown.contains("登录/注册") && shown.contains("开通梯子约读") && shown.contains("立即开通"));
        assertEquals(View.GONE, mine.getView().findViewById(R.id.img_icon_vip).getVisibility());
        assertEquals(View.GONE, mine.getView().findViewById(R.id.linear_e_card).getVisibility());
        everyEntry(mine, false);
        assertEquals(LoginActivity.class.getName(), tap(mine, R.id.jihuo).getComponent().getClassName());
    }

    @Test
    public void loggedInTheTabShowsTheAccountTrialAndServiceAndEveryEntryOpens() {
        String id = login("13800000003");
        String created;
        synchronized (state()) {
            created = state().users.get(Integer.parseInt(id)).createTime;
        }
        MineFragment mine = mineTab();
        String shown = text(mine.getView());
        // The trial ends seven days after the account's creation date, taken from the first ten
        // characters of createTime and printed before 到期.
        assertTrue(shown, shown.contains("138****0003") && shown.contains("梯子约读")
                && shown.contains(LocalDate.parse(created.substring(0, 10)).plusDays(7) + "到期") && shown.contains("查看权益"));
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.img_icon_vip).getVisibility());
        everyEntry(mine, true);
        Intent card = tap(mine, R.id.linear_e_card);
        assertEquals(E_Card_Activity.class.getName(), card.getComponent().getClassName());
        // The e-card entry passes service id 1 and the card count 5.
        assertEquals(1, card.getIntExtra("SERVICEID", -1));
        assertEquals("5", card.getStringExtra("e_card_num"));
        assertEquals(VipDataActivity.class.getName(), tap(mine, R.id.linear_vip_data).getComponent().getClassName());
        // Logged in, the activation entry opens a dialog instead of a screen.
        click(mine.getView().findViewById(R.id.jihuo));
        assertNotNull(dialog(mine.getActivity(), "dismiss"));

        // Registering a second device makes the next guarded tap find the session taken. The app
        // then opens LoginActivity with a toast, still starts HelpActivity, and clears the stored
        // user id.
        RetrofitUtils.newIntance("https://api.example:8080").addRecord("another-device", id).toBlocking().first();
        assertEquals(LoginActivity.class.getName(), tap(mine, R.id.linear_help).getComponent().getClassName());
        assertEquals("已有设备登录该账号请重新登录", toast());
        assertEquals(HelpActivity.class.getName(), shadowOf(mine.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SPUtils.getData(mine.getActivity(), Constants.USERID));
    }

    @Test
    public void aMembershipShowsItsEndAndOnceOverIsEndedOnTheServer() {
        String id = login("13900000001");
        ApiService api = RetrofitUtils.newIntance("https://api.example:8080");
        product year = new product();
        // The trade number is a fixed prefix followed by the user id, and the same key then finds
        // the order in state().orders to mark it paid.
        year.setOutTradeNo("0123456789" + id);
        year.setProductId(id);
        year.setTotalFee("38800");
        api.appUnifiedorder(year).toBlocking().first();
        String since;
        synchronized (state()) {
            state().orders.get("0123456789" + id).paid = true;
        }
        api.joinVip2("13900000001", "", "388").toBlocking().first();
        synchronized (state()) {
            since = state().users.get(Integer.parseInt(id)).acitveTime;
        }
        MineFragment mine = mineTab();
        // A paid year ends one year after acitveTime's date.
        assertTrue(text(mine.getView()).contains(LocalDate.parse(since.substring(0, 10)).plusYears(1) + "到期"));
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.img_icon_vip).getVisibility());

        synchronized (state()) {
            // Moving the start two years back makes the membership expire. onResume re-reads the
            // account, hiding the VIP icon, storing 0 locally and setting isAcitve to 0 on the
            // server.
            state().users.get(Integer.parseInt(id)).acitveTime = LocalDate.now().minusYears(2) + " 10:00:00";
        }
        mine.onResume();
        settle();
        assertEquals(View.GONE, mine.getView().findViewById(R.id.img_icon_vip).getVisibility());
        assertEquals("0", SPUtils.getData(mine.getActivity(), Constants.isAcitve));
        synchronized (state()) {
            assertEquals(0, state().users.get(Integer.parseInt(id)).isAcitve);
        }
    }
}
