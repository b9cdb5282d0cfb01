/*
 * Lists courses twenty per page in a pull-to-refresh list whose rows open PlayActivity. Refresh
 * resets pager to 1 and load-more increments it, and both call getData. Its success handler uses
 * pager to tell them apart: page 1 clears the list and ends the refresh, while later pages end the
 * load-more and append. The adapter holds dataBeans itself, so the callbacks change that list in
 * place and then notify. setSmartRefush ends with autoRefresh, which triggers the first load.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_Trylistening_Adapter;
import com.tz.tiziread.Bean.TryListenningBean;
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

public class TryListeningActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    Recycler_Trylistening_Adapter adapter;
    SmartRefreshLayout smartrefresh;
    List<TryListenningBean.DataBean.ListBean> dataBeans = new ArrayList<>();
    /**
     * At 1 the next success replaces the list; above 1 it appends.
     */
    private int pager = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("限免专区");
        setRecycler();
        setSmartRefush();

    }


    private void setRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        adapter = new Recycler_Trylistening_Adapter(R.layout.item_trylistening, dataBeans);
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setEmptyView(UIUtils.emptyView(this));
        // When isFastClick returns true the tap is ignored, so rapid taps open PlayActivity at
        // most once.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, PlayActivity.class);
            // Adds an origin marker for PlayActivity alongside the course uuid.
            intent.putExtra("FROM","TryListening");
            intent.putExtra(Constants.UUID, dataBeans.get(position).getCourseUuid());
            startActivity(intent);

        });

    }

    private void setSmartRefush() {
        smartrefresh = findViewById(R.id.smartrefresh);
        smartrefresh.setRefreshHeader(new MaterialHeader(this));

        //刷新
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getData();
        });
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getData();
        });

        // Fires the refresh listener, so page 1 loads without the user pulling.
        smartrefresh.autoRefresh();
    }

    private void getData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").getIsBagCourses(pager, 20), new Callback<TryListenningBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                if (pager > 1) {
                    pager--;
                }
                // Both indicators are closed on failure because this handler does not track which
                // gesture started the request.
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(TryListenningBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // For example, after a refresh pager is 1, so old rows are dropped before the new
                // page is added; after two pull-ups pager is 3 and rows are appended.
                if (pager == 1) {
                    dataBeans.clear();
                    smartrefresh.finishRefresh();
                } else {
                    smartrefresh.finishLoadMore();
                }
                // A null data body leaves the list as it was, or empty if page 1 just cleared it.
                if (bean.getData() != null) {
                    dataBeans.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_trylistening;
    }
}
