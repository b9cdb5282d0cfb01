/*
 * Walks the settings screen reached from the Mine tab: clearing the cache, the about, contact and
 * privacy pages, logging out, and cancelling the account. Results are checked on screen, in the
 * toasts, and in the shared preferences that hold the user id. Cancelling is also checked against
 * the backend's users.
 */
package com.tz.tiziread.Ui.Activity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Fragment.MineFragment;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.app.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

public class SettingTest extends AccountJobs {

    SettingActivity settings() {
        MineFragment mine = mineTab();
        click(mine.getView().findViewById(R.id.img_setting));
        return follow(mine.getActivity(), SettingActivity.class);
    }

    @Test
    public void theCacheIsClearedThePagesOpenAndLoggingOutForgetsTheAccount() throws Exception {
        login("13900000004");
        // A 3 MiB file in the cache dir makes the shown size read in MB.
        File cached = new File(context().getCacheDir(), "audio.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        SettingActivity settings = settings();
        String shown = text(settings);
        assertTrue(shown, shown.contains("V1.0") && shown.contains("MB") && shown.contains("退出登录") && shown.contains("注销账号"));
        // Clearing asks for confirmation; after two seconds of the clock the file is deleted and
        // the size reads 0B.
        click(settings, R.id.linear_clear_catch);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        pass(Duration.ofSeconds(2));
        assertEquals("清除缓存成功", toast());
        assertFalse(cached.exists());
        assertTrue(text(settings).contains("0B"));

        click(settings, R.id.linear_abouttiziread);
        assertTrue(text(follow(settings, AboutAvivity.class)).contains("梯子约读：听作者讲好书。"));
        click(settings, R.id.linear_callus);
        CallUsActivity call = follow(settings, CallUsActivity.class);
        assertTrue(text(call).contains("400-000-0000\n联系邮箱\nservice@example.com"));
        // The phone number opens the dialer with a tel: uri and does not call directly.
        click(call, R.id.text_phone);
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        click(settings, R.id.linear_privacy);
        PrivacyActivity privacy = follow(settings, PrivacyActivity.class);
        // The second agreement link opens a page with TYPE set to YINSI.
        click(privacy, R.id.text_xieyi2);
        assertEquals("YINSI", shadowOf(privacy).getNextStartedActivity().getStringExtra("TYPE"));

        click(settings, R.id.text_loginout);
        // In this dialog, the button with id dialog_cancle is the one that logs out.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancle));
        assertEquals("退出登录成功", toast());
        // Logging out empties the stored user id and sets isfirst to yes, then returns to the main
        // screen, whose Mine tab offers login again.
        assertEquals("", SPUtils.getData(settings, Constants.USERID));
        assertEquals("yes", SPUtils.getData(settings, "isfirst"));
        MainActivity main = follow(settings, MainActivity.class);
        assertTrue(text(fragment(main, MineFragment.class).getView()).contains("登录/注册"));
    }

    @Test
    public void cancellingTheAccountDeletesItOnTheServerAndLogsOut() {
        String id = login("13900000005");
        SettingActivity settings = settings();
        click(settings, R.id.text_zhuxiaozhanghao);
        Dialog confirm = dialog(settings, "dismiss").getDialog();
        assertTrue(text(confirm.getWindow().getDecorView()).contains("确定要注销吗"));
        click(confirm.findViewById(R.id.btn_dialog_ok));
        assertEquals("注销成功", toast());
        // The backend no longer holds the user, the stored id is empty, and the app goes back to
        // the main screen on its home tab.
        synchronized (state()) {
            assertNull(state().users.get(Integer.parseInt(id)));
        }
        assertEquals("", SPUtils.getData(settings, Constants.USERID));
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Constants.HomeFragment, home.getStringExtra(Constants.FromWhere));
    }
}
