/*
 * Displays one premium course collection. The header's cover, title and description come from
 * intent extras, and the lesson list is loaded 20 at a time from one of two endpoints, chosen by
 * ISSERVICE. setSmartRefush wires refresh (back to page 1) and load-more (next page) and starts an
 * automatic refresh. Both response handlers fill the shared listBeans and update the lesson-count
 * label. getUserMessage can switch ISSERVICE to false, which moves later loads to the
 * user-specific endpoint. Searching from the box or the search button opens
 * ExcellentDetailListSearchActivity with the query and the collection id, and tapping a row opens
 * ExcellentPlayActivity.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_jinpinkedetaillist_Adapter;
import com.tz.tiziread.Bean.UserMessageBean;
import com.tz.tiziread.Bean.excellent.ExcellentListDetailListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.Search.ExcellentDetailListSearchActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class ExcellentDetailListActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.searchview)
    SearchView mSearchView;
    @BindView(R.id.text_search)
    TextView textSearch;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.AppBarLayout)
    com.google.android.material.appbar.AppBarLayout AppBarLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_appbarclick)
    ImageView btnAppbarclick;
    @BindView(R.id.text_cousenum)
    TextView textCousenum;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Toggle state for btn_appbarclick: with 0, the next tap collapses the app bar and sets 1;
     * with 1, the next tap expands it and sets 0.
     */
    private int flag = 1;
    /**
     * Latest text typed in the search view, updated on every change and read by the text_search
     * button.
     */
    private String newtext;
    private String ExcellentCourse_id, ExcellentCourse_content, ExcellentCourse_title, ExcellentCourse_url;
    private int pager = 1;
    /**
     * Selects the list endpoint: true uses queryAllCourseList without a user id, and false uses
     * findByParamsPageApp with the stored user id. Only getUserMessage sets it, and only to false.
     */
    private boolean ISSERVICE = true;
    private List<ExcellentListDetailListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    Recycler_jinpinkedetaillist_Adapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_excellentdetaillist;
    }


    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        ExcellentCourse_id = intent.getStringExtra(Constants.EXCELLENTCOURSE_ID);
        ExcellentCourse_content = intent.getStringExtra(Constants.EXCELLENTCOURSE_CONTENT);
        ExcellentCourse_title = intent.getStringExtra(Constants.EXCELLENTCOURSE_TITLE);
        ExcellentCourse_url = intent.getStringExtra(Constants.EXCELLENTCOURSE_URL);
        // The header is filled once from intent extras, with the cover path appended to a fixed
        // base address; nothing in the header is fetched from the network.
        GlideUtils.load(this, "https://files.example/" + ExcellentCourse_url, imgPic, 15);
        textContent.setText(ExcellentCourse_content);
        textTitle.setText(ExcellentCourse_title);

    }

    /**
     * Fetches the stored user's profile. It sets ISSERVICE to false only when the code is 200, the
     * agency info id is non-empty and the active flag equals 1. It loads no list itself, so the
     * new value takes effect on the next refresh or load-more. Errors are only logged and leave
     * ISSERVICE unchanged.
     */
    private void getUserMessage() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").getUserMsg(SPUtils.getData(this, Constants.USERID)), new Callback<UserMessageBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(UserMessageBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    if (!TextUtils.isEmpty(bean.getData().getReadingUser().getAgencyinfoId())) {
                        if (bean.getData().getReadingUser().getIsAcitve() == 1) {
                            ISSERVICE = false;
                        }
                    }

                }
            }
        });

    }

    /**
     * Loads page pager of 20 lessons for the stored user and this collection. Both handlers stop
     * both the refresh and the load-more animation, since either gesture may have started the
     * call. The null check covers a response that arrives after unbind has cleared smartrefresh.
     */
    private void findByParamsPageApp() {

        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").findByParamsPageApp(SPUtils.getData(this, Constants.USERID), ExcellentCourse_id, pager, 20), new Callback<ExcellentListDetailListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                if (pager > 1) {
                    pager--;
                }
                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore();
                    smartrefresh.finishRefresh();
                }
            }

            @Override
            public void onSuccess(ExcellentListDetailListBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore();
                    smartrefresh.finishRefresh();
                }
                if (bean.getCode() == 200) {
                    // The count label uses the server's total, not listBeans.size(), so it shows the
                    // full count even when only the first page is loaded.
                    textCousenum.setText("共 " + bean.getData().getTotal() + " 节");
                    // Page 1 replaces the list and later pages append; for example, a refresh
                    // after pages 1 to 3 are loaded drops 60 rows and shows the first 20 again.
                    if (pager == 1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Same flow as findByParamsPageApp, but it queries the collection without a user id; it is the
     * endpoint used while ISSERVICE is true.
     */
    private void findByParamsPageAppService() {

        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").queryAllCourseList(ExcellentCourse_id, pager, 20), new Callback<ExcellentListDetailListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                if (pager > 1) {
                    pager--;
                }
                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore();
                    smartrefresh.finishRefresh();
                }
            }

            @Override
            public void onSuccess(ExcellentListDetailListBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore();
                    smartrefresh.finishRefresh();
                }
                if (bean.getCode() == 200) {
                    textCousenum.setText("共 " + bean.getData().getTotal() + " 节");
                    if (pager == 1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this, linearTop);
        // Starts with the header collapsed.
        AppBarLayout.setExpanded(false);
        // initSearch styles the bound SearchView, and setSmartRefush attaches listeners and
        // triggers the first refresh.
        initSearch();
        setSmartRefush();
        setRecycler();

    }

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        adapter = new Recycler_jinpinkedetaillist_Adapter(R.layout.item_excellentdetaillist, listBeans);
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setEmptyView(UIUtils.emptyView(this));
        // The index i is used directly into listBeans to pick the course UUID. Search focus is
        // cleared after the player is launched, so the search view is not left focused.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, ExcellentPlayActivity.class);
            intent.putExtra(Constants.UUID, listBeans.get(i).getCourseUuid());
            startActivity(intent);

            if (mSearchView != null) {
                mSearchView.clearFocus();
            }

        });

    }


    /**
     * Runs on every return to the screen. It makes the search view non-focusable, then, depending
     * on UseridIsEmpty, either fetches the user profile or refreshes the list from the first page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        lostRocus();

        if (UseridIsEmpty()) {
          getUserMessage();
        } else {
           smartrefresh.autoRefresh();
        }
    }


    private void initSearch() {
        // Looks up the SearchView's inner children by id to shrink the text to 14sp and clear the
        // plate backgrounds; if any of these ids is absent, the calls that follow throw a
        // NullPointerException.
        TextView SearchText = mSearchView.findViewById(R.id.search_src_text);
        SearchText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        View searchplate=mSearchView.findViewById(R.id.search_plate);
        View submit_area=mSearchView.findViewById(R.id.submit_area);
        searchplate.setBackgroundColor(Color.TRANSPARENT);
        submit_area.setBackgroundColor(Color.TRANSPARENT);
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchView.setQueryHint("搜索你感兴趣的课程");
        mSearchView.setSubmitButtonEnabled(false);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //点击搜索的时候回调
                if (!TextUtils.isEmpty(query)) {
                    ExcellentDetailListSearchActivity.StartActivity(ExcellentDetailListActivity.this, query, ExcellentCourse_id);
                    mSearchView.clearFocus();
                } else {
                    ToastUtil.show(getApplicationContext(), "搜索内容不能为空");
                }
                LogUtils.d(query);
                // Returning false leaves SearchView to carry out its default submit handling after
                // this callback.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                //搜索框内每输入一个字符的时候回调
                newtext = newText;

                // Typing only records the text; nothing is searched until a submit or a tap on the
                // search button.
                return false;
            }
        });
    }

    public void lostRocus() {
        if (mSearchView != null) {
            //让状态为非聚焦
            mSearchView.setFocusable(false);
        }
    }


    private void setSmartRefush() {
        smartrefresh = findViewById(R.id.smartrefresh);
        // Refresh resets pager to 1 and calls the endpoint chosen by ISSERVICE at that moment.
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            if (ISSERVICE) {
              findByParamsPageAppService();

            } else {
                findByParamsPageApp();

            }


        });
        // Load-more advances pager before the request, so page n+1 is fetched and appended.
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            if (ISSERVICE) {
                findByParamsPageAppService();

            } else {
                findByParamsPageApp();

            }

        });
        // autoRefresh fires the refresh listener above, which loads the first page.
        smartrefresh.autoRefresh();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.text_search, R.id.btn_appbarclick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_search:
                // Reads newtext instead of the view. Text that is empty or was never typed is null
                // or empty, so TextUtils.isEmpty shows the toast instead of opening the search.
                if (!TextUtils.isEmpty(newtext)) {
                    ExcellentDetailListSearchActivity.StartActivity(this, newtext, ExcellentCourse_id);
                    if (mSearchView != null) {
                        mSearchView.clearFocus();
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), "搜索内容不能为空");
                }

                break;
            case R.id.btn_appbarclick:
                if (flag == 1) {
                    AppBarLayout.setExpanded(true);
                    flag = 0;
                } else {
                    AppBarLayout.setExpanded(false);
                    flag = 1;
                }
                break;
        }
    }
}
