/*
 * Checks two side paths of app start: refusing the agreement on the first screen, and the splash
 * screen when the backend has no splash image.
 */
package com.tz.tiziread.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.tz.tiziread.HomeJobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.User.EmptyActivity;
import com.tz.tiziread.Ui.Activity.User.SplashActivity;
import com.tz.tiziread.Ui.Activity.User.Xieyi2Activity;
import com.tz.tiziread.Utils.SPUtils;

import org.junit.Test;

public class StartPathsTest extends HomeJobs {

    @Test
    public void refusingTheAgreementLeavesWithoutAnInstallRecord() {
        EmptyActivity empty = launch(EmptyActivity.class);
        Dialog agreement = dialog(empty, "dismiss").getDialog();
        TextView msg = agreement.findViewById(R.id.text_msg);
        // The agreement text carries clickable spans; the second opens the agreement screen with
        // TYPE YINSI.
        ClickableSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class);
        links[1].onClick(msg);
        assertEquals("YINSI", follow(empty, Xieyi2Activity.class).getIntent().getStringExtra("TYPE"));

        // Confirming without ticking the check box only shows a toast and keeps the screen open.
        click(agreement.findViewById(R.id.btn_sure));
        assertEquals("请阅读并勾选下方协议", toast());
        assertFalse(empty.isFinishing());
        // Cancelling ends the screen, starts nothing, leaves isfirst empty and sends no install
        // record to the backend.
        click(agreement.findViewById(R.id.btn_cancel));
        assertTrue(empty.isFinishing());
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertEquals("", SPUtils.getData(context(), "isfirst"));
        synchronized (state()) {
            assertEquals(0, state().installs.size());
        }
    }

    @Test
    public void splashShowsTheBuiltInImageWhenTheServerHasNoneAndSkips() {
        SPUtils.setData(context(), "isfirst", "yes");
        synchronized (state()) {
            // Clears the backend's splash list so that the built-in image is used.
            state().catalogue.splash.clear();
        }
        SplashActivity splash = launch(SplashActivity.class);
        ImageView image = splash.findViewById(R.id.ad_picture_image);
        // The image is set asynchronously.
        until(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        TextView skip = splash.findViewById(R.id.ad_picture_jump);
        // The skip label shows 1, 2 or 3 seconds in parentheses.
        assertTrue(skip.getText().toString(), skip.getText().toString().matches("跳过\\([123]s\\)"));
        click(skip);
        // Skip opens the main screen and ends the splash screen.
        follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
