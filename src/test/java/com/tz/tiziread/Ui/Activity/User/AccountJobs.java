package com.tz.tiziread.Ui.Activity.User;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.tz.tiziread.Jobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Fragment.MineFragment;

/** What the account jobs share: the Mine tab as the user opens it. */
public abstract class AccountJobs extends Jobs {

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
