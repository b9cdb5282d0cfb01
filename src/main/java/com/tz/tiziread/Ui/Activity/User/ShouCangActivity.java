/*
 * Shows the user's 收藏 list in pages and opens PlayActivity for a tapped item. Pull-to-refresh
 * resets the page to 1 and load-more advances it. Both call getData, whose callback either
 * replaces or extends listBeans, the list the adapter displays. onResume triggers an automatic
 * refresh, so the list is reloaded every time the screen returns to the front.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_ShouCangList_Adapter;
import com.tz.tiziread.Bean.ShouCangResultBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */
public class ShouCangActivity extends BaseActivity {

    @BindView(R.id.recycler)
    PowerfulRecyclerView recycler;
    Recycler_ShouCangList_Adapter adapter;
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Page number sent to getUserCourses, starting at 1. Only a page-1 result clears listBeans.
     */
    private int pager = 1;
    /**
     * The same instance is handed to the adapter. getData changes it in place and then notifies
     * the adapter, and item clicks index into it by position.
     */
    private List<ShouCangResultBean.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shoucang;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a resume before setSmartRefush has run. autoRefresh fires the
        // refresh listener, which sets pager back to 1 and fetches the first page again.
        if (smartrefresh != null) {
            smartrefresh.autoRefresh();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("收藏");
        setRecycler();
        setSmartRefush();
    }

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        adapter = new Recycler_ShouCangList_Adapter(R.layout.item_shoucanglist_recycler, listBeans);
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.setOnItemClickListener((adapter, view, i) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, PlayActivity.class);
            // Position i indexes listBeans directly because the adapter shows that same list and
            // no header is added.
            intent.putExtra(Constants.UUID,listBeans.get(i).getCourseUuid());
            startActivity(intent);
        });

    }

    private void setSmartRefush() {
        smartrefresh = findViewById(R.id.smartrefresh);
        smartrefresh.setRefreshHeader(new MaterialHeader(this));
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getData();
        });
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            // Each load-more asks for the next page, so after two load-mores pager is 3.
            pager++;
            getData();
        });
    }

    /**
     * 查询接口
     */
    private void getData() {
        // Requests page pager, with a page size of 20, for the user id stored under
        // Constants.USERID.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading.example:8080")
                .getUserCourses(pager, 20, SPUtils.getData(this, Constants.USERID)), new Callback<ShouCangResultBean>() {
            @Override
            public void onError(Throwable t) {
                LogUtils.d(t.getMessage());
                // On failure both finishers are called because either a refresh or a load-more may
                // be in progress. listBeans is left unchanged.
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                if (pager > 1) {
                    pager--;
                }
            }

            @Override
            public void onSuccess(ShouCangResultBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // Page 1 replaces the list and ends the refresh, while later pages append and end
                // the load-more. When getData() is null the spinner still stops but nothing is
                // added.
                if (pager == 1) {
                    listBeans.clear();
                    smartrefresh.finishRefresh();
                } else {
                    smartrefresh.finishLoadMore();
                }
                if (bean.getData() != null) {
                    listBeans.addAll(bean.getData().getList());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills recycler and the toolbar fields through ShouCangActivity_ViewBinding. smartrefresh
        // is not part of that binding.
        ButterKnife.bind(this);
    }
}
