/*
 * Displays the hot-course list in pages of 15, with pull-to-refresh and load-more driving the
 * pager field. Responses go into listBeans, which the adapter shares, and each response ends both
 * the refresh and the load-more animation. Tapping a course opens its detail screen with the
 * course id as a string when UseridIsEmpty() returns true, and opens the login screen otherwise.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures.New;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.excellent.Recycler_ExcellentHotList_Adapter;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_DetailBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_HotCourse_ListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ExcellentCourseListActivity extends BaseActivity {
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Recycler_ExcellentHotList_Adapter adapter;
    /**
     * Shared with the adapter, so getData only clears it and appends to it.
     */
    List<Excellent_DetailBean> listBeans = new ArrayList<>();
    /**
     * 1-based page number. Refresh resets it to 1, load-more increments it, and onError rolls it
     * back after a failed load-more.
     */
    private int pager = 1;

    @Override
    protected void initData() {
        super.initData();
        // getData's callback calls adapter.notifyDataSetChanged, so the adapter created in
        // setRecycler must exist by the time a response arrives.
        getData();
    }

    @Override
    protected void initView() {
        super.initView();
        toolbarTitle.setText("热门课程");
        ImmersionBar.setTitleBar(this, toolbar);
        setRecycler();
        setSmartRefush();
    }

    /**
     * Fetches page pager with 15 courses per page.
     */
    private void getData() {
        ApiService apiService = RetrofitUtils.newIntance("https://api.course.example:8080");
        RetrofitUtils.execute(apiService.getHotFineCoursePage(pager, 15), new Callback<Excellent_HotCourse_ListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // Undoes a failed load-more. From pager 4, a failure returns it to 3, so the next
                // pull asks for page 4 again, while page 1 stays put.
                if (pager > 1) pager--;
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(Excellent_HotCourse_ListBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // With data, page 1 replaces the list and later pages append. Without data, page 1
                // still clears the list so the empty view appears, and a later page keeps what is
                // already shown.
                if (bean.getData() != null) {
                    smartrefresh.finishRefresh();
                    smartrefresh.finishLoadMore();
                    if (pager == 1) listBeans.clear();
                    listBeans.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    smartrefresh.finishRefresh();
                    smartrefresh.finishLoadMore();
                    if (pager == 1) listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
            }

        });
    }

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        adapter = new Recycler_ExcellentHotList_Adapter(R.layout.item_new_excellent, listBeans);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // When AppUtils.isFastClick() is true, the tap is ignored.
            if (AppUtils.isFastClick()) {
                return;
            }
            if (UseridIsEmpty()) {
                // The position indexes listBeans directly because the adapter shows that same
                // list.
                ExcellentDetailActivity.startExcellentDetail(ExcellentCourseListActivity.this, listBeans.get(position).getId() + "");
            } else {
                startActivity(new Intent(ExcellentCourseListActivity.this, LoginActivity.class));
            }
        });
        // The adapter shows this view while listBeans is empty.
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }

    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(this));
        // Refresh restarts at page 1, so getData clears the list before adding.
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getData();
        });
        // Load-more increments before the request, and onError undoes the increment on failure.
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getData();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the window's decor view, so the layout must already be set when
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_excellentcourselist;
    }


    /**
     * The back icon closes this screen.
     */
    @OnClick(R.id.left_back)
    public void onViewClicked() {
        finish();
    }
}
