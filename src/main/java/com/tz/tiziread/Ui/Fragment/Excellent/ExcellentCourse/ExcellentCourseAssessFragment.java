/*
 * Shows a paged list of assessments for one course, whose id comes from the fragment arguments
 * under "excellentid". initView binds the adapter, wires pull-to-refresh and load-more, then
 * fetches page 1. Every fetch goes through getData, which reads the shared pager field, so each
 * listener sets pager before calling it. Replies land in listBeans, the same list object the
 * adapter holds: page 1 clears and refills it, later pages append to it, and then the adapter is
 * notified.
 */
package com.tz.tiziread.Ui.Fragment.Excellent.ExcellentCourse;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.excellent.Recycler_ExcellentAssessList_Adapter;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_AssessListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ExcellentCourseAssessFragment extends BaseFragment {

    Recycler_ExcellentAssessList_Adapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;



    /**
     * One-based page index sent with each request; 1 means the next reply replaces the list, and
     * any higher value means it is appended.
     */
    private  int pager = 1;
    private  String excellentid;
    /**
     * The adapter holds this list by reference, so it is changed in place with clear and addAll
     * rather than replaced.
     */
    private List<Excellent_AssessListBean.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_excellentcourseassess;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Read before getData runs, because every request sends this id.
        excellentid = getArguments().getString("excellentid");
        setRecycler();
        setSmartRefush();
        getData();
    }

    private void getData() {
        // Requests 10 items for the current value of pager.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://service.example:8080").queryComment(pager,10,excellentid),
                new com.tz.tiziread.Interface.Callback<Excellent_AssessListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        // Rolls back the page that the load-more listener advanced, so the next
                        // pull-up asks for the same page again: if page 3 fails, pager returns to
                        // 2 and the next load-more requests 3 again.
                        if (pager > 1) {
                            pager--;
                        }
                        // Both spinners are stopped because this path cannot tell whether a
                        // refresh or a load-more started the request.
                        smartrefresh.finishRefresh();
                        smartrefresh.finishLoadMore();
                    }
                    @Override
                    public void onSuccess(Excellent_AssessListBean json) {
                        LogUtils.d(new Gson().toJson(json));
                        // Page 1 comes from initView or pull-to-refresh, so the old rows are
                        // dropped before the new ones are added.
                        if(pager == 1){
                            listBeans.clear();
                            smartrefresh.finishRefresh();
                        }else {
                            smartrefresh.finishLoadMore();
                        }
                        listBeans.addAll(json.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        adapter = new Recycler_ExcellentAssessList_Adapter(R.layout.item_excellentcourseassess,listBeans);
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            if (AppUtils.isFastClick()){
                return;
            }
        }));
        // The adapter shows this view whenever listBeans is empty, including after a reply with no
        // items.
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.emptyexcellentcourse_assess_failed_view,null);
        adapter.setEmptyView(view);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }


    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(requireActivity()));
        smartrefresh.setOnRefreshListener((layout3) -> {
            // Resets paging so the reply replaces the list instead of appending to it.
            pager = 1;
            getData();
        });

        smartrefresh.setOnLoadMoreListener((layout3) -> {
            // Advances before fetching; onError undoes this if the request fails.
            pager++;
            getData();
        });
    }

}
