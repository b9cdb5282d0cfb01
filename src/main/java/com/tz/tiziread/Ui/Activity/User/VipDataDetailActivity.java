/*
 * Shows one member's header (avatar, name and phone taken from Intent extras) above three tabs,
 * each page a VipDataFragment held in a ViewPager. The @BindView fields are filled by
 * ButterKnife.bind in onCreate, and initView does the rest: it fills the header, builds three tab
 * titles, and gives each fragment a Bundle holding TYPE 0, 1 or 2 plus the same USERID. Titles and
 * fragments are built in the same order, so tab position i shows the fragment whose TYPE is i.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.FragmentAdapter;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Ui.Fragment.VipDataFragment;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class VipDataDetailActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.linear_appbar)
    LinearLayout linearAppbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.AppBarLayout)
    AppBarLayout AppBarLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Read from the "userid" extra in initView and copied into all three fragment bundles; it
     * stays null when the extra is absent or reading it threw.
     */
    private String userid;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_vipdata_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through the generated VipDataDetailActivity_ViewBinding, which throws if
        // any bound id is missing from activity_vipdata_detail.
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this,toolbar);
        ImmersionBar.setTitleBar(this,toolbar);
        toolbarTitle.setText("会员个人详细数据");
        Intent intent = getIntent();
        try {
            // Any exception while reading extras or filling the header is caught and ignored, so
            // the tabs below are still built.
            GlideUtils.loadRound(this, intent.getStringExtra("imghead"), imgHead);
            textName.setText(intent.getStringExtra("name"));
            textPhone.setText(intent.getStringExtra("phone"));
            userid = intent.getStringExtra("userid");
        } catch (Exception e) {
        }
        List<String> mListTitle = new ArrayList<>();
        mListTitle.add("喜欢的书");
        mListTitle.add("阅读方向");
        mListTitle.add("最新观看");

        //添加tab选项
        for (String title : mListTitle) {
            // Tabs are added here by hand, one per title, in list order.
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        //关联ViewPager
        tabLayout.setupWithViewPager(viewpager);
        // Fragment list order must match mListTitle order, because both lists go to
        // FragmentAdapter side by side.
        List<Fragment> mListFragment = new ArrayList<>();
        VipDataFragment mFragment1 = new VipDataFragment();
        VipDataFragment mFragment2 = new VipDataFragment();
        VipDataFragment mFragment3 = new VipDataFragment();
        Bundle bundle1 = new Bundle();
        // The keys "TYPE" and "USERID" must match what VipDataFragment reads from its arguments;
        // TYPE 0, 1 and 2 pair with the first, second and third titles.
        bundle1.putInt("TYPE", 0);
        bundle1.putString("USERID", userid);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("TYPE", 1);
        bundle2.putString("USERID", userid);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("TYPE", 2);
        bundle3.putString("USERID", userid);
        mFragment1.setArguments(bundle1);
        mFragment2.setArguments(bundle2);
        mFragment3.setArguments(bundle3);
        // A freshly constructed fragment is never added yet, so each of these checks passes and
        // all three fragments go into the list.
        if (!mFragment1.isAdded()) {
            mListFragment.add(mFragment1);
        }
        if (!mFragment2.isAdded()) {
            mListFragment.add(mFragment2);
        }
        if (!mFragment3.isAdded()) {
            mListFragment.add(mFragment3);
        }
        // The support fragment manager hosts the pages, and the adapter receives the titles
        // alongside the fragments.
        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager(), mListTitle, mListFragment);
        viewpager.setAdapter(mAdapter);
        // Opens on the first tab, TYPE 0.
        viewpager.setCurrentItem(0);
    }


}
