/*
 * Follows the Mine tab to the sport centre and then to the workout books. It checks the all,
 * school-bag and recommended pages, plays a book from the bag, searches for and plays a found
 * book, and then reads the server state for the history and the view count. The bag entry is put
 * into the server state before the app launches, so the bag page lists it on first load.
 */
package com.tz.tiziread.Ui.Activity.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tz.tiziread.Jobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayClassMediaService;
import com.tz.tiziread.Ui.Activity.Sport.SportActivity;
import com.tz.tiziread.Ui.Fragment.SportBookList.SportAllBookListFragment;
import com.tz.tiziread.Ui.Fragment.SportBookList.SportRecommendListFragment;
import com.tz.tiziread.Ui.Fragment.SportBookList.SportSchoolBagListFragment;
import com.tz.tiziread.Ui.Fragment.SportBookList.SportSearchBookListActivity;
import com.tz.tiziread.app.Application;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.LinkedHashMap;

public class SportBookListTest extends Jobs {

    private static RecyclerView rows(View page) {
        return page.findViewById(R.id.recycler);
    }

    @Test
    public void workoutBooksListAllTheBagAndLikesThenSearchAndPlay() {
        String user = login("13800000001");
        synchronized (state()) {
            // computeIfAbsent creates the user's bag when there is none; the LinkedHashMap keeps
            // entries in the order they were added.
            state().bag.computeIfAbsent(Integer.valueOf(user), k -> new LinkedHashMap<>()).put("c0004", "0");
        }
        MainActivity main = launch(MainActivity.class);
        // Child 3 of the bottom bar is the Mine tab, which holds the sport entry.
        click(((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(3));
        click(main, R.id.linear_sport);
        SportActivity sport = follow(main, SportActivity.class);
        click(sport, R.id.linear_books);
        SportBookListActivity books = follow(sport, SportBookListActivity.class);
        // The media service the book screen started is built from its own start intent and given a
        // start command, since Robolectric only records that a service was started.
        Robolectric.buildService(PlayClassMediaService.class, shadowOf(books).getNextStartedService()).create().startCommand(0, 0);

        String all = text(fragment(books, SportAllBookListFragment.class).getView());
        assertTrue(all, all.contains("红楼梦") && all.contains("水浒传"));
        View bag = fragment(books, SportSchoolBagListFragment.class).getView();
        assertTrue(text(bag), text(bag).contains("西游记"));
        // The first bag row is c0004; tapping it starts playback, and status 3 is read while
        // playing.
        click(rows(bag).getChildAt(0));
        Application app = Application.getInstance();
        assertEquals("c0004", app.getAudioMessage().getAudioInfo().getUUID());
        assertEquals(3, app.getPlayStatus());

        ((ViewPager) books.findViewById(R.id.viewpager)).setCurrentItem(2);
        settle();
        // Page index 2 is the recommended list, with six rows.
        assertEquals(6, rows(fragment(books, SportRecommendListFragment.class).getView()).getAdapter().getItemCount());

        click(books, R.id.text_search);
        SportSearchBookListActivity search = follow(books, SportSearchBookListActivity.class);
        SearchView box = search.findViewById(R.id.searchview);
        box.setQuery("史记", true);
        settle();
        // Loading more after the first query must not disturb the second query, which follows it.
        pullUp(search.findViewById(R.id.smartrefresh));
        box.setQuery("水浒", true);
        pass(Duration.ofSeconds(1));
        RecyclerView found = search.findViewById(R.id.recycler);
        // Only one course matches 水浒; tapping it switches playback to c0003.
        assertEquals(1, found.getAdapter().getItemCount());
        assertTrue(text(found).contains("水浒传"));
        click(found.getChildAt(0));
        assertEquals("c0003", app.getAudioMessage().getAudioInfo().getUUID());
        assertEquals(3, app.getPlayStatus());
        synchronized (state()) {
            // The history entry for c0004 and its view count of 641 come from the bag-row play
            // earlier in the test.
            assertTrue(state().history.get(Integer.valueOf(user)).containsKey("c0004"));
            assertEquals(641, state().catalogue.courses.stream().filter(k -> k.courseUuid.equals("c0004")).findFirst().get().viewCount);
        }
    }
}
