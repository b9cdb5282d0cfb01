/*
 * Shows e-books in tabs, one tab per category. initView sets up the toolbar and the radio-group
 * listener, and initData starts an asynchronous request for the category list. On success,
 * setTabLayout builds one fragment for an "all" page plus one per category and links the ViewPager
 * to the TabLayout. The tab listener and the radio listener share three fields: type, courseType
 * and Position. Each listener updates them and then asks the current page's fragment to load.
 */
package com.tz.tiziread.Ui.Activity.E_Book;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.FragmentAdapter;
import com.tz.tiziread.Bean.e_book.E_BookTypeBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Ui.Fragment.Home.AllEBookFragment;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部电子书列表
 */

public class AllE_BookListActivity extends BaseActivity {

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

    private int pager = 1;
    private FragmentAdapter generalAdapter;
    private int type = 1;//类型
    private String courseType = "";//分类id
    /**
     * Index of the last selected tab, which the radio listener uses to pick the fragment; it
     * starts at 0 to match the initially shown "all" page.
     */
    private int Position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_e_booklist;
    }

    @Override
    protected void initData() {
        super.initData();
        getMenu();
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(AllE_BookListActivity.this, toolbar);
        ImmersionBar.setTitleBar(AllE_BookListActivity.this, toolbar);
        toolbarTitle.setText("全部电子书");
        setRadioGroup();
    }

    /**
     * Tab titles for FragmentAdapter: index 0 is "全部" and index i+1 is the category at data index
     * i.
     */
    List<String> titles = new ArrayList<>();

    private void getMenu() {
        // onError only logs, so the tabs are never built and generalAdapter stays null, which the
        // radio listener guards against.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://books-api.example:8080").findListByShow(), new Callback<E_BookTypeBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(E_BookTypeBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                setTabLayout(bean);
            }
        });
    }

    //滑动tablayout
    private void setTabLayout(E_BookTypeBean resultBean) {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new AllEBookFragment());
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        titles.add("全部");
        // Adds one fragment, title and tab per category, so three categories give four pages, with
        // page i+1 matching data index i.
        for (int i = 0; i < resultBean.getData().size(); i++) {
            list.add(new AllEBookFragment());
            titles.add(resultBean.getData().get(i).getTextClassify());
            tabLayout.addTab(tabLayout.newTab().setText(resultBean.getData().get(i).getTextClassify()));
        }
        generalAdapter = new FragmentAdapter(getSupportFragmentManager(), titles, list);
        viewpager.setAdapter(generalAdapter);
        // A limit equal to the page count keeps every created page attached instead of dropping
        // pages that are swiped out of range.
        viewpager.setOffscreenPageLimit(list.size());
        viewpager.setCurrentItem(0);
        // Posted so the first page loads after the current layout pass, with type 1 and an empty
        // category id.
        viewpager.post(() -> ((AllEBookFragment) generalAdapter.getItem(0)).showData(type, courseType));
        tabLayout.setTabIndicatorFullWidth(false);
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels come from titles
        // rather than from the tabs added above.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Position = tab.getPosition();
                type = 1;
                if (tab.getPosition() == 0) {
                    courseType = "";
                    ((AllEBookFragment) generalAdapter.getItem(0)).showData(type, courseType);
                } else {
                    // Subtracts one because page 0 is the "all" entry; for example, tab 2 uses the
                    // id at data index 1.
                    courseType = resultBean.getData().get(tab.getPosition() - 1).getId();
                    ((AllEBookFragment) generalAdapter.getItem(tab.getPosition())).showData(type, courseType);
                }
                // If the second option was checked, this change fires the radio listener, which
                // also calls showData3 on the new page with type 1 and the updated courseType.
                textType1.setChecked(true);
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

    private void setRadioGroup() {
        // i is the id of the newly checked button; any id other than text_type1 means type 2.
        radiogroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.text_type1) {
                type = 1;
            } else {
                type = 2;
            }
            // tabs and fragments exist only after the menu has loaded
            if (generalAdapter == null) {
                return;
            }
            ((AllEBookFragment) generalAdapter.getItem(Position)).showData3(type, courseType);
        });
    }
}
