package com.tz.tiziread.Ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tz.tiziread.Jobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the player jobs share: the services the app starts, run as Android would, and the way to a course. */
public abstract class PlayJobs extends Jobs {

    private final List<ServiceController<?>> services = new ArrayList<>();

    /** The last tap of an earlier test is on another clock: forget it, or the first tap here counts as too fast. */
    @Before
    public void forgetLastTap() throws Exception {
        Field last = AppUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Screens and services outlive a test in EventBus and in the app's statics unless they end. */
    @After
    public void endScreensAndServices() {
        services.forEach(ServiceController::destroy);
        started.forEach(c -> c.pause().stop().destroy());
    }

    protected Application application() {
        return (Application) context();
    }

    /** Runs the service of this type that the app asked Android to start. */
    protected <T extends Service> T run(Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(application()).getNextStartedService();
        } while (intent != null && !intent.getComponent().getClassName().equals(type.getName()));
        assertNotNull(type.getSimpleName() + " was not started", intent);
        ServiceController<T> c = Robolectric.buildService(type, intent).create().startCommand(0, 0);
        services.add(c);
        settle();
        return c.get();
    }

    /** Taps the course in the home tab's hot list and follows the play page it opens. */
    protected PlayActivity open(String course) {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_hotrecommend);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).startsWith(course)) {
                click(list.getChildAt(i));
                return follow(main, PlayActivity.class);
            }
        }
        throw new AssertionError(course + " is not in the hot list");
    }
}
