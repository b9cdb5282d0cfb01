package com.tz.tiziread.Ui;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.tz.tiziread.Jobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;

/** What the player jobs share: the way to a course. */
public abstract class PlayJobs extends Jobs {

    protected Application application() {
        return (Application) context();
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
