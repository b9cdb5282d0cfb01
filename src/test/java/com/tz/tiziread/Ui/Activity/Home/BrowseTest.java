/*
 * Drives the home grid into the book lists: all books by category in two sort orders, the hot
 * list, the free trial zone, and the teacher list with one teacher's page. Each list fills
 * asynchronously, so every check waits for a known title before comparing order or content.
 */
package com.tz.tiziread.Ui.Activity.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.Adapter.FragmentAdapter;
import com.tz.tiziread.HomeJobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.app.Constants;

import org.junit.Test;


public class BrowseTest extends HomeJobs {


    /**
     * Returns the first line of each of the first two laid-out rows, joined by a comma. It returns
     * an empty string when fewer than two rows exist, so the waits on it simply keep polling until
     * the list fills.
     */
    private String firstTwo(View page) {
        RecyclerView list = page.findViewById(R.id.recycler);
        return list.getChildCount() < 2 ? "" : text(list.getChildAt(0)).split("\n")[0] + "," + text(list.getChildAt(1)).split("\n")[0];
    }

    @Test
    public void allBooksByCategoryInBothSortOrders() {
        MainActivity main = home();
        click(((RecyclerView) main.findViewById(R.id.recycler_tab)).getChildAt(1));
        AllBooksActivity books = follow(main, AllBooksActivity.class);
        ViewPager pager = books.findViewById(R.id.viewpager);
        FragmentAdapter pages = (FragmentAdapter) pager.getAdapter();
        // The pager has four category pages. Page 0 must be ordered by the first sort option.
        assertEquals(4, pages.getCount());
        View all = pages.getItem(0).getView();
        until(() -> text(all).contains("原则"));
        assertEquals("红楼梦,三国演义", firstTwo(all));
        // The second sort option keeps the first book but changes the second.
        books.findViewById(R.id.text_type2).performClick();
        until(() -> firstTwo(all).equals("红楼梦,西游记"));
        assertEquals("红楼梦,西游记", firstTwo(all));

        ((TabLayout) books.findViewById(R.id.tab_layout)).getTabAt(2).select();
        View history = pages.getItem(2).getView();
        until(() -> text(history).contains("万历十五年"));
        assertEquals("史记,万历十五年", firstTwo(history));
        assertTrue(((android.widget.RadioButton) books.findViewById(R.id.text_type1)).isChecked());
        // Its second row must start a screen carrying that book's id.
        click(((RecyclerView) history.findViewById(R.id.recycler)).getChildAt(1));
        assertEquals("c0006", shadowOf(books).getNextStartedActivity().getStringExtra(Constants.UUID));
    }

    @Test
    public void hotListFreeTrialZoneTeachersAndATeachersPage() {
        MainActivity main = home();
        click(main, R.id.text_hotread_more);
        RecommendActivity hot = follow(main, RecommendActivity.class);
        until(() -> text(hot).contains("被讨厌的勇气"));
        // The hot list must include some titles and leave out others.
        assertTrue(text(hot).contains("热门推荐") && text(hot).contains("史记") && !text(hot).contains("西游记"));

        RecyclerView grid = main.findViewById(R.id.recycler_tab);
        click(grid.getChildAt(0));
        TryListeningActivity trial = follow(main, TryListeningActivity.class);
        until(() -> text(trial).contains("万历十五年"));
        String free = text(trial);
        assertTrue(free, free.contains("红楼梦") && free.contains("西游记") && !free.contains("三国演义"));

        click(grid.getChildAt(3));
        PerfectTeacherListActivity teachers = follow(main, PerfectTeacherListActivity.class);
        until(() -> text(teachers).contains("李老师"));
        RecyclerView rows = teachers.findViewById(R.id.recycler);
        // The second teacher row opens a page that must count 4 books, list only that teacher's
        // titles, and load the teacher's introduction into its WebView.
        click(rows.getChildAt(1).findViewById(R.id.linear_goteacherdetail));
        TeacherDetailActivity teacher = follow(teachers, TeacherDetailActivity.class);
        until(() -> text(teacher).contains("万历十五年"));
        String page = text(teacher);
        assertTrue(page, page.contains("李老师") && page.contains("共4本") && page.contains("水浒传") && !page.contains("红楼梦"));
        WebView intro = teacher.findViewById(R.id.webview);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("李老师，历史学者。"));
    }
}
