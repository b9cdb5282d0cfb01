/*
 * Two-tab achievement screen. initView sets up the toolbar and builds two title strings and two
 * fragments, TzReadingAchieveFragment and ReadRoundFragment. It hands both lists to a
 * FragmentAdapter on the ViewPager and links the TabLayout to the pager.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.FragmentAdapter;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Ui.Fragment.StudyAchievement.ReadRoundFragment;
import com.tz.tiziread.Ui.Fragment.StudyAchievement.TzReadingAchieveFragment;
import com.tz.tiziread.Utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习成就
 */
public class StudyAchievementActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_study_achievement;
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("学习成就");

        // Both lists are built in the same order, so the first title sits beside
        // TzReadingAchieveFragment and the second beside ReadRoundFragment. Adding a tab means
        // adding to both lists.
        List<String> titles = new ArrayList<>();
        titles.add("约读成就");
        titles.add("读书会成就");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TzReadingAchieveFragment());
        fragments.add(new ReadRoundFragment());

        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), titles, fragments));
        // The offscreen limit equals the fragment count, here 2, so the page that is not shown is
        // kept instead of being recreated when the user swipes.
        viewpager.setOffscreenPageLimit(fragments.size());
        // Makes the indicator follow the tab content width instead of the full tab width.
        tabLayout.setTabIndicatorFullWidth(false);
        // setupWithViewPager takes the tab labels from the pager's adapter, so it runs after
        // setAdapter.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
