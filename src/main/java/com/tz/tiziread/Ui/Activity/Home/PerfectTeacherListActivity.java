/*
 * Shows a paged list of teachers with pull-to-refresh and load-more. Both gestures change pager
 * and call getData, whose callback replaces the shared list for page 1 or appends to it for later
 * pages, then notifies the adapter built on that same list. Load-more stays enabled only while the
 * last page came back full. Tapping an item's child view opens TeacherDetailActivity with that
 * entry.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_TeacherList_Adapter;
import com.tz.tiziread.Bean.TeacherBookListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PerfectTeacherListActivity extends BaseActivity {
    /**
     * Page size sent with each request, and also the threshold that decides whether another page
     * may exist.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    /**
     * One-based page number of the current request; refresh resets it to 1 and load-more raises
     * it.
     */
    private int pager = 1;
    /**
     * The adapter is given this very list, so it is changed in place and never reassigned.
     */
    private final List<TeacherBookListBean.DataBean.ListBean> list = new ArrayList<>();
    private Recycler_TeacherList_Adapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_teacherlist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    private void getData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").queryTeacherInfoList(pager, PAGE_SIZE), new Callback<TeacherBookListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // Rolls back the increment made by load-more so the next attempt asks for the same
                // page; a failed page 1 leaves pager at 1.
                if (pager > 1) {
                    pager--;
                }
                // Both are finished because the failed request may have come from either gesture.
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(TeacherBookListBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // Page 1 means a refresh or the first load, so old rows are dropped before the new
                // ones are added.
                if (pager == 1) {
                    list.clear();
                    smartrefresh.finishRefresh();
                } else {
                    smartrefresh.finishLoadMore();
                }
                // A missing data object or a missing list is treated as an empty page.
                List<TeacherBookListBean.DataBean.ListBean> page = bean.getData() == null ? null : bean.getData().getList();
                if (page != null) {
                    list.addAll(page);
                }
                // Example with PAGE_SIZE 10: a page of 10 items keeps load-more on, while a page
                // of 7 or a null page turns it off as the last page.
                smartrefresh.setEnableLoadMore(page != null && page.size() >= PAGE_SIZE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("全部作者");

        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Recycler_TeacherList_Adapter(R.layout.item_teacherlist, list);
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // A tap that isFastClick flags is discarded; position indexes the shared list the adapter
        // displays.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, TeacherDetailActivity.class);
            intent.putExtra("teacherInfo", list.get(position));
            startActivity(intent);
        });
        recycler.setAdapter(adapter);

        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getData();
        });
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getData();
        });
    }
}
