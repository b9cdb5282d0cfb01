package com.tz.tiziread;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.tz.tiziread.Adapter.FragmentAdapter;
import com.tz.tiziread.AliPlayer.utils.FastClickUtil;
import com.tz.tiziread.Bean.UserInfoBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.SQLite.DatabaseManager;
import com.tz.tiziread.Service.PlayMediaService;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.Constant;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.app.Constants;
import com.tz.tiziread.backend.Backend;
import com.tz.tiziread.backend.State;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;

/** What every job test shares: the backend stand-in on a free loopback port, and the host's part. */
@RunWith(RobolectricTestRunner.class)
public abstract class Jobs {
    protected Backend backend;
    /** Work handed to RxJava's worker threads (a request and its answer) and not yet handed to the main looper. */
    private final AtomicInteger inFlight = new AtomicInteger();
    protected final List<ActivityController<?>> started = new ArrayList<>();
    protected final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(Paths.get("stubs/backend/catalogue.json"));
        System.setProperty(RetrofitUtils.BACKEND_PROPERTY, backend.url());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        forgetStatics();
        Settings.System.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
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

    /**
     * The app keeps some state in statics, which outlive a test while the app's clock and files start anew; and
     * it reads the Android id through Settings.System, which Android forwards to Secure and Robolectric does not.
     */
    private void forgetStatics() throws Exception {
        set(AppUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        set(AppUtils.class, "lastClickTime2", Long.MIN_VALUE / 2);
        set(FastClickUtil.class, "lastClickTime", Long.MIN_VALUE / 2);
        set(DatabaseManager.class, "mManager", null);
        set(EventBus.class, "defaultInstance", null);
        PlayMediaService.isStarted = false;
        Constants.playVideo = true;
        Constants.HAVE_VOLUME = true;
        Constants.activity = null;
        Constants.activity2 = null;
        Constant.EPUB_SAVE_PATH2 = context().getFilesDir().getPath() + "/";
        Constant.EPUB_SAVE_PATH = Constant.EPUB_SAVE_PATH2 + "tiziread/epub_unzip";
    }

    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Ends the screens and services of the test, as Android does when they are gone. */
    @After
    public void stopBackend() {
        for (ServiceController<?> c : services) {
            end(c::destroy);
        }
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> c = started.get(i);
            end(() -> c.pause().stop().destroy());
        }
        RxJavaHooks.setOnScheduleAction(null);
        backend.stop();
        System.clearProperty(RetrofitUtils.BACKEND_PROPERTY);
    }

    private static void end(Runnable r) {
        try {
            r.run();
        } catch (RuntimeException alreadyGone) {
            // a screen the test finished itself, or a player already released
        }
    }

    /** Runs the service of this type that the app asked Android to start. */
    protected <T extends Service> T run(Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf((Application) context()).getNextStartedService();
        } while (intent != null && !intent.getComponent().getClassName().equals(type.getName()));
        if (intent == null) {
            throw new AssertionError(type.getSimpleName() + " was not started");
        }
        ServiceController<T> c = Robolectric.buildService(type, intent).create().startCommand(0, 0);
        services.add(c);
        settle();
        return c.get();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected State state() {
        return backend.state();
    }

    /** Runs the main looper until the server, the app's requests and the screen have all been quiet for a while. */
    protected void settle() {
        long quietSince = System.currentTimeMillis();
        for (int i = 0; i < 1000 && System.currentTimeMillis() - quietSince < 150; i++) {
            if (backend.busy() || inFlight.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = System.currentTimeMillis();
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets time pass on the app's clock, running what falls due. */
    protected void pass(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
        settle();
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(context(), screen));
    }

    protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        settle();
        return c.get();
    }

    /** Starts the screen that the given one asked for, as Android would, and returns it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
        }
        if (!next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + expected.getName());
        }
        return launch(expected, next);
    }

    /** Taps a view as a user would: a moment after the last tap. */
    protected void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        if (!v.performClick()) {
            throw new AssertionError("nothing handles a tap on " + v);
        }
        settle();
    }

    protected void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The first visible text view under root whose text contains s. */
    private static TextView find(View root, String s) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), s);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the row or button that shows s. */
    protected void tap(View root, String s) {
        View v = find(root, s);
        if (v == null) {
            throw new AssertionError("no \"" + s + "\" in " + text(root));
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The given page of the screen's view pager. */
    protected static View page(Activity a, int i) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        return ((FragmentAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** The visible text of a view tree, in reading order. */
    protected static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    protected static String text(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static DialogFragment dialog(Activity a, String tag) {
        return (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + a.getClass().getSimpleName());
    }

    /** A pull up past the end of a list: the load-more gesture. */
    protected void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        for (int y = 550; y >= -400; y -= 50) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, -400, 0));
        settle();
    }

    /**
     * Signs a user in through the server as the phone login does (a code sent, then the login), and keeps
     * the account as the login screen keeps it. Returns the user id.
     */
    protected String login(String phone) {
        ApiService api = RetrofitUtils.newIntance("https://api.example:8080");
        api.checkPhone(phone).toBlocking().first();
        UserInfoBean.DataBean user = api.loginByPhone(phone).toBlocking().first().getData();
        Context c = context();
        SPUtils.setData(c, Constants.USERID, user.getId() + "");
        SPUtils.setData(c, Constants.NICKNAME, user.getNickName());
        SPUtils.setData(c, Constants.Phone, user.getPhone());
        SPUtils.setData(c, Constants.isAcitve, user.getIsAcitve() + "");
        SPUtils.setData(c, Constants.BAGFLAG, "0");
        SPUtils.setData(c, "isfirst", "yes");
        return user.getId() + "";
    }

}
