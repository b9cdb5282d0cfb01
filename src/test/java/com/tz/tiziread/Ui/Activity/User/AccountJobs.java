package com.tz.tiziread.Ui.Activity.User;

import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.ViewGroup;

import com.tz.tiziread.Jobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Fragment.MineFragment;
import com.tz.tiziread.Utils.AppUtils;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;

/** What the account jobs share: a device as Android gives it, and the Mine tab as the user opens it. */
public abstract class AccountJobs extends Jobs {

    /** Requests handed to RxJava's worker threads and not yet handed back to the main looper. */
    private final AtomicInteger inFlight = new AtomicInteger();

    /**
     * The code reads the Android id through Settings.System, which Android forwards to Secure and Robolectric
     * does not; and the app keeps its last tap time in a static, which outlives a test while the clock starts again.
     */
    @Before
    public void device() throws Exception {
        Settings.System.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Field last = AppUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        RxJavaHooks.setOnScheduleAction(action -> {
            inFlight.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    inFlight.decrementAndGet();
                }
            };
        });
    }

    @After
    public void forgetRequests() {
        RxJavaHooks.setOnScheduleAction(null);
    }

    /** Also waits for a request whose thread has not reached the server yet, or whose answer is on its way back. */
    @Override
    protected void settle() {
        for (int i = 0; i < 100 && (i == 0 || inFlight.get() > 0); i++) {
            super.settle();
        }
    }

    /** MainActivity as the app starts it, then a tap on its "我的" tab. */
    protected MineFragment mineTab() {
        MainActivity main = launch(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(3));
        return fragment(main, MineFragment.class);
    }

    protected LoginActivity loginFromMineTab() {
        MineFragment mine = mineTab();
        assertTrue(text(mine.getView()).contains("登录/注册"));
        click(mine.getView().findViewById(R.id.text_username));
        return follow(mine.getActivity(), LoginActivity.class);
    }
}
