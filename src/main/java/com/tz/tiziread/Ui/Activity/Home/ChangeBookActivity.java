/*
 * Lets the user search a paged book list and pick one; the chosen book's course name is posted on
 * the default EventBus as a CHANGBOOK message and the screen closes. The search view only updates
 * courseName. A refresh or load-more on the SmartRefreshLayout then calls getAllBookList with the
 * current pager and that name. Results collect in ListBean, the list the adapter shows, and a
 * page-1 response clears it first. initView builds the search box, then the refresh layout, whose
 * autoRefresh starts the first load, then the adapter.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_Change_Adapter;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.QueryAllListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeBookActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.searchview)
    SearchView mSearchView;
    @BindView(R.id.text_search)
    TextView textSearch;
    @BindView(R.id.recycler)
    PowerfulRecyclerView recycler;

    /**
     * Looked up with findViewById in setSmartRefush rather than bound, so it is null until that
     * method runs.
     */
    SmartRefreshLayout smartrefresh;

    /**
     * Next page to request, starting at 1; a refresh resets it and a load-more raises it before
     * the call.
     */
    private int pager = 1;
    /**
     * type and courseType are sent unchanged with every query; only courseName varies.
     */
    private int type = 1;
    private String courseName = "";
    private String courseType = "";

    /**
     * The adapter displays this same list, so changes here appear after notifyDataSetChanged.
     */
    List<QueryAllListBean.DataBean.ListBean> ListBean = new ArrayList<>();
    Recycler_Change_Adapter adapter;

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("选择书籍");

        initSearch();
        setSmartRefush();
        setRecycler();
    }

    private void initSearch() {
        // The SearchView's inner children are reached by their ids to shrink the query text to
        // 14sp and to swap the search icon.
        TextView textView = mSearchView.findViewById(R.id.search_src_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);


        AppCompatImageView icon = mSearchView.findViewById(R.id.search_button);
        icon.setImageResource(R.mipmap.icon_search2);
        //移除搜索框的背景
        View search_plate =  mSearchView.findViewById(R.id.search_plate);
        View submit_area =  mSearchView.findViewById(R.id.submit_area);
        // Color 0 is fully transparent, which removes the plate and submit area backgrounds.
        search_plate.setBackgroundColor(0);
        submit_area.setBackgroundColor(0);

        mSearchView.setIconifiedByDefault(false);//默认展开搜索框
        mSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//设置键盘回车为search
        mSearchView.setQueryHint("搜索你要选择的书");
        mSearchView.setSubmitButtonEnabled(true);//设置内部提交按钮
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {//提交按钮
                // An empty submit shows a toast and does not refresh; returning false leaves the
                // SearchView's default submit handling in place.
                if (!TextUtils.isEmpty(s)) {
                    courseName = s;
                    smartrefresh.autoRefresh();
                }else {
                    ToastUtil.show(getApplicationContext(),"搜索内容不能为空");
                }

                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {//输入框的内容修改后
                // Every edit is stored, so clearing the box makes the next pull-to-refresh query
                // with an empty name.
                courseName = s;
                return false;
            }
        });
    }

    private void setSmartRefush(){
        smartrefresh = findViewById(R.id.smartrefresh);
        smartrefresh.setRefreshHeader(new MaterialHeader(this));
        smartrefresh.setOnRefreshListener(refreshlayout -> {
            // Refresh restarts at page 1, and the success handler then clears ListBean before
            // adding the results.
            pager = 1;
            getAllBookList();
        });
        smartrefresh.setOnLoadMoreListener(refreshlayout -> {
            // pager is raised before the request and lowered again if it fails, so the same page
            // is retried; for example, pager 3 fails, drops back to 2, and the next load-more asks
            // for 3 again.
            pager++;
            getAllBookList();
        });
        smartrefresh.autoRefresh();
    }

    private void getAllBookList() {
        // Requests 10 items per page.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").queryAllList(pager,10,type,courseName,courseType), new Callback<QueryAllListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // Only a later page is rolled back on failure; a failed refresh keeps pager at 1
                // and leaves the old rows shown.
                if (pager == 1) {
                    smartrefresh.finishRefresh();
                }else{
                    pager--;
                    smartrefresh.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(QueryAllListBean queryAllListBean) {
                LogUtils.d(new Gson().toJson(queryAllListBean));
                if (pager == 1) {
                    ListBean.clear();
                    smartrefresh.finishRefresh();
                }else{
                    smartrefresh.finishLoadMore();
                }
                // Later pages are appended after the rows already shown; for example, pages 1 and
                // 2 give up to 20 rows.
                ListBean.addAll(queryAllListBean.getData().getList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setRecycler(){
        LinearLayoutManager mLayout = new LinearLayoutManager(this);
        mLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLayout);
        adapter = new Recycler_Change_Adapter(R.layout.item_change_recycler, ListBean);
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) return;
            // position indexes ListBean directly, since that is the list the adapter shows.
            EventMessage eventMessage = new EventMessage(Constants.CHANGBOOK,ListBean.get(position).getCourseName());
            EventBus.getDefault().post(eventMessage);
            finish();
        });
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_changebook;
    }

    @OnClick(R.id.text_search)
    public void onViewClicked() {
        if (AppUtils.isFastClick()) return;
        // Uses the courseName kept by the query listener; an empty name only shows a toast.
        if (!TextUtils.isEmpty(courseName)){
            smartrefresh.autoRefresh();
        }else {
            ToastUtil.show(ChangeBookActivity.this,"搜索内容不能为空");
        }
    }
}
