/*
 * Lists course types as tabs: initData requests the type list with the stored user id, and a reply
 * with code 200 builds one tab and one ExcellentListFragment per type in a ViewPager. The
 * SearchView at the top opens ExcellentListSearchActivity in two ways. The keyboard's search key
 * sends the submitted query, and the text_search button sends the last text typed, which
 * onQueryTextChange keeps in newtext. Empty input shows a toast instead. Focus is cleared after a
 * search and again in onResume.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.FragmentAdapter;
import com.tz.tiziread.Bean.excellent.ExcellentQueryTypeListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.Search.ExcellentListSearchActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Ui.Fragment.Excellent.ExcellentListFragment;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class ExcellentListActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.searchview)
    SearchView mSearchView;
    @BindView(R.id.text_search)
    TextView textSearch;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab titles in the server's order, passed to FragmentAdapter together with the fragments at
     * the same indices.
     */
    private List<String> titles = new ArrayList<>();

    private FragmentAdapter generalAdapter;

    /**
     * Latest text from onQueryTextChange; it stays null until the user types, and the button
     * handler treats null as empty.
     */
    private String newtext;

    @Override
    protected void initData() {
        super.initData();
        getExcellentType();
    }

    //查询精品课程的课程类型
    private void getExcellentType() {
        // The user id comes from SPUtils under Constants.USERID, and the callback receives either
        // an error or a parsed bean.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://service.example:8080").ReadingExcellentqueryList(SPUtils.getData(this, Constants.USERID)), new Callback<ExcellentQueryTypeListBean>() {
            @Override
            public void onError(Throwable e) {
                // Failures are only logged, so the screen stays without tabs.
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(ExcellentQueryTypeListBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // Any code other than 200 is ignored too, leaving the tabs and pager empty.
                if (bean.getCode() == 200) {
                    setTabLayout(bean);
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this, linearTop);
        initSearch();
    }

    /**
     * For a reply with three types, the loop creates three fragments, three tabs and three titles
     * at indices 0 to 2; an empty data list gives an adapter with no pages.
     */
    private void setTabLayout(ExcellentQueryTypeListBean bean) {
        ArrayList<Fragment> mFragment = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            ExcellentListFragment fragment = new ExcellentListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("typeid", bean.getData().get(i).getId());
            fragment.setArguments(bundle);
            mFragment.add(fragment);
            // setupWithViewPager below rebuilds the tabs from the adapter's pages, replacing the
            // ones added here.
            tabLayout.addTab(tabLayout.newTab().setText(bean.getData().get(i).getTypeName()));
            titles.add(bean.getData().get(i).getTypeName());
        }
        generalAdapter = new FragmentAdapter(getSupportFragmentManager(), titles, mFragment);
        //viewpager加载adapter
        viewpager.setAdapter(generalAdapter);
        // Setting the limit to the page count keeps every fragment alive; with 3 types, pages 0 to
        // 2 all stay created while swiping.
        viewpager.setOffscreenPageLimit(mFragment.size());
        viewpager.setCurrentItem(0);
        // The indicator is sized to the tab's content instead of the whole tab width.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setupWithViewPager(viewpager);
        //tablayout选中监听
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the position of the tapped tab.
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

    //搜索框
    private void initSearch() {
        // search_src_text is the SearchView's inner input field; its text size is set to 14sp.
        TextView mTextView = mSearchView.findViewById(R.id.search_src_text);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        //设置搜索背景为透明色
        View plate = mSearchView.findViewById(R.id.search_plate);
        View submit_area = mSearchView.findViewById(R.id.submit_area);
        // Transparent backgrounds remove the default look of the input plate and the submit area.
        plate.setBackgroundColor(Color.TRANSPARENT);
        submit_area.setBackgroundColor(Color.TRANSPARENT);
        mSearchView.setIconifiedByDefault(false);//是否始终显示搜索图标。 true——搜索图标显示在搜索框的左侧（如果要隐藏，就会隐藏在搜索框）；false——搜索图标按钮，出现在搜索框的外面左侧
        mSearchView.setImeOptions(3);
        //设置搜索框提示文字
        mSearchView.setQueryHint("搜索你感兴趣的系列课");
        mSearchView.setSubmitButtonEnabled(false);//设置控件是否应显示一个提交按钮或不显示。return 如果是显示提交按钮为真
        //搜索输入框监听
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            //当输入框内容改变时的回调
            @Override
            public boolean onQueryTextChange(String newText) {
                // Only recorded here; a search starts from the keyboard key or from the
                // text_search button.
                newtext = newText;
                // Returning false leaves the SearchView's own handling in place.
                return false;
            }

            //当键盘的搜索按钮点击时的回调
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty text shows a toast and opens nothing.
                if (!TextUtils.isEmpty(query)) {
                    ExcellentListSearchActivity.StartActivity(ExcellentListActivity.this,query);
                    mSearchView.clearFocus();
                } else {
                    ToastUtil.show(getApplicationContext(), "搜索内容不能为空");
                }
                LogUtils.d(query);
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers onResume running before the view is bound.
        if (mSearchView != null) {
            mSearchView.clearFocus();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_excellentlist;
    }

    @OnClick({R.id.img_back, R.id.text_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_search:
                // Uses newtext rather than reading the SearchView, so the button searches whatever
                // text was last typed.
                if (!TextUtils.isEmpty(newtext)) {
                    ExcellentListSearchActivity.StartActivity(ExcellentListActivity.this,newtext);
                    if (mSearchView != null) {
                        mSearchView.clearFocus();
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), "搜索内容不能为空");
                }
                break;
        }
    }
}
