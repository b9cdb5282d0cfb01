package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tz.tiziread.Jobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.Ui.Fragment.MineFragment;
import com.tz.tiziread.app.Constants;

import org.robolectric.shadows.ShadowToast;

/** What the user-area job tests share: the "Mine" tab, where these jobs start. */
abstract class UserJobs extends Jobs {

    /** The main screen opened on its "Mine" tab, as the app opens it after a login. */
    protected MineFragment mine() {
        Intent i = new Intent(context(), MainActivity.class).putExtra(Constants.FromWhere, Constants.MineFragment);
        return fragment(launch(MainActivity.class, i), MineFragment.class);
    }

    protected void click(MineFragment mine, int id) {
        click(mine.requireView().findViewById(id));
    }

    /** Settles until the given toast has shown: the payment SDK answers on a thread of its own, a while later. */
    protected void awaitToast(String expected) {
        for (int i = 0; i < 100 && !ShadowToast.showedToast(expected); i++) {
            settle();
        }
    }

    /** The first view under root that shows the given text. */
    protected static View find(View root, String shown) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(shown)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), shown);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
