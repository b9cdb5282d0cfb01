/*
 * Tests the bag tab, the second tab of the main screen's bottom bar, against the backend. The
 * first test checks the last-studied card, adding a book from the add screen, the reload after
 * returning from another screen, and paging by pulling the page up. The second checks that adding
 * while signed out asks for login and that coming back later leaves the offers as they were.
 * Returning screens end with a cancelled result, and rows are found by the start of their text.
 */
package com.tz.tiziread.Ui.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Ui.Activity.Home.SchoolBagListActivity;
import com.tz.tiziread.Ui.Activity.User.HistoryListActivity;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.PlayJobs;
import com.tz.tiziread.backend.Catalogue;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SchoolBagFragment2Test extends PlayJobs {

    /**
     * Selects index 1 of the bottom bar and returns the tab fragment's root view.
     */
    private View bagTab(MainActivity main) {
        ((BottomNavigationBar) main.findViewById(R.id.bottomnavigationbar)).selectTab(1);
        settle();
        return fragment(main, SchoolBagFragment2.class).getView();
    }

    /** Scrolls the page to its end and drags it up past the load-more distance, as a finger would. */
    private void pullUpPage(View page) {
        NestedScrollView scroll = page.findViewById(R.id.nestedscrollview);
        // Asking for the child's full height lets the scroll view stop at its bottom, so the drag
        // that follows is a pull-up at the end.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        View layout = page.findViewById(R.id.smartrefresh);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() * 0.9f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart, each 60 px higher, so the finger travels 600 px up from 90% of
        // the height before it lifts.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 600, 0));
        settle();
    }

    /** Ends a screen that the bag tab started for a result, and hands the result back as Android would. */
    private void back(MainActivity main, Activity screen) {
        screen.finish();
        // The tab reloads on this result even though it is cancelled, as the assertions after each
        // return show.
        shadowOf(main).receiveResult(screen.getIntent(), Activity.RESULT_CANCELED, null);
        settle();
    }

    private void tapAdd(RecyclerView offers, String course) {
        for (int i = 0; i < offers.getChildCount(); i++) {
            // Only rows laid out at this moment are searched, and the first whose text starts with
            // the name is tapped.
            if (text(offers.getChildAt(i)).startsWith(course)) {
                click(offers.getChildAt(i).findViewById(R.id.img_addschoolbag));
                return;
            }
        }
        throw new AssertionError(course + " is not offered");
    }

    @Test
    public void bagTabShowsTheLastCourseAddsBooksOpensTheHistoryAndLoadsMore() {
        String user = login("13800000001");
        ApiService api = RetrofitUtils.newIntance("https://api.example:8080");
        // A relation at 65 appears on the card as a position of 01:05.
        api.addRelation("c0001", user, "65").toBlocking().first();
        MainActivity main = launch(MainActivity.class);
        View page = bagTab(main);
        assertTrue(text(page).contains("上次学到\n学习记录\n红楼梦\n红楼梦：一本书的精华解读\n王老师\n播放至：01:05"));

        click(page.findViewById(R.id.linear_btn_openschoolbg));
        SchoolBagListActivity add = follow(main, SchoolBagListActivity.class);
        tapAdd(add.findViewById(R.id.recycler), "万历十五年");
        synchronized (state()) {
            // The add is stored on the backend at once, under the user and course c0006.
            assertEquals("0", state().bag.get(Integer.valueOf(user)).get("c0006"));
        }
        back(main, add);
        RecyclerView bag = page.findViewById(R.id.recycler);
        assertEquals(View.VISIBLE, bag.getVisibility());
        // The newly added book comes first.
        assertTrue(text(bag).startsWith("万历十五年"));

        synchronized (state()) {
            for (int i = 0; i < 20; i++) {
                Catalogue.Course k = new Catalogue.Course();
                k.courseUuid = "bag" + i;
                k.courseName = "书" + i;
                state().catalogue.courses.add(k);
            }
        }
        // With these 20 books the bag holds 21.
        for (int i = 0; i < 20; i++) {
            api.addUserBags("bag" + i, "0", user).toBlocking().first();
        }
        click(page.findViewById(R.id.gohistory));
        // Leaving the history screen makes the tab reload one page of 20, newest first. The
        // pull-up then brings the 21st book, the first one added, at index 20.
        back(main, follow(main, HistoryListActivity.class));
        assertEquals(20, bag.getAdapter().getItemCount());
        pullUpPage(page);
        assertEquals(21, bag.getAdapter().getItemCount());
        assertTrue(text(bag.getChildAt(20)).startsWith("万历十五年"));
    }

    @Test
    public void addingABookSignedOutAsksForLoginThenListsEachBookOnce() {
        MainActivity main = launch(MainActivity.class);
        click(bagTab(main).findViewById(R.id.linear_btn_openschoolbg));
        SchoolBagListActivity add = follow(main, SchoolBagListActivity.class);
        // The add screen's controller, kept so that the return to this screen can be replayed.
        ActivityController<?> screen = started.get(started.size() - 1);
        RecyclerView offers = add.findViewById(R.id.recycler);
        assertEquals(3, offers.getAdapter().getItemCount());
        tapAdd(offers, "万历十五年");
        // While signed out, the add tap opens login instead of adding.
        follow(add, LoginActivity.class);

        login("13800000001");
        // Returning from login reloads the list, which must still hold the same 3 offers.
        screen.pause().stop().restart().start().resume();
        settle();
        assertEquals(3, offers.getAdapter().getItemCount());
    }
}
