/*
 * Covers the e-book jobs that start from the e-book entry of the main screen. It browses the hot
 * list and the full list by sort and category, searches with a hit and without one, downloads and
 * reads a text book and an EPUB while keeping the place, and opens books from the reading history.
 * vipLogin turns the backend user into a member and logs in again before any reading. Test data
 * comes from the catalogue file that the Jobs base loads into the backend.
 */
package com.tz.tiziread.Ui.Activity.E_Book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Jobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.SQLite.DatabaseManager;
import com.tz.tiziread.Ui.Activity.User.HistoryListActivity;
import com.tz.tiziread.backend.State;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/** A tall screen, so that every row of the short lists is laid out. */
@Config(qualifiers = "w360dp-h2400dp")
public class EBookJobsTest extends Jobs {

    /**
     * Taps the row showing the e-book label in the main screen's tab list and follows the screen
     * that the tap starts.
     */
    private E_BookRecommendActivity ebookHome() {
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.recycler_tab), "电子书");
        return follow(main, E_BookRecommendActivity.class);
    }

    @Test
    public void browseAllByCategoryAndSortThenSearch() {
        E_BookRecommendActivity home = ebookHome();
        String hot = text(home.findViewById(R.id.recycler_hotrecommend));
        // The hot list must hold the first two titles of the catalogue but not the third, which
        // the full list below does show.
        assertTrue(hot, hot.contains("红楼梦选读") && hot.contains("史记故事") && !hot.contains("唐诗三首"));

        click(home, R.id.text_hotread_more);
        AllE_BookListActivity all = follow(home, AllE_BookListActivity.class);
        String first = text(page(all, 0));
        // Page 0 first uses the default sort; tapping text_type2 changes it, and the three titles
        // must then appear in the reverse order checked by index.
        assertTrue(first, first.indexOf("红楼梦选读") < first.indexOf("史记故事") && first.contains("唐诗三首"));
        all.findViewById(R.id.text_type2).performClick();
        settle();
        String newest = text(page(all, 0));
        assertTrue(newest, newest.indexOf("唐诗三首") < newest.indexOf("史记故事") && newest.indexOf("史记故事") < newest.indexOf("红楼梦选读"));
        TabLayout tabs = all.findViewById(R.id.tab_layout);
        // Tab 2 holds a category expected to contain one of the two titles but not the other.
        tabs.getTabAt(2).select();
        settle();
        String history = text(page(all, 2));
        assertTrue(history, history.contains("史记故事") && !history.contains("红楼梦选读"));

        ((SearchView) home.findViewById(R.id.searchview)).setQuery("唐诗", true);
        // Submitting the query on the home screen's SearchView starts the search screen, whose
        // list must hold only the match.
        settle();
        SearchE_BookActivity search = follow(home, SearchE_BookActivity.class);
        String found = text(search.findViewById(R.id.recycler));
        assertTrue(found, found.contains("唐诗三首") && !found.contains("史记故事"));
        tap(search.findViewById(R.id.recycler), "唐诗三首");
        assertTrue(text(follow(search, E_BookDetailActivity.class)).contains("佚名"));

        ((SearchView) home.findViewById(R.id.searchview)).setQuery("没有这本", true);
        // A query with no match still opens the search screen, and the no-result toast is expected
        // there.
        settle();
        follow(home, SearchE_BookActivity.class);
        assertEquals("未搜索到", toast());
    }

    /**
     * Logs in, marks that backend user active from now for one year under the state's lock, and
     * then logs in again so the preferences written by login() carry the new flag. Storage
     * permissions are granted before any download starts.
     */
    private String vipLogin() {
        String uid = login("13800000001");
        synchronized (state()) {
            State.User u = state().users.get(Integer.parseInt(uid));
            u.isAcitve = 1;
            u.acitveTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            u.years = 1;
        }
        login("13800000001");
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return uid;
    }

    /**
     * Returns the controller that launch() recorded for this activity so its lifecycle can be
     * driven; it fails for an activity not launched that way.
     */
    private ActivityController<?> controller(Activity a) {
        for (ActivityController<?> c : started) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new AssertionError();
    }

    @Test
    public void downloadAndReadATxtAndAnEpubKeepingThePlace() {
        // Moves the stored file to the new key, so the book's new URL, which holds a space, still
        // resolves on the backend.
        synchronized (state()) { // a file name with a space in a folder, as files on a server often have
            state().catalogue.ebooks.get(0).textFileUrl = "ebooks/hong lou meng.txt";
            state().files.put("ebooks/hong lou meng.txt", state().files.remove("ebooks/hongloumeng.txt"));
        }
        E_BookRecommendActivity home = ebookHome();
        tap(home.findViewById(R.id.recycler_hotrecommend), "红楼梦选读");
        E_BookDetailActivity detail = follow(home, E_BookDetailActivity.class);
        assertTrue(text(detail).contains("曹雪芹"));
        // Before the member login, the read button must be hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_read).getVisibility());

        String uid = vipLogin();
        // Pause and resume let the detail screen run its resume path again after the login, so the
        // button handles the tap below; click() fails when nothing does.
        controller(detail).pause().resume();
        click(detail, R.id.btn_read);
        ReadE_BookActivity txt = follow(detail, ReadE_BookActivity.class);
        assertTrue(text(txt), text(txt).contains("甄士隐梦幻识通灵"));
        // Reading also puts the book on the local bookshelf database under id "1".
        assertTrue(DatabaseManager.getInstance().isExistInBookshelfiD("1"));

        tap(home.findViewById(R.id.recycler_hotrecommend), "史记故事");
        detail = follow(home, E_BookDetailActivity.class);
        click(detail, R.id.btn_read);
        // Settles up to 50 times and stops as soon as a started activity is queued, so follow()
        // does not fail on a slow unpack.
        for (int i = 0; i < 50 && shadowOf(detail).peekNextStartedActivity() == null; i++) {
            settle(); // the EPUB is unpacked on a worker thread, which then starts the reader
        }
        ReadE_BookActivity epub = follow(detail, ReadE_BookActivity.class);
        // The EPUB opens at "1/2"; picking the second catalogue entry opens a reader showing
        // "2/2".
        assertEquals("1/2", ((TextView) epub.findViewById(R.id.text_read_progress)).getText().toString());
        click(epub, R.id.text_read_catalog);
        EpubCatalogActivity catalog = follow(epub, EpubCatalogActivity.class);
        tap(catalog.findViewById(R.id.rv_epub_catalog_list), "高祖本纪");
        ReadE_BookActivity second = follow(catalog, ReadE_BookActivity.class);
        assertEquals("2/2", ((TextView) second.findViewById(R.id.text_read_progress)).getText().toString());
        // The pause is expected to save the place, so reopening the book from the same detail
        // screen shows "2/2" again.
        controller(second).pause();

        click(detail, R.id.btn_read);
        ReadE_BookActivity again = follow(detail, ReadE_BookActivity.class);
        assertEquals("2/2", ((TextView) again.findViewById(R.id.text_read_progress)).getText().toString());
        synchronized (state()) {
            // The backend records reads per user; the map's keys must print as exactly "[1, 2]",
            // one for the text book and one for the EPUB.
            Map<String, String> reads = state().textReads.get(Integer.parseInt(uid));
            assertEquals("[1, 2]", reads.keySet().toString());
        }
    }

    @Test
    public void historyListsTheBooksReadAndOpensThem() {
        String uid = login("13800000002");
        ApiService api = RetrofitUtils.newIntance("https://api.example:8080");
        // Records two reads straight through the API, so the history has entries without any
        // download; the third title is never read.
        api.lookCourseText("2", uid).toBlocking().first();
        api.lookCourseText("3", uid).toBlocking().first();

        MainActivity main = launch(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottomnavigationbar)).selectTab(3);
        settle();
        // Tab 3 of the bottom bar holds the entry to the history screen.
        click(main, R.id.linear_history);
        HistoryListActivity history = follow(main, HistoryListActivity.class);
        ((TabLayout) history.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        // Page 1 of the history pager must list the two read titles in the checked order and leave
        // out the unread one.
        String read = text(page(history, 1));
        assertTrue(read, read.indexOf("唐诗三首") < read.indexOf("史记故事") && !read.contains("红楼梦选读"));
        tap(page(history, 1), "史记故事");
        assertTrue(text(follow(history, E_BookDetailActivity.class)).contains("司马迁"));
    }
}
