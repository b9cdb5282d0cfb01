/*
 * Shows the full sport history as a list paged ten records at a time, with pull-to-refresh and
 * load-more. initData sets up the toolbar and title, reads the stored user id, builds the list,
 * and then builds the refresh layout; its autoRefresh triggers the first load. The pager field is
 * shared by the two listeners and the request callback. Refresh sets pager to 1 and load-more
 * increments it before each request. The callback uses pager to decide whether to replace the rows
 * or append to them.
 */
package com.tz.tiziread.Ui.Activity.Sport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_Sport_history_list_Adapter;
import com.tz.tiziread.Bean.sport.GetSportAllBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class SportHistoryMoreListActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    Recycler_Sport_history_list_Adapter adapter;
    SmartRefreshLayout smartrefresh;
    /**
     * The page number sent with the next request, starting at 1; a value of 1 makes the results
     * replace listBeans.
     */
    private int pager = 1;
    private String userid = "";
    /**
     * Shared with the adapter; every change is followed by notifyDataSetChanged.
     */
    List<GetSportAllBean.DataBean.PageListBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void initData() {
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("运动历史记录");
        userid = SPUtils.getData(this, Constants.USERID);
        setRecycler();
        // Runs after setRecycler because autoRefresh leads to a callback that uses adapter.
        setSmartRefresh();
    }

    private void getSportData() {
        // Requests the page numbered pager, with 10 records per page, for this user. Example:
        // after two load-mores pager is 3, so records 21 to 30 are requested.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://sport.example:8080").getSportAll(pager, 10, userid), new Callback<GetSportAllBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // Stops the refresh indicator when the failed request was for page 1, and the
                // load-more indicator in every case; a failed later page steps pager back so it is
                // asked for again.
                if (pager == 1) {
                    smartrefresh.finishRefresh();
                } else {
                    pager--;
                }
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(GetSportAllBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // Page 1 replaces the list: old rows are cleared before the new ones are added, so
                // a refresh does not duplicate records.
                if (pager == 1) {
                    listBeans.clear();
                    smartrefresh.finishRefresh();
                } else {
                    smartrefresh.finishLoadMore();
                }
                // A null page list adds nothing, and listBeans keeps its earlier rows.
                if (bean.getData().getPageList() != null) {
                    smartrefresh.finishLoadMore();
                    listBeans.addAll(bean.getData().getPageList().getList());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(getResources().getDrawable(R.drawable.divider_line));
        mRvContent.addItemDecoration(mDivider);
        mRvContent.setLayoutManager(manager);
        adapter = new Recycler_Sport_history_list_Adapter(R.layout.item_sport_history_list, listBeans);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", listBeans.get(position));
            intent.putExtras(bundle);
            intent.setClass(this, SportHistoryDetailsActivity.class);
            startActivity(intent);
        });
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvContent.setAdapter(adapter);
    }

    private void setSmartRefresh() {
        smartrefresh = findViewById(R.id.smartrefresh);
        smartrefresh.setRefreshHeader(new MaterialHeader(this));
        // Refresh restarts from page 1.
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getSportData();
        });
        // Load-more raises pager before the request, so the callback sees the page that was asked
        // for.
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getSportData();
        });
        // Starts a refresh as if the user had pulled, which runs the refresh listener and loads
        // page 1.
        smartrefresh.autoRefresh();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sport_history_more_list;
    }

}
