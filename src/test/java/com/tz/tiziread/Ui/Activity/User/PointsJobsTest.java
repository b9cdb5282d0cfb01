/*
 * Drives the points area from the Mine tab through the app's screens against the backend state:
 * daily sign-in, the points mall, exchanging goods for points, and goods that also carry a cash
 * part. Each test logs in, opens the mall or sign-in page through mine() and follow(), then checks
 * both the rendered text and the backend's points, exchanges and orders. The tests also change
 * that state directly, inside blocks synchronized on it, to move the clock a day ahead, to mark an
 * exchange shipped or to mark a payment done.
 */
package com.tz.tiziread.Ui.Activity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Fragment.MineFragment;
import com.tz.tiziread.backend.State;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;

public class PointsJobsTest extends UserJobs {

    /**
     * Balance as the backend counts it; uid is the decimal id string login() returns, parsed back
     * to the int key the state uses.
     */
    private int points(String uid) {
        synchronized (state()) {
            return state().points(Integer.parseInt(uid));
        }
    }

    /**
     * Enters the mall through the Mine tab's points entry; follow() hands back the activity that
     * the click started.
     */
    private PointActivity2 mall(MineFragment mine) {
        click(mine, R.id.linear_point);
        return follow(mine.requireActivity(), PointActivity2.class);
    }

