/*
 * Paged list of the user's point-detail records with pull-to-refresh and load-more. initView
 * builds the recycler with an adapter over listBeans, then configures the refresh layout and
 * triggers an automatic refresh. Both gestures change pager before calling getData. The callback
 * of getData either replaces or extends listBeans and then notifies the adapter. The page counter
 * and the list are the state that ties the gestures and the responses together.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_PointList_Adapter;
import com.tz.tiziread.Bean.PointListDetailBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细
 */
public class PointDetailListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    PowerfulRecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    private Recycler_PointList_Adapter adapter;
    /**
     * Page number of the next request, starting at 1. Refresh resets it to 1, and load-more
     * increments it before fetching.
     */
    private int pager = 1;
    /**
     * Passed to the adapter at construction. After that it is only mutated in place, with
     * notifyDataSetChanged called afterwards.
     */
    private List<PointListDetailBean.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_point_detail_list;
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("积分明细");
        setRecycler();
        setSmartRefush();
    }

    private void setRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Recycler_PointList_Adapter(R.layout.item_point_detail, listBeans);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The view from UIUtils.emptyView is shown while the list has no items.
        adapter.setEmptyView(UIUtils.emptyView(this));
        recycler.setAdapter(adapter);
    }

    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(this));
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getData();
        });
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getData();
        });
        // autoRefresh leads to the refresh listener set above, so the first page loads without any
        // gesture from the user. The listeners are registered before this call.
        smartrefresh.autoRefresh();
    }

    private void getData() {
        // Sends the stored user id, the current pager and 20.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                .queryPointDetailList(SPUtils.getData(this, Constants.USERID), pager, 20), new Callback<PointListDetailBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // Undoes the increment made by load-more, so the next attempt asks for the same
                // page. For example, a failed load of page 3 leaves pager at 2, and the next
                // pull-up requests page 3 again. A failed first page stays at 1.
                if (pager > 1) {
                    pager--;
                }
                // Both finish calls run because the failed request may have come from either
                // gesture.
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(PointListDetailBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // A pager of 1 marks a refresh: the old rows are cleared before the new page is
                // appended, so a refresh replaces the list instead of duplicating it. Later pages
                // only append.
                if (pager == 1) {
                    listBeans.clear();
                    smartrefresh.finishRefresh();
                } else {
                    smartrefresh.finishLoadMore();
                }
                // A null data or list appends nothing. The adapter is still notified, so a first
                // page without a list leaves the list empty and shows the empty view.
                if (bean.getData() != null && bean.getData().getList() != null) {
                    listBeans.addAll(bean.getData().getList());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
