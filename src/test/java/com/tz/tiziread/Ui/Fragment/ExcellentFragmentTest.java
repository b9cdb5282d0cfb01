/*
 * Opens the main screen on its course tab and checks the tab titles, the new and hot blocks of the
 * recommended page, the all page and one per-type page. It then follows the hot block's more link
 * to the hot course list.
 */
package com.tz.tiziread.Ui.Fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.CourseJobs;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentCourseListActivity;

import org.junit.Test;

public class ExcellentFragmentTest extends CourseJobs {

    @Test
    public void theTabShowsRecommendedAllPerTypeAndTheHotList() {
        MainActivity main = main(2);
        View tabs = fragment(main, ExcellentFragment.class).getView();
        assertTrue(text(tabs), text(tabs).contains("推荐\n全部\n职场\n亲子"));

        View recommended = page(main, tabs, 0);
        String shown = shows(recommended, "新课上架", "热门课程");
        // Each card reads name, subtitle, teacher, original price and current price, in that
        // order.
        assertTrue(shown, shown.contains("新课上架") && shown.contains("高效沟通课\n职场沟通的十个方法\n张老师\n¥99\n¥69"));
        assertTrue(shown, shown.contains("热门课程") && shown.contains("亲子阅读课\n陪孩子读好书\n赵老师\n¥19.9\n¥14.9"));
        String all = shows(page(main, tabs, 1), "亲子阅读课");
        assertTrue(all, all.contains("高效沟通课") && all.contains("亲子阅读课"));
        String work = shows(page(main, tabs, 2), "时间管理入门");
        // The work page must leave out the parenting course that the all page lists.
        assertTrue(work, work.contains("高效沟通课") && work.contains("时间管理入门") && !work.contains("亲子阅读课"));

        click(page(main, tabs, 0).findViewById(R.id.text_hotread_more));
        ExcellentCourseListActivity hotList = follow(main, ExcellentCourseListActivity.class);
        String hot = shows(hotList.getWindow().getDecorView(), "亲子阅读课");
        assertTrue(hot, hot.contains("热门课程") && hot.contains("高效沟通课") && hot.contains("亲子阅读课"));
        // The hot list keeps only hot courses, so a course that the work page shows is missing
        // here.
        assertFalse(hot, hot.contains("时间管理入门"));
    }
}
