/*
 * Shows a paged list of the user's DowAccountBean records, loaded 20 at a time with
 * pull-to-refresh and load-more. initView builds the adapter over the shared dataBeans list, then
 * wires the refresh layout and calls autoRefresh, which sets pager to 1 and calls getData. The
 * pager field is shared by the two listeners and the network callback: load-more raises it before
 * the request, and any failed request lowers it again. A page-1 response replaces the list and a
 * later page appends to it.
 */
package com.tz.tiziread.Ui.Fragment.PayList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_Consum_Adapter;
import com.tz.tiziread.Bean.MyAccountBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class ConsumFragment extends BaseFragment {

    /**
     * Page number sent with each request; it starts at 1 and never drops below 1, because it is
     * only decremented when it is above 1.
     */
    private int pager = 1;
    @BindView(R.id.recycler)
    PowerfulRecyclerView recycler;
    /**
     * Found by hand in onCreateView rather than bound, so it is already set when initView wires
     * its listeners.
     */
    SmartRefreshLayout smartrefresh;
    Recycler_Consum_Adapter adapter;
    /**
     * Backing list shared with the adapter; getData clears or appends to this same instance and
     * then notifies the adapter, so it must never be replaced.
     */
    List<MyAccountBean.DataBean.DowAccountBean> dataBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        smartrefresh = mRootView.findViewById(R.id.smartrefresh);
        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        setRecycler();
        setSmartRefush();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Requests page `pager` with a page size of 20 for the user id read from SPUtils.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://books-api.example:8080").getAccounts(SPUtils.getData(mActivity, Constants.USERID), pager, 20), new Callback<MyAccountBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // Rolls back the load-more increment so the next attempt asks for the same page
                // again: a failed page 3 sets pager to 2, and the next load-more requests 3 again.
                if (pager > 1) {
                    pager--;
                }
                // Both indicators are stopped because the failed request may have come from either
                // gesture.
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(MyAccountBean myAccountBean) {
                LogUtils.d(new Gson().toJson(myAccountBean));
                // Only code 200 counts as success; any other code takes the same rollback path as
                // a network error.
                if (myAccountBean.getCode() == 200) {
                    // Page 1 means a refresh, so old rows are dropped before new ones are added.
                    if (pager == 1) {
                        dataBeans.clear();
                        smartrefresh.finishRefresh();
                    } else {
                        smartrefresh.finishLoadMore();
                    }
                    // When data is null the indicator still stops, but no rows are added.
                    if (myAccountBean.getData() != null) {
                        dataBeans.addAll(myAccountBean.getData().getDowAccount());
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    if (pager > 1) {
                        pager--;
                    }
                    smartrefresh.finishRefresh();
                    smartrefresh.finishLoadMore();
                }
            }
        });

    }

    /**
     * 设置列表
     */
    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        recycler.setLayoutManager(manager);
        // The adapter is given the dataBeans list itself, so clear and addAll in getData appear
        // after notifyDataSetChanged.
        adapter = new Recycler_Consum_Adapter(R.layout.item_recharge, dataBeans);
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        adapter.setEmptyView(UIUtils.emptyView(mActivity));

        // Item clicks are accepted but do nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    /**
     * 下拉刷新
     */
    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity));
        // A pull-down always restarts from page 1.
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getData();
        });
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getData();
        });
        // Starts the first load by running the refresh listener without a user gesture.
        smartrefresh.autoRefresh();
    }

    @Override
    protected int setLayoutId() {
        // The layout must contain both the recycler and smartrefresh ids that are looked up in
        // this class.
        return R.layout.view_recyclerview;
    }

}
