/*
 * Shows one list of VIP data details for the type and user passed in the fragment's arguments,
 * fetched from the server on every pull-to-refresh. initData reads the arguments, builds the
 * RecyclerView adapter for that type, then sets up the refresh layout and starts a refresh that
 * calls getData. A successful response replaces the contents of dataBeanList and tells the adapter
 * to redraw. setRecycler must run before the refresh starts, because getData's success path uses
 * the adapter.
 */
package com.tz.tiziread.Ui.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.VipDataDetailType1Adapter;
import com.tz.tiziread.Bean.VipdataDetailBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class VipDataFragment extends BaseFragment {

    /**
     * Selects the row layout: 0 and 1 each have their own, and any other value falls back to the
     * third.
     */
    private int type;
    private String userID;

    SmartRefreshLayout smartrefresh;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    VipDataDetailType1Adapter adapter;

    /**
     * The list handed to the adapter. getData changes its contents in place.
     */
    List<VipdataDetailBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        smartrefresh=mRootView.findViewById(R.id.smartrefresh);
        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();
        // Bundle.getInt gives 0 when "TYPE" is missing, which picks the first layout. getString
        // gives null when "USERID" is missing.
        type = getArguments().getInt("TYPE");
        userID = getArguments().getString("USERID");
        setRecycler(type);
        setSmartRefush();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    private void setRecycler(int type) {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        // Example: type 1 uses item_vipdatadetail2 and type 7 uses item_vipdatadetail3. The type
        // is also passed into the adapter.
        if (type == 0) {
            adapter = new VipDataDetailType1Adapter(R.layout.item_vipdatadetail1, dataBeanList, type);
        } else if (type == 1) {
            adapter = new VipDataDetailType1Adapter(R.layout.item_vipdatadetail2, dataBeanList, type);
        } else {
            adapter = new VipDataDetailType1Adapter(R.layout.item_vipdatadetail3, dataBeanList, type);
        }
        // The empty view shows whenever dataBeanList has no rows, including before the first
        // response arrives.
        adapter.setEmptyView(UIUtils.emptyView(mActivity));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }

    private void setSmartRefush() {
        // Load-more is off, so rows come only from full refreshes.
        smartrefresh.setEnableLoadMore(false);
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity));
        smartrefresh.setOnRefreshListener(refreshLayout -> getData());
        // autoRefresh fires the listener set above, so the first getData call happens here without
        // user input.
        smartrefresh.autoRefresh();
    }

    private void getData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading-api.example:8080").queryDetail(type, userID), new Callback<VipdataDetailBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // finishRefresh is called on both paths, so the header stops spinning whether the
                // request fails or succeeds.
                smartrefresh.finishRefresh();
            }

            @Override
            public void onSuccess(VipdataDetailBean vipdataDetailBean) {
                LogUtils.d( new Gson().toJson( vipdataDetailBean) );
                smartrefresh.finishRefresh();
                // Only code 200 replaces the rows, and the list is cleared first so repeated
                // refreshes do not pile up duplicates. Any other code shows the server message as
                // a toast and leaves the old rows in place.
                if (vipdataDetailBean.getCode() == 200) {
                    dataBeanList.clear();
                    dataBeanList.addAll(vipdataDetailBean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(mActivity, vipdataDetailBean.getMsg());
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_vipdata;
    }
}
