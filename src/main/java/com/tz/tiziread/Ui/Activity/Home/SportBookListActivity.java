/*
 * Runs a fitness book screen with three tabs (all books, school bag, recommendations), each backed
 * by a fragment in a ViewPager. When the screen opens, it starts the class media playback service,
 * but only if that service is not already running, and sets the shared play status to idle first.
 * Either search label opens SportSearchBookListActivity.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.FragmentAdapter;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayClassMediaService;
import com.tz.tiziread.Ui.Base.BaseActivity3;
import com.tz.tiziread.Ui.Fragment.SportBookList.SportAllBookListFragment;
import com.tz.tiziread.Ui.Fragment.SportBookList.SportRecommendListFragment;
import com.tz.tiziread.Ui.Fragment.SportBookList.SportSchoolBagListFragment;
import com.tz.tiziread.Ui.Fragment.SportBookList.SportSearchBookListActivity;
import com.tz.tiziread.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 动感健身
 */
public class SportBookListActivity extends BaseActivity3 {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.text_search)
    TextView textSearch;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.text_search1)
    TextView textSearch1;


    /**
     * Application-wide instance whose play status is reset before the service starts.
     */
    Application application;


    @Override
    protected void initData() {
        super.initData();
        application = Application.getInstance();
        // initData must assign `application` before startMusicService uses it.
        startMusicService();
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this, linearTop); //解决状态栏和布局重叠问题

        // These titles go to FragmentAdapter along with the fragment list, so their order must
        // match: all books, school bag, then recommendations.
        List<String> tabNames = new ArrayList<>();
        tabNames.add("听全部");
        tabNames.add("我的书包");
        tabNames.add("猜你喜欢");


        for (String tabName : tabNames) {
            tabLayout.addTab(tabLayout.newTab().setText(tabName));
        }

        tabLayout.setupWithViewPager(viewpager);

        //创建适配器
        List<Fragment> fragments = new ArrayList<>();

        SportAllBookListFragment sportAllBookListFragment = new SportAllBookListFragment();
        SportSchoolBagListFragment sportSchoolBagListFragment = new SportSchoolBagListFragment();
        SportRecommendListFragment sportRecommendListFragment = new SportRecommendListFragment();



        // Each fragment is a brand-new instance and so is not yet added; every check passes, and
        // the list ends up with three pages in tab order.
        if (!sportAllBookListFragment.isAdded()) {
            fragments.add(sportAllBookListFragment);
        }
        if (!sportSchoolBagListFragment.isAdded()) {
            fragments.add(sportSchoolBagListFragment);
        }
        if (!sportRecommendListFragment.isAdded()) {
            fragments.add(sportRecommendListFragment);
        }


        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), tabNames, fragments);
        viewpager.setAdapter(adapter);
        // Opens on the first tab, "听全部".
        viewpager.setCurrentItem(0);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sportbooklist;
    }


    @OnClick({R.id.img_back, R.id.text_search, R.id.text_search1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_search:
            // Both search labels lead to the same search screen.
            case R.id.text_search1:

                Intent intent = new Intent();
                intent.setClass(this, SportSearchBookListActivity.class);
                startActivity(intent);
                break;
        }
    }

    //-----------音乐播放--------
    private void startMusicService() {
        // Skipping the start when the service already runs keeps an active playback from having
        // its status reset to idle.
        if (!isServiceRunning(PlayClassMediaService.class.getName()) ) {
            application.setPlayStatus(PlayClassMediaService.idle);

            Intent mediaIntent = new Intent(this, PlayClassMediaService.class);
            // On Android 8.0 and later the service is started with startForegroundService, which
            // requires the service to call startForeground soon after it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(mediaIntent);
            } else {
                startService(mediaIntent);
            }

        }

    }


    private boolean isServiceRunning(String serviceName) {
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);

        // Compares each running service's class name with the given name and stops at the first
        // match; it returns false when nothing matches.
        for (ActivityManager.RunningServiceInfo serviceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
           if (serviceName.equals(serviceInfo.service.getClassName())) {
              return true;
          }
       }
        return false;
    }
}
