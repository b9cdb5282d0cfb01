package com.tz.tiziread.Ui.Activity.ExcellentCoures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tz.tiziread.Jobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentDetailActivity;
import com.tz.tiziread.Ui.Fragment.ExcellentFragment;
import com.tz.tiziread.backend.State;
import com.tz.tiziread.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SubMitOrderActivityTest extends Jobs {

    private ExcellentDetailActivity detail() {
        MainActivity main = launch(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottomnavigationbar)).selectTab(2);
        settle();
        View tabs = fragment(main, ExcellentFragment.class).getView();
        click(((TabLayout) tabs.findViewById(R.id.tab_layout)).getTabAt(1).view);
        View all = main.getSupportFragmentManager().findFragmentByTag("f1").getView();
        click(((RecyclerView) all.findViewById(R.id.recycler)).getChildAt(0));
        return follow(main, ExcellentDetailActivity.class);
    }

    @Test
    public void buyingMakesAnOrderThatStaysUnpaid() {
        login("13800000001");
        ExcellentDetailActivity detail = detail();
        click(detail, R.id.linear_buy);
        SubMitOrderActivity order = follow(detail, SubMitOrderActivity.class);
        System.out.println("TEXT>>" + text(order));
        click(order, R.id.text_submitorder);
        System.out.println("TEXT>>" + toast());
        synchronized (state()) {
            System.out.println("TEXT>>" + new com.google.gson.Gson().toJson(state().orders));
        }
        click(((RecyclerView) order.findViewById(R.id.recycler)).getChildAt(1));
        click(order, R.id.text_submitorder);
        long t0 = System.currentTimeMillis();
        for (int i = 0; i < 600 && !"支付失败".equals(toast()); i++) {
            settle();
        }
        System.out.println("TEXT>> waited " + (System.currentTimeMillis() - t0));
        System.out.println("TEXT>>" + toast() + org.robolectric.Shadows.shadowOf(order).getNextStartedActivity());
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            StringBuilder b = new StringBuilder();
            for (StackTraceElement el : e.getValue()) b.append(el).append("\n");
            if (b.indexOf("alipay") >= 0) System.out.println("TEXT>>" + e.getKey() + "\n" + b);
        }
        synchronized (state()) {
            System.out.println("TEXT>>" + new com.google.gson.Gson().toJson(state().orders));
        }
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        settle();
        System.out.println("TEXT>>" + toast() + order.isFinishing());
    }
}
