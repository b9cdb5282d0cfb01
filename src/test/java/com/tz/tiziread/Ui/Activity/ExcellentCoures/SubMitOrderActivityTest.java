/*
 * Checks that a course becomes owned only after its order is paid. Two payment attempts are made
 * and abandoned, then a third succeeds once its order is marked paid in the backend. The payment
 * screen is driven by choosing a method row, submitting, and feeding the payment callback a result
 * code. back returns the detail screen from each payment visit so its buy bar reflects the new
 * state. Each check depends on the orders created before it, so the steps must keep their order.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentDetailActivity;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentMediaPlayActivity;
import com.tz.tiziread.backend.State;
import com.tz.tiziread.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class SubMitOrderActivityTest extends CourseJobs {

    /**
     * Copies the orders while holding the backend lock, so callers can iterate and index the list
     * without holding it.
     */
    private List<State.Order> orders() {
        synchronized (state()) {
            return new ArrayList<>(state().orders.values());
        }
    }

    /** What WeChat does once the user has left its payment screen. */
    private void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        settle();
    }

    @Test
    public void aCourseIsBoughtOnlyOnceItsOrderIsPaid() {
        login("13800000001");
        ExcellentDetailActivity detail = detail(0);
        View catalogue = page(detail, detail.getWindow().getDecorView(), 1);
        shows(catalogue, "反馈");
        // Row 2 is a chapter without a trial. Tapping it raises a prompt whose confirm button
        // opens the order screen at the course price of 99.
        row(catalogue, 2);
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(prompt.getContentView().findViewById(R.id.text_sure));
        SubMitOrderActivity order = follow(detail, SubMitOrderActivity.class);
        assertTrue(text(order), text(order).contains("高效沟通课\n99元") && text(order).contains("¥ 99"));

        click(((RecyclerView) order.findViewById(R.id.recycler)).getChildAt(1));
        click(order, R.id.text_submitorder);
        // The failure toast may arrive only after several settles. The loop gives up after 100 and
        // lets the next assertion report it.
        for (int i = 0; i < 100 && !"支付失败".equals(toast()); i++) {
            settle();
        }
        assertEquals("支付失败", toast());
        click(((RecyclerView) order.findViewById(R.id.recycler)).getChildAt(0));
        click(order, R.id.text_submitorder);
        assertEquals("您还未安装微信客户端", toast());
        // Two submits give two unpaid orders for course 101 at 9900, the 99 yuan price in fen. The
        // first was made with method row 1, and its channel must be "alipay".
        List<State.Order> made = orders();
        assertEquals(2, made.size());
        for (State.Order o : made) {
            assertTrue(o.courseId.equals("101") && o.fee == 9900 && !o.paid);
        }
        assertEquals("alipay", made.get(0).channel);

        // A cancelled payment must finish the order screen and leave the buy bar showing.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(order.isFinishing());
        gone(order);
        back(detail);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linear_buy).getVisibility());

        click(detail, R.id.linear_buy);
        order = follow(detail, SubMitOrderActivity.class);
        click(order, R.id.text_submitorder);
        synchronized (state()) {
            // The third order, made by this submit, is marked paid before the success answer
            // arrives.
            state().orders.get(orders().get(2).outTradeNo).paid = true;
        }
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", toast());
        Toolbar bar = order.findViewById(R.id.toolbar);
        // The toolbar's navigation button is found as its only ImageButton child; its exit prompt
        // is then confirmed.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                click(bar.getChildAt(i));
            }
        }
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text_sure));
        assertTrue(order.isFinishing());
        gone(order);
        back(detail);
        assertEquals(View.GONE, detail.findViewById(R.id.linear_buy).getVisibility());
        catalogue = page(detail, detail.getWindow().getDecorView(), 1);
        // Once bought, no chapter carries the trial mark. Row 2 starts the player with all 4
        // chapters at position 2.
        assertFalse(shows(catalogue, "反馈").contains("试听"));
        row(catalogue, 2);
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExcellentMediaPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(4, ((List<?>) play.getSerializableExtra("chaptersBeanArrayList")).size());
        assertEquals(2, play.getIntExtra("position", -1));
    }

    /** Returns to the screen that started another for a result, as Android does when that one finishes. */
    private void back(Activity to) {
        // Answers the pending for-result start with a cancel. The matching controller is then
        // paused and resumed so the screen's resume code runs again.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        for (ActivityController<?> c : started) {
            if (c.get() == to) {
                c.pause().resume();
            }
        }
        settle();
    }
}
