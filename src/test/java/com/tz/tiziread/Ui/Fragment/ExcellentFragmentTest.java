package com.tz.tiziread.Ui.Fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.Jobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentCourseListActivity;

import org.junit.Test;

public class ExcellentFragmentTest extends Jobs {

    private String page(MainActivity main, int tab) {
        View tabs = fragment(main, ExcellentFragment.class).getView();
        click(((TabLayout) tabs.findViewById(R.id.tab_layout)).getTabAt(tab).view);
        return text(main.getSupportFragmentManager().findFragmentByTag("f" + tab).getView());
    }

    @Test
    public void theTabShowsRecommendedAllPerTypeAndTheHotList() {
        MainActivity main = launch(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottomnavigationbar)).selectTab(2);
        settle();
        String tabs = text(fragment(main, ExcellentFragment.class).getView());
        assertTrue(tabs, tabs.contains("推荐\n全部\n职场\n亲子"));

        String recommended = page(main, 0);
        assertTrue(recommended, recommended.contains("新课上架") && recommended.contains("高效沟通课\n职场沟通的十个方法\n张老师\n¥99\n¥69"));
        assertTrue(recommended, recommended.contains("热门课程") && recommended.contains("亲子阅读课"));
        String all = page(main, 1);
        assertTrue(all, all.contains("高效沟通课") && all.contains("亲子阅读课"));
        String work = page(main, 2);
        assertTrue(work, work.contains("高效沟通课") && work.contains("时间管理入门") && !work.contains("亲子阅读课"));

        page(main, 0);
        click(main.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.text_hotread_more));
        String hot = text(follow(main, ExcellentCourseListActivity.class));
        assertTrue(hot, hot.contains("热门课程") && hot.contains("高效沟通课") && hot.contains("亲子阅读课"));
        assertFalse(hot, hot.contains("时间管理入门"));
    }
}
