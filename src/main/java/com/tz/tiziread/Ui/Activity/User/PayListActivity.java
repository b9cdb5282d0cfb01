/*
 * Shows a two-page transaction history screen. initView wires and titles the toolbar, then links a
 * TabLayout to a ViewPager whose adapter holds a spending page followed by a top-up page.
 * ButterKnife binds the annotated fields in onCreate, after the base class has run, and
 * setLayoutId supplies the layout resource. The tab and page listeners take no action, so
 * switching pages relies only on the link between the TabLayout and the ViewPager.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.tz.tiziread.Ui.Fragment.PayList.ConsumFragment;
import com.tz.tiziread.Ui.Fragment.PayList.RechargeFragment;
import com.tz.tiziread.Utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PayListActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void initData() {
        super.initData();


    }

    @Override
    protected void initView() {
        super.initView();
        // ImmersionBar.setTitleBar pads the toolbar by the status-bar height so it is not drawn
        // underneath the status bar.
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("交易记录");
        initTabLayout();

    }


    private void initTabLayout() {
        // These are the tab labels, spending and then top-up. Their order must match the fragment
        // order below, because both lists go into one adapter.
        List<String> titles = new ArrayList<>();
        titles.add("消费");
        titles.add("充值");
        for (int i = 0; i < titles.size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(titles.get(i)));
        }
        tablayout.setTabIndicatorFullWidth(false);

        // After this call the TabLayout follows the pager: it rebuilds its tabs from the pager's
        // adapter once one is set, and swipes and tab taps stay in step.
        tablayout.setupWithViewPager(viewpager);
        List<Fragment> mfragment = new ArrayList<>();

        ConsumFragment collectAticleFragment = new ConsumFragment();
        RechargeFragment collectWebsiteFragment = new RechargeFragment();


        // Freshly created fragments are not yet added, so both checks pass and the list ends with
        // two pages: index 0 is spending and index 1 is top-up.
        if (!collectAticleFragment.isAdded()) {
            mfragment.add(collectAticleFragment);
        }
        if (!collectWebsiteFragment.isAdded()) {
            mfragment.add(collectWebsiteFragment);
        }


        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), titles, mfragment);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);

        // Neither this listener nor the page-change listener below reacts to any event.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_list;
    }

}
