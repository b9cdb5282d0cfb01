/*
 * Shows a book list split into category tabs, one AllBookFragment page per tab, plus a radio pair
 * that switches a mode value passed to the pages. initData asks the server for the category menu,
 * and only a successful reply lets setTabLayout build the pages, tabs and adapter; until then
 * generalAdapter stays null. The fields type, courseType and Position are shared by the tab
 * listener and the radio listener, and each change re-sends the current pair to the page at
 * Position. The search icon opens SearchActivity.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.FragmentAdapter;
import com.tz.tiziread.Bean.QueryMenuListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Ui.Fragment.Home.AllBookFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class AllBooksActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.text_type1)
    RadioButton textType1;
    @BindView(R.id.text_type2)
    RadioButton textType2;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Page titles in tab order: index 0 is the fixed leading tab, and index i+1 is the i-th menu
     * entry.
     */
    List<String> titles = new ArrayList<>();
    private FragmentAdapter generalAdapter;
    /**
     * Mode sent to the pages: 1 when text_type1 is checked, 2 otherwise.
     */
    private int type = 1;
    /**
     * Category id sent to the pages; it is empty for the leading tab, which takes no category.
     */
    private String courseType = "";
    /**
     * Index of the selected tab, which is also the page index; the radio listener reloads this
     * page.
     */
    private int Position = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_allbooks;
    }

    @Override
    protected void initData() {
        super.initData();
        getMenu();
    }

    private void getMenu() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading.example:8080").getQueryList(),
                new Callback<QueryMenuListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged, so no tabs are built and generalAdapter
                        // stays null, which the radio listener checks for.
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onSuccess(QueryMenuListBean queryMenuListBean) {
                        LogUtils.d(new Gson().toJson(queryMenuListBean));
                        setTabLayout(queryMenuListBean);
                    }
                });
    }

    /**
     * Builds one page per tab: a leading page with no category, then one per menu entry. With
     * three entries from the server the list holds four fragments, and tab 2 maps to
     * getData().get(1).
     */
    private void setTabLayout(QueryMenuListBean resultBean) {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new AllBookFragment());
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        titles.add("全部");
        for (int i = 0; i < resultBean.getData().size(); i++) {
            list.add(new AllBookFragment());
            tabLayout.addTab(tabLayout.newTab().setText(resultBean.getData().get(i).getTypeName()));
            titles.add(resultBean.getData().get(i).getTypeName());
        }
        generalAdapter = new FragmentAdapter(getSupportFragmentManager(), titles, list);
        viewpager.setAdapter(generalAdapter);
        // The limit equals the page count, so every page stays created while the user swipes
        // between them.
        viewpager.setOffscreenPageLimit(list.size());
        viewpager.setCurrentItem(0);
        // Posted so the first page is asked for data on a later main-thread pass, after the
        // adapter is attached, with the current type and an empty category.
        viewpager.post(() -> ((AllBookFragment) generalAdapter.getItem(0)).showData(type, courseType));
        tabLayout.setTabIndicatorFullWidth(false);//设置指示器不占满宽度
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored before setChecked below, because checking text_type1 fires the radio
                // listener, which reloads the page at Position and must see the new tab.
                Position = tab.getPosition();
                if (tab.getPosition() == 0) {
                    courseType = "";
                    ((AllBookFragment) generalAdapter.getItem(0)).showData(type, courseType);
                } else {
                    // Tab positions are one ahead of the menu entries because of the leading page.
                    courseType = resultBean.getData().get(tab.getPosition() - 1).getId();
                    ((AllBookFragment) generalAdapter.getItem(tab.getPosition())).showData(type, courseType);
                    // Resets the mode to the first radio option for category tabs. If that option
                    // was not already checked, the radio listener then sets type to 1 and calls
                    // showData2 on the same page.
                    textType1.setChecked(true);
                }
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("全部书籍");
        rightShare.setVisibility(View.VISIBLE);
        rightShare.setImageDrawable(getResources().getDrawable(R.mipmap.icon_search));
        setRadioGroup();
    }

    private void setRadioGroup() {
        // Updates type from the checked button id and, once pages exist, reloads the current page
        // through showData2 with the current category.
        radiogroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.text_type1) {
                type = 1;
            } else {
                type = 2;
            }
            // pages exist only after the menu has loaded
            if (generalAdapter == null) {
                return;
            }
            ((AllBookFragment) generalAdapter.getItem(Position)).showData2(type, courseType);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.right_share)
    public void onViewClicked() {
        // The tap is ignored while AppUtils.isFastClick() reports true.
        if (AppUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, SearchActivity.class);
        startActivity(intent);
    }
}
