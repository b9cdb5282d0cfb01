/*
 * Follows a first run: accepting the agreement records one install on the backend, and the splash
 * screen then passes on its own to the main screen, whose home tab shows catalogue content.
 */
package com.tz.tiziread.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.tz.tiziread.Jobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.User.EmptyActivity;
import com.tz.tiziread.Ui.Activity.User.SplashActivity;

import org.junit.Test;

import java.time.Duration;

public class StartTest extends Jobs {

    @Test
    public void firstRunShowsTheAgreementThenSplashThenTheHomeTab() {
        EmptyActivity empty = launch(EmptyActivity.class);
        DialogFragment agreement = dialog(empty, "dismiss");
        assertTrue(text(agreement.getDialog().getWindow().getDecorView()).contains("用户协议"));

        // The box must be ticked before the confirm tap counts.
        click(agreement.getDialog().findViewById(R.id.check));
        click(agreement.getDialog().findViewById(R.id.btn_sure));
        assertEquals(1, state().installs.size());

        SplashActivity splash = follow(empty, SplashActivity.class);
        // There is no skip tap; four seconds of app time let the splash screen end by itself.
        pass(Duration.ofSeconds(4));
        MainActivity main = follow(splash, MainActivity.class);
        String home = text(main);
        assertTrue(home, home.contains("红楼梦") && home.contains("热门推荐"));
    }
}
