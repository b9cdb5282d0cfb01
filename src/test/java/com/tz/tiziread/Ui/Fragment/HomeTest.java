/*
 * Drives the home tab of the main screen against the backend's catalogue. The first test checks
 * the feed's blocks and where its taps go, and how the entrance grid, the try-listening button and
 * the for-you list change once a user is logged in. The second adds courses to one category and
 * checks that page's first load, load-more and refresh. The third checks that the event pop-up
 * sends each event type to its own screen with its own extra, and that closing it starts nothing.
 */
package com.tz.tiziread.Ui.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.Adapter.FragmentAdapter;
import com.tz.tiziread.HomeJobs;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentDetailActivity;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Ui.Activity.Home.WebActivity;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.View.EventShowDialog_DialogFragment;
import com.tz.tiziread.app.Constants;
import com.tz.tiziread.backend.Catalogue;
import com.youth.banner.Banner;

import org.junit.Test;

public class HomeTest extends HomeJobs {

    @Test
    public void theFeedShowsItsBlocksAndItsTapsLeadOn() {
        MainActivity main = home();
        String feed = text(main);
        // Each text only has to appear somewhere in the whole screen's text.
        for (String s : new String[]{"第120期 | 今日财经早报", "第85期 | 一周市场回顾", "如何读一本书", "王老师·文学博士", "被讨厌的勇气"}) {
            assertTrue(s + " in\n" + feed, feed.contains(s));
        }
        assertEquals("2024-06-03 09:00:00", text(main.findViewById(R.id.text_newsbook)).trim());
        assertTrue(text(main.findViewById(R.id.recycler_newbook)).contains("红楼梦"));
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.recycler_hotrecommend)).getAdapter().getItemCount());
        assertTrue(text(main.findViewById(R.id.recycler_costom)).contains("红楼梦"));

        Banner banner = main.findViewById(R.id.banner);
        // The number of real slides, not of the pager's pages.
        assertEquals(2, banner.getRealCount());
        // A ViewPager2 keeps its pages in a RecyclerView child, so looking up its current item
        // there clicks the slide being shown.
        RecyclerView slides = (RecyclerView) banner.getViewPager2().getChildAt(0);
        click(slides.getLayoutManager().findViewByPosition(banner.getViewPager2().getCurrentItem()));
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // Which slide is current at the tap is not fixed, so either slide's course is accepted.
        assertTrue(play.getStringExtra(Constants.UUID).matches("c0001|c0005"));

        click(main, R.id.img_live);
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("ID"));
        RecyclerView grid = main.findViewById(R.id.recycler_tab);
        assertTrue(text(grid).contains("直播"));
        // Cells are picked by position: while signed out, the fourth opens the teacher list and
        // the third asks for login, as does the try-listening button.
        click(grid.getChildAt(3));
        assertEquals("PerfectTeacherListActivity", opened(main));
        click(grid.getChildAt(2));
        assertEquals("LoginActivity", opened(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_trylistening).getVisibility());
        click(main, R.id.img_trylistening);
        assertEquals("LoginActivity", opened(main));

        String user = login("13800000001");
        // The relation is written straight through the API, not through the screens, before the
        // for-you list is changed.
        RetrofitUtils.newIntance("https://api.example:8080").addRelation("c0001", user, "60").toBlocking().first();
        click(main, R.id.linear_order_changed);
        // The new list arrives asynchronously, so the test waits until the old course has left it.
        until(() -> !text(main.findViewById(R.id.recycler_costom)).contains("红楼梦"));
        String forYou = text(main.findViewById(R.id.recycler_costom));
        assertTrue(forYou, forYou.contains("三国演义") && forYou.contains("水浒传") && !forYou.contains("红楼梦"));
        // Once logged in, the same third cell opens the VIP screen instead of login.
        click(grid.getChildAt(2));
        assertEquals("VipActivity", opened(main));

        RecyclerView blocks = main.findViewById(R.id.recycler_category);
        assertEquals(1, blocks.getAdapter().getItemCount());
        click(blocks.getChildAt(0).findViewById(R.id.linear_book2));
        assertEquals("c0002", shadowOf(main).getNextStartedActivity().getStringExtra(Constants.UUID));
        click(blocks.getChildAt(0).findViewById(R.id.text_more));
        // More switches the home pager to the block's category page, index 1, which then loads
        // only that category's courses.
        ViewPager tabs = main.findViewById(R.id.viewpager);
        assertEquals(1, tabs.getCurrentItem());
        View literature = ((FragmentAdapter) tabs.getAdapter()).getItem(1).getView();
        until(() -> text(literature).contains("西游记"));
        assertTrue(text(literature).contains("西游记") && !text(literature).contains("史记"));
    }

    @Test
    public void aCategoryTabListsItsCoursesRefreshesAndLoadsMore() {
        // Twenty courses of type 2 are added before the screen opens. Together with the courses
        // already there, this page lists 22: the first load shows 20, a pull-up appends the other
        // 2, and a pull-down refresh starts again at 20.
        synchronized (state()) {
            for (int i = 0; i < 20; i++) {
                Catalogue.Course k = new Catalogue.Course();
                k.courseUuid = "h" + i;
                k.courseName = "历史第" + i + "讲";
                k.courseType = "2";
                state().catalogue.courses.add(k);
            }
        }
        MainActivity main = home();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        View page = ((FragmentAdapter) pager.getAdapter()).getItem(2).getView();
        RecyclerView list = page.findViewById(R.id.recycler);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        until(() -> rows.getData().size() == 20);
        assertEquals(20, rows.getData().size());
        // At the end of the list the content cannot scroll further, so the upward drag goes to the
        // refresh layout as load-more.
        list.scrollToPosition(19);
        settle();
        drag(page.findViewById(R.id.smartrefresh), -600);
        until(() -> rows.getData().size() == 22);
        assertEquals(22, rows.getData().size());
        // Back at the top, a downward drag refreshes, which replaces the rows instead of appending
        // to them.
        list.scrollToPosition(0);
        settle();
        drag(page.findViewById(R.id.smartrefresh), 600);
        until(() -> rows.getData().size() == 20);
        assertEquals(20, rows.getData().size());
        click(list.getChildAt(0));
        // The first row opens c0005, not one of the added courses.
        assertEquals("c0005", shadowOf(main).getNextStartedActivity().getStringExtra(Constants.UUID));
    }

    @Test
    public void theEventPopUpLeadsWhereItsTypeSays() {
        login("13800000001");
        SPUtils.setData(context(), "isfirst", "yes");
        MainActivity main = launch(MainActivity.class);
        // The pop-up arrives asynchronously; it is the dialog fragment tagged dismiss.
        until(() -> dialog(main, "dismiss") != null);
        DialogFragment pop = dialog(main, "dismiss");
        click(pop.getDialog().findViewById(R.id.img_post));
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The server's event leads to course detail 101, and the pop-up is gone after the tap.
        assertEquals("101", follow(main, ExcellentDetailActivity.class).getIntent().getStringExtra("excellentid"));
        assertFalse(pop.isAdded());

        // Each row holds event type, id and expected screen. Type 4 sends the id as ID, type 2 as
        // UUID and type 0 as url, so the row with type 0 and id 5 ends in WebActivity with url 5,
        // and that page must also show the title.
        String[][] types = {{"4", "1", "LiveDetailActivity"}, {"2", "2001", "PlayActivity"}, {"0", "5", "WebActivity"}};
        for (String[] t : types) {
            // Arguments in order: id, a null, type and title.
            EventShowDialog_DialogFragment.newInstance(t[1], null, t[0], "读书节").show(main.getSupportFragmentManager(), "dismiss");
            settle();
            click(dialog(main, "dismiss").getDialog().findViewById(R.id.img_post));
            Intent next = shadowOf(main).peekNextStartedActivity();
            // Strips the package so that only the class name is compared.
            assertEquals(t[2], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            assertEquals(t[1], next.getStringExtra(t[0].equals("4") ? "ID" : t[0].equals("2") ? Constants.UUID : "url"));
            if (t[2].equals("WebActivity")) {
                assertTrue(text(follow(main, WebActivity.class)).contains("读书节"));
            } else {
                // Takes this start off the queue so that the next row's peek sees only its own
                // start.
                shadowOf(main).getNextStartedActivity();
            }
        }
        EventShowDialog_DialogFragment.newInstance("1", null, "4", "x").show(main.getSupportFragmentManager(), "dismiss");
        settle();
        // Closing removes the pop-up and starts no screen.
        click(dialog(main, "dismiss").getDialog().findViewById(R.id.img_close));
        assertNull(dialog(main, "dismiss"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
