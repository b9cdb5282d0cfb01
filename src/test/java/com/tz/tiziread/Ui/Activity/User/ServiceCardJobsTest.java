/*
 * Links a customer to an agent, then signs in as the agent and follows the agent's pages from the
 * Mine tab: the e-card, which shows no card image, and the customer data list with its detail
 * page. The relation is added through the app's Retrofit client and waited on, and then the
 * customer's agent id is set straight in the backend state.
 */
package com.tz.tiziread.Ui.Activity.User;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Fragment.MineFragment;

import org.junit.Test;

public class ServiceCardJobsTest extends UserJobs {

    @Test
    public void anAgentSeesTheECardRefusedACodeAndBrowsesACustomersData() {
        String customer = login("13800000002");
        // toBlocking().first() waits for the backend's answer before the state is touched.
        RetrofitUtils.newIntance("https://api.example:8080").addRelation("c0001", customer, "30").toBlocking().first();
        synchronized (state()) {
            // a customer of agent 1 (the 13800000003 service), which the agent's side of the backend records
            state().users.get(Integer.parseInt(customer)).agencyinfoId = "1";
        }
        login("13800000003");
        MineFragment mine = mine();

        click(mine, R.id.linear_e_card);
        E_Card_Activity card = follow(mine.requireActivity(), E_Card_Activity.class);
        assertTrue(text(card).contains("电子服务卡"));
        // The card view has no background here.
        assertNull(card.findViewById(R.id.img_e_card).getBackground());
        assertTrue(text(mine.requireView()).contains("电子服务卡\n5"));

        click(mine, R.id.linear_vip_data);
        VipDataActivity data = follow(mine.requireActivity(), VipDataActivity.class);
        assertTrue(text(data).contains("13800000002\n查看详情\n暂无\n文学\n红楼梦"));
        RecyclerView list = data.findViewById(R.id.recycler);
        // Opens the detail from the second list row; it counts the liked books by category.
        click(list.getChildAt(1).findViewById(R.id.text_lookdetail));
        String detail = text(follow(data, VipDataDetailActivity.class));
        assertTrue(detail, detail.contains("13800000002\n喜欢的书") && detail.contains("文学\n1"));
    }
}
