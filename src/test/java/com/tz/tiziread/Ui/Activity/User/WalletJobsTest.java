/*
 * Tops up the wallet from the Mine tab's account page and checks that only a paid order credits
 * it. The WeChat and Alipay attempts each leave an order unpaid here. The test then marks the
 * WeChat one paid in the backend state and posts an online-pay success EventMessage. After that it
 * finds one account entry, a balance of 50 and the top-up in the records.
 */
package com.tz.tiziread.Ui.Activity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Fragment.MineFragment;
import com.tz.tiziread.app.Constants;
import com.tz.tiziread.backend.State;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;

public class WalletJobsTest extends UserJobs {

    private MyAccountActivity account(MineFragment mine) {
        click(mine, R.id.linear_account);
        return follow(mine.requireActivity(), MyAccountActivity.class);
    }

    @Test
    public void aTopUpStaysUnpaidUntilATestPaysItThenIsCreditedOnceAndListed() {
        login("13800000001");
        MineFragment mine = mine();
        MyAccountActivity account = account(mine);
        assertTrue(text(account).contains("账户余额（梯币）\n0"));
        click(account, R.id.btn_recharge);
        RechargeActivity recharge = follow(account, RechargeActivity.class);
        assertTrue(text(recharge).contains("账户余额：\n0"));

        // The second amount row gives a fee of 5000, that is 50 in the balance; here the WeChat
        // order is kept although no client is installed, and it is there after three seconds.
        click(((RecyclerView) recharge.findViewById(R.id.recycler)).getChildAt(1));
        click(recharge, R.id.btn_recharge);
        assertEquals("您还未安装微信客户端", toast());
        pass(Duration.ofSeconds(3));
        State.Order wechat = state().orders.values().iterator().next();
        assertEquals(5000, wechat.fee);

        recharge.findViewById(R.id.radiobtn_alipay).performClick();
        click(recharge, R.id.btn_recharge);
        awaitToast("支付失败");
        assertEquals("支付失败", toast());
        assertTrue(state().orders.values().stream().anyMatch(o -> "alipay".equals(o.channel) && o.fee == 5000));
        // The failed Alipay order credits nothing.
        assertTrue(state().accounts.isEmpty());

        synchronized (state()) {
            wechat.paid = true;
        }
        EventBus.getDefault().post(new EventMessage(Constants.EVENT_ONLINE_PAY, Constants.EVENT_SUCCESS));
        pass(Duration.ofSeconds(2));
        assertEquals("支付成功", toast());
        // There is one account entry after paying: only the paid WeChat order counts, not the
        // unpaid Alipay one.
        assertEquals(1, state().accounts.size());

        account = account(mine);
        assertTrue(text(account).contains("账户余额（梯币）\n50"));
        click(account, R.id.right_tv);
        String records = text(follow(account, PayListActivity.class));
        // The records open on 消费 with no data, then list the top-up dated today, ending with its
        // 50.
        assertTrue(records, records.contains("消费\n充值\n暂无数据\n账户充值\n" + LocalDate.now()) && records.endsWith("\n50\n"));
    }
}
