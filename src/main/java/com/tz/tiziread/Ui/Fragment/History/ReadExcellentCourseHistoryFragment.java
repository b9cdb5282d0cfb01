/*
 * Lists the user's course history as a paged, pull-to-refresh list, and sends a tapped row either
 * to an empty-course screen or to a course detail screen, depending on its status. onCreateView
 * inflates the layout and finds the SmartRefreshLayout, while the binding class supplies recycler.
 * initView configures the adapter, its custom empty view and the refresh listeners, and
 * autoRefresh triggers the first load. The refresh listeners and getData share pager and
 * listBeans: page 1 replaces the rows, later pages append, and a failed load-more rolls pager
 * back.
 */
package com.tz.tiziread.Ui.Fragment.History;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.excellent.Recycler_ExcellentHistoryList_Adapter;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_CourseHistory_Bean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentCourseEmptyActivity;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentDetailActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 优秀课程历史
 */
public class ReadExcellentCourseHistoryFragment extends BaseFragment{
    @BindView(R.id.recycler)
    PowerfulRecyclerView recycler;
    /**
     * Holds listBeans by reference; getData mutates that list in place and then notifies this
     * adapter.
     */
    private Recycler_ExcellentHistoryList_Adapter adapter;
    /**
     * The 1-based page requested next; it decides in onSuccess whether the rows are replaced or
     * appended.
     */
    private int pager=1;
    private List<Excellent_CourseHistory_Bean.DataBean.ListBean> listBeans=new ArrayList<>();
    /**
     * Assigned in onCreateView, not by the binding class.
     */
    private SmartRefreshLayout smartrefresh;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_history;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        // Found manually since the binding only covers recycler.
        smartrefresh = mRootView.findViewById(R.id.smartrefresh);
        return mRootView;
    }

    @SuppressLint("WrongConstant")
    private void setRecycler() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(mActivity);
        recycler.setLayoutManager(layoutManager);
        adapter=new Recycler_ExcellentHistoryList_Adapter(R.layout.item_excellentcoursehistory_recycler,listBeans);
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The adapter shows a dedicated empty layout with its own title text in place of the
        // shared UIUtils empty view.
        View emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.emptyexcellentcourse_assess_failed_view, null);
        TextView empty_title = emptyView.findViewById(R.id.empty_title);
        empty_title.setText("暂无历史");
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            // A status of "0" leads to the empty-course screen with a title built from the
            // chapter, for example chapter 3 named "Intro" gives "3节  Intro". Any other status
            // opens the course detail screen with the course id turned into a string.
            if (listBeans.get(position).getIs_status().equals("0")) {
                ExcellentCourseEmptyActivity.startExcellent_Empty(requireActivity(), listBeans.get(position).getChapter()+"节  "+listBeans.get(position).getChapter_name());
            }else {
                ExcellentDetailActivity.startExcellentDetail(requireActivity(),listBeans.get(position).getCourseId()+"");
            }

        });

    }

    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity));
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager=1;
            getData();

        });
        // Incremented before the request, for example 2 to 3; if that fails, onError restores 2,
        // so the next load-more retries page 3.
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getData();
        });
        // Triggers the refresh listener, so page 1 loads as soon as the list is set up.
        smartrefresh.autoRefresh();
    }

    private void getData() {

        // requireNonNull throws at once if newIntance returns null, instead of failing later on
        // the service call.
        ApiService apiService = Objects.requireNonNull(RetrofitUtils.newIntance("https://reader.example:8080"));
        // Fetches 20 rows of page pager for the user id read from SPUtils.
        RetrofitUtils.execute(apiService.fineList(pager,20,SPUtils.getData(mActivity, Constants.USERID)), new Callback<Excellent_CourseHistory_Bean>() {
            @Override
            public void onError(Throwable e) {
                // Finishes both indicators because either gesture may have started the call; pager
                // never goes below 1.
                LogUtils.d(e.getMessage());smartrefresh.finishRefresh();smartrefresh.finishLoadMore();
                if (pager>1) {
                    pager--;
                }
            }

            @Override
            public void onSuccess(Excellent_CourseHistory_Bean persionalinfoBean) {
                LogUtils.d(new Gson().toJson(persionalinfoBean));
                // Old rows are cleared only when page 1 succeeds, so a failed refresh leaves the
                // current list on screen.
                if (pager==1) {
                    listBeans.clear();
                    smartrefresh.finishRefresh();
                }else {
                    smartrefresh.finishLoadMore();
                }
                if (persionalinfoBean.getData()!=null) {
                    listBeans.addAll(persionalinfoBean.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }
}