    /** Opens a good shown on the given tab of the mall, then its order page, and fills the address in. */
    private OrderPlaceActivity order(PointActivity2 mall, int tab, int book) {
        ((TabLayout) mall.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Settles so the selected tab's page is laid out before its children are read.
        settle();
        ViewGroup pages = mall.findViewById(R.id.viewpager);
        // Relies on the pager's children sitting in tab order and on the first recycler row
        // holding the goods; book picks one good's view in that row by id.
        click(((RecyclerView) pages.getChildAt(tab).findViewById(R.id.recycler)).getChildAt(0).findViewById(book));
        GoodsDetailActivity good = follow(mall, GoodsDetailActivity.class);
        click(good, R.id.btn_exchange);
        OrderPlaceActivity order = follow(good, OrderPlaceActivity.class);
        click(order, R.id.text_area);
        // The area picker is a dialog, and its confirm button is found by its text; accepting the
        // default area is what the exchange test later sees as 北京市北京市东城区.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((EditText) order.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) order.findViewById(R.id.edt_phone)).setText("13800000001");
        ((EditText) order.findViewById(R.id.edt_place)).setText("长安街1号");
        // Name, phone and street are filled in but the order is not confirmed, so each test
        // decides what to do with it.
        return order;
    }

    @Test
    public void signingInAddsPointsOnceADay() {
        String uid = login("13800000001");
        MineFragment mine = mine();
        click(mine, R.id.img_signin);
        SigninActivity sign = follow(mine.requireActivity(), SigninActivity.class);
        String page = text(sign);
        // Registration leaves 50 points, so the first sign-in's +5 shows 55 and a streak of one
        // day.
        assertTrue(page, page.contains("签到有礼\n我的积分\n已连续签到1天\n我的积分 55\n"));
        // The calendar runs seven days from today, from +5 today up to +15 six days later.
        assertTrue(page, page.contains("+5\n" + LocalDate.now()) && page.contains("+15\n" + LocalDate.now().plusDays(6)));
        assertTrue(page, page.contains("分享\n10\n3\n运动\n20\n20"));
        // The reward popup closes on its own once a second has passed.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing() && text(popup.getWindow().getDecorView()).contains("+5"));
        pass(Duration.ofSeconds(1));
        assertFalse(popup.isShowing());
        assertEquals(55, points(uid));

        // Reopening on the same day keeps the streak at one and the balance at 55, so a day is
        // credited only once.
        sign.finish();
        click(mine, R.id.img_signin);
        assertTrue(text(follow(mine.requireActivity(), SigninActivity.class)).contains("已连续签到1天"));
        assertEquals(55, points(uid));

        // Moving the backend clock a day ahead makes the next visit a new day: streak 2, and 55 +
        // 5 = 60.
        synchronized (state()) {
            state().clock = Clock.offset(state().clock, Duration.ofDays(1));
        }
        click(mine, R.id.img_signin);
        assertTrue(text(follow(mine.requireActivity(), SigninActivity.class)).contains("已连续签到2天\n我的积分 60"));
        assertEquals(60, points(uid));
    }

    @Test
    public void theMallShowsBalanceCategoriesGoodsAndAGood() {
        login("13800000001");
        PointActivity2 mall = mall(mine());
        // The last started controller is the mall's; it is kept so the mall can be recreated at
        // the end.
        ActivityController<?> screen = started.get(started.size() - 1);
        String first = text(mall);
        // The balance comes first, then tab 0's 图书 category with one points-only good and one good
        // with a cash part.
        assertTrue(first, first.startsWith("50\n") && first.contains("图书\n周边\n经典图书\n查看全部\n精装红楼梦\n100积分\n史记全本\n19.9元+50积分"));

        ((TabLayout) mall.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        assertTrue(text(mall).contains("文创\n查看全部\n书签\n20积分\n帆布袋\n9.9元+30积分"));

        // 查看全部 opens the category's full list.
        click(mall.findViewById(R.id.text_all));
        assertTrue(text(follow(mall, PointListActivity.class)).contains("经典图书\n精装红楼梦\n四大名著精装版\n100积分"));
        // The second good of the first tab opens a detail page that also shows its list price.
        click(mall.findViewById(R.id.linear_book2));
        String good = text(follow(mall, GoodsDetailActivity.class));
        assertTrue(good, good.contains("【积分换书】史记全本\n全注全译") && good.contains("98元"));

        // After recreation the mall comes back showing its first tab's content.
        mall = (PointActivity2) screen.recreate().get();
        settle();
        assertTrue(text(mall).contains("图书\n周边\n经典图书\n查看全部\n精装红楼梦"));
    }

    @Test
    public void exchangingAGoodSpendsPointsAndShowsRecordsCourierAndLedger() {
        String uid = login("13800000001");
        PointActivity2 mall = mall(mine());
        // Tab 1's first good costs 20 points and no cash.
        OrderPlaceActivity order = order(mall, 1, R.id.linear_book1);
        assertTrue(text(order).contains("北京市北京市东城区\n详细地址\n长安街1号\n书签\n20积分"));
        click(order, R.id.text_comfirmorder);
        ExchangedSuccessActivity done = follow(order, ExchangedSuccessActivity.class);
        // 50 - 20 = 30; the exchange is stored with the area parts and the street joined by //.
        assertEquals(30, points(uid));
        synchronized (state()) {
            State.Exchange e = state().exchanges.get(0);
            assertEquals("北京市//北京市//东城区//长安街1号", e.address);
            // Status and courier are set directly, so the record list offers the courier dialog
            // with these values.
            e.status = "2";
            e.courierName = "顺丰速运";
            e.courierNumber = "SF1234567890";
        }

        click(done, R.id.btn_record);
        ExchangeListActivity records = follow(done, ExchangeListActivity.class);
        assertTrue(text(records).contains("书签\n" + LocalDate.now()));
        click(records, R.id.text_courier);
        String courier = text(dialog(records, "dismiss").getDialog().getWindow().getDecorView());
        assertTrue(courier, courier.contains("顺丰速运\n快递单号\nSF1234567890") && courier.contains("北京市北京市东城区长安街1号"));

        click(mall, R.id.linear_pointdetail);
        String ledger = text(follow(mall, PointDetailListActivity.class));
        // The ledger lists the exchange dated today with its -20, then registration, and ends with
        // the +50 that registration gave.
        assertTrue(ledger, ledger.contains("积分兑换\n" + LocalDate.now()) && ledger.contains("-20\n注册") && ledger.endsWith("+50\n"));
    }

    @Test
    public void aCashPartIsPaidByWeChatOrAlipayAndCountsOnlyOnceATestPaysIt() {
        String uid = login("13800000001");
        PointActivity2 mall = mall(mine());
        OrderPlaceActivity order = order(mall, 0, R.id.linear_book1);
        // Tab 0's first good needs 100 points against a balance of 50, so confirming is refused
        // with a toast.
        click(order, R.id.text_comfirmorder);
        assertEquals("您的积分不够", toast());

        order = order(mall, 1, R.id.linear_book2);
        assertTrue(text(order).contains("帆布袋\n9.9元+30积分"));
        click(order, R.id.text_comfirmorder);
        // With no WeChat client installed, WeChat payment stops before any exchange is recorded.
        assertEquals("您还未安装微信客户端", toast());
        assertTrue(state().exchanges.isEmpty());

        // Switching to Alipay places an order whose payment fails in the test; its fee of 990 is
        // 9.9 yuan in hundredths.
        click(order, R.id.zhifupay);
        click(order, R.id.text_comfirmorder);
        awaitToast("支付失败");
        assertEquals("支付失败", toast());
        State.Order cash = state().orders.values().iterator().next();
        assertEquals(990, cash.fee);
        // An unpaid cash part spends no points and lists no exchange.
        assertEquals(50, points(uid));
        click(mall, R.id.text_excharge);
        assertFalse(text(follow(mall, ExchangeListActivity.class)).contains("帆布袋"));

        synchronized (state()) {
            // Once the order is marked paid, the next visit to the exchange list shows the
            // exchange and the 30 points are taken once: 50 - 30 = 20.
            cash.paid = true;
        }
        click(mall, R.id.text_excharge);
        assertTrue(text(follow(mall, ExchangeListActivity.class)).contains("帆布袋"));
        assertEquals(20, points(uid));
    }
}
