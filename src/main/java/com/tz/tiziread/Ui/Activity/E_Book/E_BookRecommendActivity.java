/*
 * Shows a paged list of recommended e-books with pull-to-refresh and load-more, and a search box
 * that opens SearchE_BookActivity with the query. Refresh sets pager to 1 and load-more increments
 * it; getRecommendList fetches that page. Its callback replaces or appends to listBeans, which is
 * the same list the adapter displays, so notifyDataSetChanged shows the change. The success
 * callback calls the adapter created in setRecycler. The query is stored in name on each text
 * change, so both the keyboard search action and the text_search button see the current text.
 */
package com.tz.tiziread.Ui.Activity.E_Book;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_Recommend_EBookList_Adapter;
import com.tz.tiziread.Bean.e_book.E_BookRecommendllistBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子书的热门推荐
 */
public class E_BookRecommendActivity extends BaseActivity {


    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreate and set back to null
     * when that binding is unbound.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.searchview)
    SearchView mSearchView;
    @BindView(R.id.text_search)
    TextView textSearch;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.text_hotread_more)
    TextView textHotreadMore;
    @BindView(R.id.recycler_hotrecommend)
    RecyclerView recycler;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;


    /**
     * Latest query text, updated on every change and on submit; text_search reads it, so it can be
     * null before any typing.
     */
    private String name;
    /**
     * Not annotated, so it is looked up with findViewById in initData instead of being filled by
     * ButterKnife.
     */
    SmartRefreshLayout smartrefresh;
    Recycler_Recommend_EBookList_Adapter adapter;
    /**
     * One-based page number sent with each request; load-more increments it before fetching and
     * onError decrements it again after a failed later page.
     */
    private int pager = 1;

    /**
     * The adapter holds this exact list; it is only cleared and appended to, never reassigned, so
     * the adapter keeps seeing updates.
     */
    List<E_BookRecommendllistBean.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();

        smartrefresh = findViewById(R.id.smartrefresh);
        getRecommendList();
    }

    private void getRecommendList() {

        RetrofitUtils.execute(RetrofitUtils.newIntance("https://books-service.example:8080")
                .findListToisNotice(pager, 20), new Callback<E_BookRecommendllistBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // A failed first page only ends the refresh animation. A failed later page undoes
                // the increment, so the next load-more asks for the same page: pager 3 fails,
                // drops back to 2, and the next load-more requests 3 again.
                if (pager == 1) {
                    smartrefresh.finishRefresh();
                } else {
                    pager--;
                    smartrefresh.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(E_BookRecommendllistBean bean) {

                LogUtils.d(new Gson().toJson(bean));

                // Page 1 replaces the list and later pages append to it: after three pages the
                // list holds up to 60 items, and a refresh brings it back to the first page's 20
                // or fewer.
                if (pager == 1) {
                    listBeans.clear();
                    smartrefresh.finishRefresh();
                } else {
                    smartrefresh.finishLoadMore();
                }

                listBeans.addAll(bean.getData().getList());
                // Redraws every row because the adapter reads listBeans directly and cannot tell
                // which items changed.
                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Offsets linearTop by the status bar height so the top bar is not drawn under it.
        ImmersionBar.setTitleBar(this, linearTop);
        setSearch();
        setSmartRefush();
        setRecycler();
    }

    /**
     * 搜索框
     */
    private void setSearch() {
        // search_src_text, search_plate and submit_area are ids of views inside the appcompat
        // SearchView, used here to restyle its text size and backgrounds.
        TextView textView = mSearchView.findViewById(R.id.search_src_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        //取得SearchView中的某个区域id
        View searchplate = mSearchView.findViewById(R.id.search_plate);//下划线
        View submitArea = mSearchView.findViewById(R.id.submit_area);//整个搜索框
        searchplate.setBackgroundColor(Color.TRANSPARENT);   //将下划线设置成全透明
        submitArea.setBackgroundColor(Color.TRANSPARENT);   //将整个搜索框背景全透明
        // Keeps the search field expanded instead of collapsing it to an icon, and makes the
        // keyboard's action key a search action.
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchView.setQueryHint("搜索你感兴趣的书");
        mSearchView.setSubmitButtonEnabled(false);

        mSearchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Shows the soft keyboard when the SearchView gains focus and hides it when focus
                // is lost.
                if (b) {
                    UIUtils.toggleSoftKeyboard(E_BookRecommendActivity.this, view, true);
                } else {
                    UIUtils.toggleSoftKeyboard(E_BookRecommendActivity.this, view, false);
                }
            }
        });


        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                //点击搜索按钮后的点击事件

                if (!TextUtils.isEmpty(s)) {
                    name = s;
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    intent.setClass(E_BookRecommendActivity.this, SearchE_BookActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(getApplicationContext(), "搜索内容不能为空");
                }

                LogUtils.d(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Keeping name in step with the text lets the separate text_search button search
                // without a keyboard submit.
                name = s;
                return false;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clears focus each time the screen resumes, including on return from the search or detail
        // screen, so the field does not stay focused.
        mSearchView.clearFocus();//不获取焦点/
    }

    /**
     * recycler
     */
    private void setRecycler() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);

        // The adapter uses listBeans as its data, which is why getRecommendList changes that list
        // in place; its empty view shows while the list has no items.
        adapter = new Recycler_Recommend_EBookList_Adapter(R.layout.item_ebooklist, listBeans);
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {

            // Taps that isFastClick flags are dropped, so a quick double tap opens the detail
            // screen only once.
            if (AppUtils.isFastClick()) return;
            Intent intent = new Intent(this, E_BookDetailActivity.class);
            // The book id goes into the extra as a String, built by concatenating it with an empty
            // string.
            intent.putExtra(Constants.UUID, "" + listBeans.get(position).getId());
            startActivity(intent);

        });

        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }

    /**
     * 刷新和加载更多
     */
    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(this));
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the callback clear the list before adding the fresh page.
            pager = 1;
            getRecommendList();
        });

        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request. onError rolls it back if that request fails.
            pager++;
            getRecommendList();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the BindView fields; they stay null until this call returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.text_search, R.id.text_hotread_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.text_hotread_more:

                startActivity(new Intent(this, AllE_BookListActivity.class));

                break;

            case R.id.text_search:

                // TextUtils.isEmpty treats both null and "" as empty, so tapping search before
                // typing shows the toast instead of starting a search.
                if (!TextUtils.isEmpty(name)) {
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    intent.setClass(E_BookRecommendActivity.this, SearchE_BookActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(this, "搜索内容不能为空");
                }


                break;

        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_e_bookrecommend;
    }
}
