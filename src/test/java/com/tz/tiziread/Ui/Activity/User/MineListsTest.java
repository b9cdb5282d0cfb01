package com.tz.tiziread.Ui.Activity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Jobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Ui.Fragment.History.ReadBooKFragment;
import com.tz.tiziread.Ui.Fragment.History.ReadE_BooKFragment;
import com.tz.tiziread.app.Constants;
import com.tz.tiziread.backend.Catalogue;

import org.junit.Test;

import java.util.List;
import java.util.function.BooleanSupplier;

public class MineListsTest extends Jobs {

    private ApiService api() {
        return RetrofitUtils.newIntance("https://api.example:8080");
    }

    /** The "mine" tab as the app shows it after a login, then a tap on one of its rows. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        MainActivity main = launch(MainActivity.class,
                new Intent(context(), MainActivity.class).putExtra(Constants.FromWhere, Constants.MineFragment));
        click(main, row);
        return follow(main, screen);
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler);
    }

    private static RecyclerView list(View v) {
        return v.findViewById(R.id.recycler);
    }

    private static View row(RecyclerView r, int position) {
        return r.getLayoutManager().findViewByPosition(position);
    }

    /** Runs the app as settle does until the condition holds, for a request that reaches the server late. */
    private void until(BooleanSupplier done) {
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            settle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A finger drags the list up at its end, as a user asks for more. */
    private void pullUp(Activity a) {
        RecyclerView r = list(a);
        r.scrollToPosition(r.getAdapter().getItemCount() - 1);
        settle();
        View layout = a.findViewById(R.id.smartrefresh);
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
        settle();
    }

    @Test
    public void favouritesListOpensACourseAndLoadsMore() {
        String user = login("13800000001");
        api().insertCollection("c0001", user).toBlocking().first();
        synchronized (state()) {
            for (int i = 1; i <= 21; i++) {
                Catalogue.Course k = new Catalogue.Course();
                k.courseUuid = "x" + i;
                k.courseName = "课程" + i;
                state().catalogue.courses.add(k);
            }
        }
        for (int i = 1; i <= 21; i++) {
            api().insertCollection("x" + i, user).toBlocking().first();
        }
        ShouCangActivity shoucang = open(R.id.linear_shoucang, ShouCangActivity.class);
        List<?> shown = ((BaseQuickAdapter<?, ?>) list(shoucang).getAdapter()).getData();
        assertEquals(20, shown.size());
        assertTrue(text(shoucang).startsWith("收藏\n课程21\n"));

        pullUp(shoucang);
        assertEquals(22, shown.size());
        list(shoucang).scrollToPosition(21);
        settle();
        click(row(list(shoucang), 21));
        PlayActivity play = follow(shoucang, PlayActivity.class);
        assertEquals("c0001", play.getIntent().getStringExtra(Constants.UUID));
    }

    @Test
    public void historyShowsBooksEBooksAndPremiumCourses() {
        String user = login("13800000001");
        api().addRelation("c0002", user, "120").toBlocking().first();
        api().lookCourseText("2", user).toBlocking().first();
        api().addUserFine("1002", "101", "30", user).toBlocking().first();
        HistoryListActivity history = open(R.id.linear_history, HistoryListActivity.class);
        String shown = text(history);
        assertTrue(shown, shown.contains("三国演义") && shown.contains("史记故事") && shown.contains("高效沟通课")
                && shown.contains("上次看到 | 2节 倾听"));

        click(row(list(fragment(history, ReadE_BooKFragment.class).getView()), 0));
        assertEquals("2", shadowOf(history).getNextStartedActivity().getStringExtra(Constants.UUID));
        click(row(list(fragment(history, ReadBooKFragment.class).getView()), 0));
        assertEquals("c0002", shadowOf(history).getNextStartedActivity().getStringExtra(Constants.UUID));
    }

    @Test
    public void courseNotesArePostedFromThePlayPageAndListedAsMine() {
        String other = login("13800000002");
        for (int i = 1; i <= 20; i++) {
            api().insertComment("心得" + i, "c0001", other, "读者").toBlocking().first();
        }
        login("13800000001");
        PlayActivity play = launch(PlayActivity.class, new Intent(context(), PlayActivity.class).putExtra(Constants.UUID, "c0001"));
        click(play, R.id.linear_xinde);
        XindeListActivity notes = follow(play, XindeListActivity.class);
        List<?> shown = ((BaseQuickAdapter<?, ?>) list(notes).getAdapter()).getData();
        assertEquals(20, shown.size());
        pullUp(notes);
        assertEquals(20, shown.size());

        click(notes, R.id.img_submit);
        assertEquals("心得不能为空", toast());
        ((EditText) notes.findViewById(R.id.text_write)).setText("读后有感");
        click(notes, R.id.img_submit);
        until(() -> "提交成功".equals(toast()) && shown.size() == 20);
        list(notes).scrollToPosition(0);
        settle();
        String[] lines = text(notes).split("\n");
        assertEquals("138****0001", lines[1]);
        assertEquals("读后有感", lines[3]);

        MineXindeActivity mine = open(R.id.linear_xinde, MineXindeActivity.class);
        assertTrue(text(mine).contains("读后有感\n"));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list(mine).getAdapter()).getData().size());
        click(mine, R.id.linear_book);
        assertEquals("c0001", shadowOf(mine).getNextStartedActivity().getStringExtra(Constants.UUID));
    }
}
