/*
 * Lists the goods of one points type in a three-column grid, ten per page. initData reads the type
 * id and title from the launching intent, and getData requests the page given by pager.
 * Pull-to-refresh resets pager to 1, and load-more advances it by one. The callback clears
 * listbeans only for page 1, appends the first type group's goods, ends the matching refresh or
 * load animation, and steps pager back when a later page fails.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_jifenitem_Adapter;
import com.tz.tiziread.Bean.JifenListBean;
import com.tz.tiziread.Bean.shop.SecondLevelBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分列表
 */
public class JifenListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    PowerfulRecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    /**
     * A 1-based page number sent with every request; it also decides whether a response replaces
     * the list or extends it.
     */
    private int pager = 1;
    /**
     * The type id from the "id" extra, which JiFenActivity puts as a String; it is null if the
     * extra is absent.
     */
    private String goodtype = "";
    Recycler_jifenitem_Adapter item_adapter;
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        goodtype = intent.getStringExtra("id");
        toolbarTitle.setText(intent.getStringExtra("name"));
        getData();
    }

    List<SecondLevelBean.DataBean.IntegralGood> listbeans=new ArrayList<>();
    private void getData() {
        // The page size is fixed at 10 here.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://203.0.113.10:8080").integralGoodsTypeResults(goodtype,pager,10), new Callback<JifenListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.e(e.getMessage());
                // Only load-more pages roll back. For example, a failed page 3 sets pager to 2, so
                // the next load-more asks for page 3 again; a failed page 1 stays at 1.
                if (pager > 1) {
                    pager = pager - 1;
                }
                // Both animations are ended because the failed request could have come from either
                // gesture.
                smartrefresh.finishLoadMore();
                smartrefresh.finishRefresh();
            }

            @Override
            public void onSuccess(JifenListBean bean) {
                LogUtils.e(new Gson().toJson(bean));
                // Page 1 replaces the list, which is how a refresh drops stale rows; later pages
                // only finish the load-more animation and append.
                if (pager==1){
                    listbeans.clear();
                    smartrefresh.finishRefresh();
                }else{
                    smartrefresh.finishLoadMore();
                }
                if (bean.getData() != null && !bean.getData().isEmpty()){
                    // Only the first type group is read. An empty data list is skipped.
                    listbeans.addAll(bean.getData().get(0).getIntegralGoods());
                    item_adapter.notifyDataSetChanged();
                }
            }
        });
    }


    private void setRecycler() {
        item_adapter = new Recycler_jifenitem_Adapter(R.layout.item_jifen_recycler, listbeans);
        // GridLayoutManager extends LinearLayoutManager, so the declared type still allows
        // setOrientation; 3 is the span count.
        LinearLayoutManager manager = new GridLayoutManager(JifenListActivity.this, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        item_adapter.setOnItemClickListener((adapter, view, position) -> {

        });

        item_adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(item_adapter);
    }

    private void setSmartRefush() {

        //刷新加载模式
        smartrefresh.setOnRefreshListener((refreshLayout) -> {
            // Restarting at page 1 makes onSuccess clear the list before adding to it.
            pager = 1;
            getData();
        });
        smartrefresh.setOnLoadMoreListener((refreshLayout) -> {
            // The page is incremented here and rolled back in onError if this request fails.
            pager = pager + 1;
            getData();
        });
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);

        // The adapter must exist before getData's callback notifies it.
        setRecycler();
        setSmartRefush();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_jifenlist;
    }
}
