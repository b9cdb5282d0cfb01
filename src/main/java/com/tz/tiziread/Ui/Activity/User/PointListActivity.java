/*
 * Paged list of point goods for one category pair, opened with intent extras. initData reads the
 * "fid" and "id" extras that getData sends with every request. initView puts the "fname" and
 * "name" extras into the title and type labels, then sets up the list and the refresh layout.
 * Refresh and load-more change pager and call getData, whose callback flattens each returned
 * group's goods into listBeans. Tapping a row opens GoodsDetailActivity with that item's id.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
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
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_jifenlistitem_Adapter;
import com.tz.tiziread.Bean.shop.SecondLevelBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城二级分类商品列表
 */
public class PointListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_typename)
    TextView textTypename;
    @BindView(R.id.recycler)
    PowerfulRecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    private Recycler_jifenlistitem_Adapter adapter;
    /**
     * Next page to request, starting at 1. Refresh resets it, and load-more increments it before
     * fetching.
     */
    private int pager = 1;
    /**
     * Both ids stay null if the intent lacks those extras. They are sent unchanged with every page
     * request.
     */
    private String fid;
    private String id;
    /**
     * Flat list behind the adapter. The grouped response is flattened into it, and it is only
     * changed in place.
     */
    private List<SecondLevelBean.DataBean.IntegralGood> listBeans = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_point_list;
    }

    @Override
    protected void initData() {
        super.initData();
        fid = getIntent().getStringExtra("fid");
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText(getIntent().getStringExtra("fname"));
        textTypename.setText(getIntent().getStringExtra("name"));
        setRecycler();
        setSmartRefush();
    }

    private void setRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Recycler_jifenlistitem_Adapter(R.layout.item_point_goods, listBeans);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setEmptyView(UIUtils.emptyView(this));
        // The click position is used as an index into listBeans, the same list handed to the
        // adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The tap is ignored when AppUtils.isFastClick() returns true.
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(this, GoodsDetailActivity.class);
            // Only the item's id is sent, under the "info" key.
            intent.putExtra("info", listBeans.get(position).getId());
            startActivity(intent);
        });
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
        // Triggers the refresh listener above, so the first page loads when the screen opens. The
        // listeners are set before this call.
        smartrefresh.autoRefresh();
    }

    private void getData() {
        // pager is turned into a String and sent together with id, fid and the fixed value "10".
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://app-server.example:8080")
                .integralGoodsTypeResultsNew(id, pager + "", fid, "10"), new Callback<SecondLevelBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // Rolls back the load-more increment, so a retry asks for the same page again. For
                // example, a failed page 4 leaves pager at 3. A failed page 1 stays at 1.
                if (pager > 1) {
                    pager--;
                }
                // Both finish calls run because the failed request may have come from either
                // gesture.
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(SecondLevelBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // A pager of 1 means a refresh, so the old rows are dropped before the new ones
                // are added. Later pages only append.
                if (pager == 1) {
                    listBeans.clear();
                    smartrefresh.finishRefresh();
                } else {
                    smartrefresh.finishLoadMore();
                }
                // The data here is a list of groups, and each group's goods are appended in order.
                // For example, groups holding 2 and 3 goods add 5 rows.
                if (bean.getData() != null) {
                    for (SecondLevelBean.DataBean dataBean : bean.getData()) {
                        listBeans.addAll(dataBean.getIntegralGoods());
                    }
                }
                // The adapter is notified even when nothing was added, so an empty first page
                // shows the empty view.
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
