/*
 * Shows the signed-in user's booked live sessions as a paged, pull-to-refresh list, and opens the
 * detail screen for a tapped row. initView sets up the toolbar and builds the adapter over
 * listBeans. It then wires the refresh layout, whose autoRefresh triggers the first getData call.
 * Refresh resets pager to 1 and load-more advances it. getData asks for that page of 10 rows, and
 * its callback either replaces or appends to listBeans before notifying the adapter. The shared
 * pager field is the only paging state, so both gestures and the error rollback must keep it
 * consistent.
 */
package com.tz.tiziread.Ui.Activity.Live;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_LiveApppointment_Adapter;
import com.tz.tiziread.Bean.live.LiveAppointMentBean;
import com.tz.tiziread.Bean.live.LiveDetailBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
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

public class LiveAppointmentActivity extends BaseActivity {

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
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * One-based page number sent with each request. Page 1 means the list is rebuilt; higher pages
     * are appended.
     */
    private int pager = 1;
    /**
     * Handed to the adapter by reference, so it is mutated in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<LiveDetailBean> listBeans = new ArrayList<LiveDetailBean>();
    Recycler_LiveApppointment_Adapter adapter;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("已预约直播");
        setRecycler();
        setSmartRefush();
    }

    private void setSmartRefush() {
        smartrefresh = findViewById(R.id.smartrefresh);
        smartrefresh.setRefreshHeader(new MaterialHeader(this));
        smartrefresh.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            getData();
        });
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager = pager + 1;
            getData();
        });
        // Runs the refresh listener once at start, which is what performs the first load.
        smartrefresh.autoRefresh();
    }

    private void setRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        adapter = new Recycler_LiveApppointment_Adapter(R.layout.item_live_appointmentlist, listBeans);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //判断当前是否应该处理点击
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(LiveAppointmentActivity.this, LiveDetailActivity.class);
            // Passes the row's id as a string extra under "ID", the key LiveDetailActivity reads
            // in onResume.
            intent.putExtra("ID", listBeans.get(position).getId() + "");
            startActivity(intent);
        });
        // Shown by the adapter whenever listBeans is empty, including after a code 300 reply on
        // page 1.
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }


    private void getData() {
        ApiService retrofitUtils = RetrofitUtils.newIntance("https://live.example:8080");
        // Requests page pager, with a page size of 10, for the user id stored in shared
        // preferences.
        RetrofitUtils.execute(retrofitUtils.getLiveByUserId(pager, 10, SPUtils.getData(this, Constants.USERID)), new Callback<LiveAppointMentBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // Undoes the load-more increment so the next attempt asks for the same page again.
                // Failing on page 3 leaves pager at 2, and the next load-more retries 3. Page 1 is
                // never decremented.
                if (pager > 1) {
                    pager = pager - 1;
                }
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(LiveAppointMentBean mresultBean) {
                LogUtils.d(new Gson().toJson(mresultBean));
                // Both spinners are stopped before the code is checked, so neither gesture is left
                // spinning on any reply code.
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                if (mresultBean.getCode() == 200) {
                    // A refresh discards old rows before adding the new page. A null list in a 200
                    // reply leaves the list empty on page 1 and unchanged on later pages.
                    if (pager == 1) {
                        listBeans.clear();
                    }
                    if (mresultBean.getData().getList() != null) {
                        listBeans.addAll(mresultBean.getData().getList());
                    }
                } else if (mresultBean.getCode() == 300) {
                    // Code 300 clears the list only on the first page; on later pages the existing
                    // rows are kept.
                    if (pager == 1) {
                        listBeans.clear();
                    }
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

    @Override
    protected int setLayoutId() {
        return R.layout.activity_liveappointment;
    }
}
