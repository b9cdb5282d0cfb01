/*
 * Checks search from the home screen: the hot-word list, results for a query shown page by page,
 * opening a hot word, the not-found toast, and the history, which filters by the typed text and
 * empties on cancel. Twelve extra courses whose names contain 三国 go into the catalogue before home
 * loads, so that query spans more than one page.
 */
package com.tz.tiziread.Ui.Activity.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tz.tiziread.HomeJobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.backend.Catalogue;

import org.junit.Test;


public class SearchTest extends HomeJobs {

    @Test
    public void searchKeepsAFilteredHistoryAndShowsResultsPageByPageOrNotFound() {
        synchronized (state()) {
            // Twelve matches plus one already in the catalogue give 13 rows in all: 10 on the
            // first page and 3 on the next.
            for (int i = 0; i < 12; i++) {
                Catalogue.Course k = new Catalogue.Course();
                k.courseUuid = "s" + i;
                k.courseName = "三国人物第" + i + "讲";
                k.courseType = "2";
                state().catalogue.courses.add(k);
            }
        }
        MainActivity main = home();
        click(main, R.id.linear_search);
        SearchActivity search = follow(main, SearchActivity.class);
        View hot = search.findViewById(R.id.id_flowlayout);
        until(() -> text(hot).contains("被讨厌的勇气"));
        assertEquals("红楼梦\n三国演义\n水浒传\n史记\n被讨厌的勇气\n", text(hot));

        SearchView box = search.findViewById(R.id.searchview);
        box.setQuery("三国", true);
        SearchListActivity results = follow(search, SearchListActivity.class);
        RecyclerView list = results.findViewById(R.id.recycler);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        until(() -> rows.getData().size() == 10);
        assertTrue(text(results).contains("三国"));
        View refresh = results.findViewById(R.id.smartrefresh);
        list.scrollToPosition(9);
        settle();
        // With the last row in view, dragging the refresh layout up by 600 px loads the second
        // page.
        drag(refresh, -600);
        until(() -> rows.getData().size() == 13);
        assertEquals(13, rows.getData().size());

        // Child 2 is 水浒传, the third entry in the hot list shown above.
        click(((ViewGroup) hot).getChildAt(2));
        assertEquals("水浒传", follow(search, SearchListActivity.class).getIntent().getStringExtra("name"));
        box.setQuery("没有这本书", true);
        follow(search, SearchListActivity.class);
        until(() -> "未搜索到".equals(toast()));
        assertEquals("未搜索到", toast());

        View history = search.findViewById(R.id.hirtoey_flowlayout);
        // Typing without submitting only filters the history: "三" keeps just 三国, and an empty
        // query shows all of it, newest first.
        box.setQuery("三", false);
        assertEquals("三国\n", text(history));
        box.setQuery("", false);
        assertEquals("没有这本书\n水浒传\n三国\n", text(history));
        // The cancel control clears the whole history.
        click(search, R.id.img_cancel);
        assertEquals("", text(history));
    }
}
