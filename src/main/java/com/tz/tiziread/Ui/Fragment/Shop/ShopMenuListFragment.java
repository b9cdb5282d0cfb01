/*
 * Shows one shop category's goods groups in a pull-to-refresh list, loaded from the server for a
 * type code given through showData. Setting the type starts a refresh, either at once when the
 * refresh layout exists or later in initView. Each refresh runs getData, which passes type and
 * fname to the adapter, fetches the groups and replaces the shared list. The fname given to the
 * constructor is kept in the arguments bundle and read back in onCreate, and the type is carried
 * across recreation through the saved state. An event bus subscription scrolls the list back to
 * the top when a refresh message arrives.
 */
package com.tz.tiziread.Ui.Fragment.Shop;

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
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_jifen_Adapter;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.shop.SecondLevelBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopMenuListFragment extends BaseFragment {

    private int pager = 1;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Looked up by id in onCreateView rather than bound, so it is null until the view is inflated;
     * showData checks for that.
     */
    SmartRefreshLayout smartrefresh;
    private String type;
    Recycler_jifen_Adapter adapter;
    /**
     * Row data handed to the adapter; getData empties and refills it, then notifies the adapter.
     */
    List<SecondLevelBean.DataBean> dataBeans = new ArrayList<>();
    private String fname;

    public ShopMenuListFragment() {
    }

    /**
     * Puts the name in the arguments as well as the field, so onCreate can read it back after the
     * system recreates the fragment with the empty constructor.
     */
    public ShopMenuListFragment(String name) {
        fname = name;
        Bundle arguments = new Bundle();
        arguments.putString("fname", name);
        setArguments(arguments);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        smartrefresh = mRootView.findViewById(R.id.smartrefresh);
        // Registration is also attempted in onCreate; the isRegistered check keeps the second
        // attempt from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Called by the owner to select a category; if the view isn't created yet, the type is only
     * remembered and initView starts the refresh.
     */
    public void showData(String type) {
        this.type = type;
        if (smartrefresh != null) {
            smartrefresh.autoRefresh();
        }

    }

    private void getData(String type) {
        adapter.setType(type);
        adapter.setFname(fname);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://app-server.example:8080").integralGoodsTypeResultsNew(type), new Callback<SecondLevelBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                smartrefresh.finishRefresh();
            }

            @Override
            public void onSuccess(SecondLevelBean secondLevelBean) {
                LogUtils.d(new Gson().toJson(secondLevelBean));
                // Example: three groups come back and one has no goods, so the list ends up with
                // the other two, in server order.
                dataBeans.clear();
                smartrefresh.finishRefresh();
                if (secondLevelBean.getData() != null) {
                    for (SecondLevelBean.DataBean dataBean : secondLevelBean.getData()) {
                        if (dataBean.getIntegralGoods().size() > 0) {
                            dataBeans.add(dataBean);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        setRecycler();
        setSmartRefush();
        // Covers a type set by showData, or restored from saved state, before the view existed.
        if (type != null) {
            smartrefresh.autoRefresh();
        }
    }

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        recycler.setLayoutManager(manager);
        adapter = new Recycler_jifen_Adapter(R.layout.item_jifen, dataBeans);
        adapter.setEmptyView(UIUtils.emptyView(mActivity));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);

    }

    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity));
        // Every autoRefresh call in this class ends up here, which reloads the current type.
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getData(type);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fname = requireArguments().getString("fname");
        // Restores the type written by onSaveInstanceState so the list can reload after
        // recreation.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered together with the view, since the handler touches recycler.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        // Messages of any other type are ignored.
        if (message.getType().equals(Constants.REFRUSH)) {
            recycler.scrollToPosition(0);
        }
    }
}
