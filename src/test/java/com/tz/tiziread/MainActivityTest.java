/*
 * Drives MainActivity against the backend from the shared job base. It covers the upgrade prompt
 * when the server's version entry is changed, switching the bottom-bar tabs, the two-press back
 * exit, the launcher shortcuts before and after a login, and links or extras that open detail
 * screens. Each test launches through main(), which stores the first-run preference first.
 */
package com.tz.tiziread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentDetailActivity;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Ui.Activity.Home.SearchActivity;
import com.tz.tiziread.Ui.Activity.Home.VipActivity;
import com.tz.tiziread.Ui.Activity.Live.LiveDetailActivity;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Activity.User.MessageActivity;
import com.tz.tiziread.Ui.Activity.User.SigninActivity;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.app.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class MainActivityTest extends HomeJobs {

    /**
     * Stores "isfirst" as "yes" before launching, the same value that login() in Jobs stores.
     */
    private MainActivity main(Intent intent) {
        SPUtils.setData(context(), "isfirst", "yes");
        return launch(MainActivity.class, intent);
    }

    @Test
    public void tabsBackTwiceAndTheUpgradePromptForANewerServerVersion() {
        // The backend state is shared with the server's threads, so it is changed under its own
        // monitor; version entry 0 becomes "1.1", which must bring up the prompt before anything
        // else.
        synchronized (state()) {
            state().catalogue.versions.get(0).put("versionNum", "1.1");
        }
        MainActivity main = main(new Intent(context(), MainActivity.class));
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前不是最新版本", shadowOf(upgrade).getMessage());
        assertFalse(shadowOf(upgrade).isCancelable());
        // The positive button should start a view intent whose pkgname query parameter is the
        // app's own package; only the action and that parameter are checked.
        upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("com.tz.tiziread", market.getData().getQueryParameter("pkgname"));

        BottomNavigationBar bar = main.findViewById(R.id.bottomnavigationbar);
        ViewPager pages = main.findViewById(R.id.sv);
        // Visits tabs 1, 2, 3 and then 0, checking after each that the pager with id sv moved to
        // the same index.
        for (int tab : new int[]{1, 2, 3, 0}) {
            bar.selectTab(tab);
            settle();
            assertEquals(tab, pages.getCurrentItem());
        }

        // The first back press only shows a toast and leaves the screen running; the second press
        // follows at once, with no app time passing, and finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void launcherShortcutsOpenSearchAndAskForLoginOrOpenSignInAndVip() {
        MainActivity main = main(new Intent(context(), MainActivity.class));
        Map<String, ShortcutInfo> shortcuts = new HashMap<>();
        for (ShortcutInfo s : main.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            shortcuts.put(s.getId(), s);
        }
        assertEquals("搜听书", shortcuts.get("id0").getShortLabel().toString());
        // Entry i of each array is the screen expected from shortcut "id"+i; while logged out,
        // shortcuts id1 and id2 both lead to login.
        Class<?>[] loggedOut = {SearchActivity.class, LoginActivity.class, LoginActivity.class};
        Class<?>[] loggedIn = {SearchActivity.class, SigninActivity.class, VipActivity.class};
        // The reference check on loggedIn makes the login happen once, between the logged-out pass
        // and the logged-in pass.
        for (Class<?>[] expected : new Class<?>[][]{loggedOut, loggedIn}) {
            if (expected == loggedIn) {
                login("13800000001");
            }
            for (int i = 0; i < 3; i++) {
                // Each shortcut intent is launched into MessageActivity, which must start the
                // expected screen and then finish itself.
                MessageActivity m = launch(MessageActivity.class, shortcuts.get("id" + i).getIntent());
                assertEquals(expected[i].getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
                assertTrue(m.isFinishing());
            }
        }
    }

    @Test
    public void aLinkOrTheExtrasOpenALiveACourseOrAPremiumCourse() {
        login("13800000001");
        // Carries both a link with liveid=1 and a uuid extra. The app is expected to start two
        // screens, the player first and then the live screen, and the two follow() calls take them
        // in that order.
        Intent open = new Intent(context(), MainActivity.class).setData(Uri.parse("tiziread://open?liveid=1")).putExtra("uuid", "c0001");
        MainActivity main = main(open);
        assertEquals("c0001", follow(main, PlayActivity.class).getIntent().getStringExtra(Constants.UUID));
        assertEquals("1", follow(main, LiveDetailActivity.class).getIntent().getStringExtra("ID"));

        // Sends a second link to onNewIntent of the first controller started, which here is the
        // main screen. That start can come late, so the test waits until a started activity is
        // queued.
        started.get(0).newIntent(new Intent(context(), MainActivity.class).setData(Uri.parse("tiziread://open?excellentid=101")));
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("101", follow(main, ExcellentDetailActivity.class).getIntent().getStringExtra("excellentid"));
    }
}
