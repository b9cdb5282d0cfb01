package com.tz.tiziread.Ui.Activity.ExcellentCoures;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.Jobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayClassMediaService;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentDetailActivity;
import com.tz.tiziread.Ui.Fragment.ExcellentFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** What the premium-course job tests share: the screens on the way to a course, and waiting for late answers. */
public abstract class CourseJobs extends Jobs {

    private ServiceController<PlayClassMediaService> service;

    /** Settles until the view shows every part (a busy machine may answer late), then returns its text. */
    protected String shows(View v, String... parts) {
        for (int i = 0; i < 40; i++) {
            String t = text(v);
            boolean all = true;
            for (String p : parts) {
                all &= t.contains(p);
            }
            if (all) {
                return t;
            }
            settle();
        }
        return text(v);
    }

    /** Follows the screen that the given one starts once the server has answered. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        for (int i = 0; i < 40 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            settle();
        }
        return follow(from, type);
    }

    /** The main screen on the given tab of its bottom bar. */
    protected MainActivity main(int tab) {
        MainActivity main = launch(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottomnavigationbar)).selectTab(tab);
        settle();
        return main;
    }

    /** Taps a tab of a screen's ViewPager2 and returns the page shown. */
    protected View page(FragmentActivity a, View host, int tab) {
        click(((TabLayout) host.findViewById(R.id.tab_layout)).getTabAt(tab).view);
        return a.getSupportFragmentManager().findFragmentByTag("f" + tab).getView();
    }

    /** Taps the i-th row of the list in the given view once it is there. */
    protected void row(View list, int i) {
        RecyclerView recycler = list instanceof RecyclerView ? (RecyclerView) list : list.findViewById(R.id.recycler);
        for (int n = 0; n < 40 && recycler.getChildCount() <= i; n++) {
            settle();
        }
        click(recycler.getChildAt(i));
    }

    /** Opens the n-th course of the "all" page of the premium-course tab. */
    protected ExcellentDetailActivity detail(int n) {
        MainActivity main = main(2);
        View all = page(main, fragment(main, ExcellentFragment.class).getView(), 1);
        shows(all, "亲子阅读课");
        row(all, n);
        return next(main, ExcellentDetailActivity.class);
    }

    /** Ends a screen that has finished, as Android does once it is gone. */
    protected void gone(Activity a) {
        for (ActivityController<?> c : started) {
            if (c.get() == a && a.isFinishing()) {
                c.pause().stop().destroy();
            }
        }
        settle();
    }

    /** Follows a player screen, running the play service that it starts as Android would. */
    protected <T extends Activity> T player(Activity from, Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).create();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (start != null && service != null) {
            service.withIntent(start).startCommand(0, 0);
        } else if (start != null) {
            service = Robolectric.buildService(PlayClassMediaService.class, start).create().startCommand(0, 0);
            services.add(service);
        }
        c.start().postCreate(null).resume().visible();
        started.add(c);
        settle();
        return c.get();
    }
}
