/*
 * Shows a vertically scrolling list of courses, fetched page by page from the course service.
 * Pull-to-refresh reloads page one and pull-up loads the next page of 20. initView wires the
 * toolbar and builds the adapter over the shared recommendListBean list. It then sets up the
 * refresh layout and triggers an automatic refresh, which sends the first request. The refresh and
 * load-more listeners set pager before getRecommendData runs, and onSuccess reads pager to decide
 * whether to replace or append. Tapping a row opens PlayActivity with that course's uuid.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_Base_Adapter;
import com.tz.tiziread.Bean.CourseBean;
import com.tz.tiziread.Bean.MenuListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * The adapter is built over recommendListBean, so responses only change that list in place and
     * call notifyDataSetChanged; replacing the list object would disconnect it from the adapter.
     */
    Recycler_Base_Adapter recommend_adapter;
    /**
     * Looked up with findViewById in setSmartRefush rather than bound by ButterKnife, so it is
     * null until setSmartRefush has run.
     */
    SmartRefreshLayout smartrefresh;
    List<CourseBean> recommendListBean = new ArrayList<>();

    /**
     * One-based page number of the next request; 1 means the response replaces the list, and
     * anything higher means it is appended.
     */
    private int pager = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("热门推荐");
        setRecommendRecycler();
        setSmartRefush();


    }


    /**
     * Requests page pager with 20 items, sending the same text as the toolbar title as the query
     * category. On error both loading indicators are stopped, because either a refresh or a
     * load-more may be waiting on this call.
     */
    private void getRecommendData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://course-api.example:8080")
                .getQueryMoreList2("热门推荐", pager, 20), new Callback<MenuListBean>() {
            @Override
            public void onError(Throwable throwable) {
                LogUtils.d(throwable.getMessage());
                if (pager > 1) {
                    pager -= 1;
                }
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(MenuListBean menuListBean) {
                LogUtils.d(new Gson().toJson(menuListBean));
                // Example: after a refresh pager is 1, so old rows are cleared before adding. One
                // pull-up makes pager 2, and the next 20 courses are appended below the first 20.
                if (pager == 1) {
                    recommendListBean.clear();
                    smartrefresh.finishRefresh();
                } else {
                    smartrefresh.finishLoadMore();
                }
                // A null data block leaves the list unchanged; the indicator has already been
                // stopped above.
                if (menuListBean.getData() != null) {
                    recommendListBean.addAll(menuListBean.getData().getCourse());
                    recommend_adapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void setRecommendRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recommend_adapter = new Recycler_Base_Adapter(R.layout.item_recommend_recycler
                , recommendListBean);
        recommend_adapter.setEmptyView(UIUtils.emptyView(this));
        recommend_adapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that AppUtils.isFastClick flags are ignored, so repeated taps do not each start
            // PlayActivity.
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, PlayActivity.class);
            intent.putExtra(Constants.UUID, recommendListBean.get(position).getCourse_uuid());
            startActivity(intent);
        });
        recommend_adapter.openLoadAnimation(1);
        recycler.setAdapter(recommend_adapter);
    }

    private void setSmartRefush() {
        smartrefresh = findViewById(R.id.smartrefresh);
        smartrefresh.setRefreshHeader(new MaterialHeader(this));
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getRecommendData();
        });
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager += 1;
            getRecommendData();
        });
        // Starts the refresh animation and fires the refresh listener, which loads page 1;
        // initData does no loading of its own.
        smartrefresh.autoRefresh();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recommend;
    }
}
