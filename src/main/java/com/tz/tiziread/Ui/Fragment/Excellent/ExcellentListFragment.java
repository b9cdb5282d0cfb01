/*
 * Shows a paged course list that can be filtered by a column id from the fragment arguments and
 * sorted as recommended or newest with a radio toggle. initView sets up the list, the refresh
 * layout and the toggle, then starts the first fetch. Every later fetch comes from a refresh, a
 * load-more or a toggle change, each of which sets pager and calls getData. getData picks the
 * filtered or unfiltered request, and both callbacks follow one rule: page 1 replaces listBeans
 * and rebuilds the adapter, and any later page appends to it. listBeans, pager and type are the
 * state shared between the listeners and the callbacks.
 */
package com.tz.tiziread.Ui.Fragment.Excellent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.excellent.Recycler_ExcellentFragmentTypeList_Adapter;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_DetailBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_FineCourseList;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentDetailActivity;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ExcellentListFragment extends BaseFragment {

    /**
     * Column id read from the "typeid" argument; when it is null or empty, getData uses the
     * unfiltered request.
     */
    private String course_type;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;

    private Recycler_ExcellentFragmentTypeList_Adapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.text_type1)
    RadioButton textType1;
    @BindView(R.id.text_type2)
    RadioButton textType2;

    /**
     * Sent to the server as the string "1" or "2", and also passed to the adapter each time it is
     * built.
     */
    private int type = 1; //推荐为1 最新为2

    /**
     * One-based page number; each request asks for 10 items of this page. Refresh and the toggle
     * reset it to 1, load-more increments it before the request, and a failed request steps it
     * back.
     */
    private int pager = 1;

    /**
     * Shared by reference with the adapter, so it is changed in place and the adapter is notified
     * or rebuilt rather than given a new list.
     */
    private List<Excellent_DetailBean> listBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container because the fragment framework adds the returned
        // view itself.
        mRootView = inflater.inflate(setLayoutId(), container, false);
        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter must exist before any fetch, since a load-more success calls
        // notifyDataSetChanged on it.
        setRecycler();
        setSmartRefush();
        setRadioGroup();
        // Read before getData so the very first request already goes to the right endpoint.
        course_type = getArguments().getString("typeid");
        getData();
    }

    private void getData() {
        // TextUtils.isEmpty is true for both null and "", so a missing argument falls back to the
        // full list.
        if (!TextUtils.isEmpty(course_type)) {
            getExcellentList_byType();
        } else {
            getExcellentList();
        }
    }

    //获取精品课列表
    private void getExcellentList() {
        ApiService mApiService = RetrofitUtils.newIntance("https://courses.example:8080");
        // Asks for page pager, 10 items per page, in the current sort order; for example, page 2
        // of newest sends (2, 10, "2").
        RetrofitUtils.execute(mApiService.getFineCoursePageApp(pager, 10, type + ""), new Callback<Excellent_FineCourseList>() {
            @Override
            public void onError(Throwable ex) {
                LogUtils.d(ex.getMessage());
                // Undoes the load-more increment so the same page is requested again next time:
                // pager 3 fails and becomes 2, and the next load-more asks for 3 again. Page 1 is
                // never lowered.
                if (pager > 1) {
                    pager--;
                }
                // Both indicators are stopped because the callback cannot tell whether a refresh
                // or a load-more started the request.
                smartrefresh.finishLoadMore();
                smartrefresh.finishRefresh();
            }

            @Override
            public void onSuccess(Excellent_FineCourseList t) {
                LogUtils.d(new Gson().toJson(t));
                // Page 1 comes from the first load, a refresh or a toggle change, so old items are
                // dropped, and setRecycler builds a fresh adapter that carries the current type.
                if (pager == 1) {
                    listBeans.clear();
                    smartrefresh.finishRefresh();
                    listBeans.addAll(t.getData().getList());
                    setRecycler();
                } else {
                    // Later pages are appended to the existing items, and only the current adapter
                    // is notified.
                    smartrefresh.finishLoadMore();
                    listBeans.addAll(t.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    //根据栏目获取精品课列表
    private void getExcellentList_byType() {
        ApiService mApiService = RetrofitUtils.newIntance("https://courses.example:8080");
        // Same paging as the unfiltered request, with course_type added as the column; the
        // callbacks below apply the same page rules.
        RetrofitUtils.execute(mApiService.getFineCoursePageApp(pager, 10, course_type, type + ""), new Callback<Excellent_FineCourseList>() {
            @Override
            public void onError(Throwable ex) {
                LogUtils.d(ex.getMessage());
                if (pager > 1) {
                    pager--;
                }
                smartrefresh.finishLoadMore();
                smartrefresh.finishRefresh();
            }

            @Override
            public void onSuccess(Excellent_FineCourseList t) {
                LogUtils.d(new Gson().toJson(t));
                if (pager == 1) {
                    listBeans.clear();
                    smartrefresh.finishRefresh();
                    listBeans.addAll(t.getData().getList());
                    setRecycler();
                } else {
                    smartrefresh.finishLoadMore();
                    listBeans.addAll(t.getData().getList());
                    adapter.notifyDataSetChanged();
                }


            }
        });

    }


    /*设置切换*/
    private void setRadioGroup() {
        // Any change of the checked button restarts from page 1, so the success callback replaces
        // the list instead of appending to it.
        radiogroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.text_type1) {//推荐
                type = 1;
            } else {//最新
                type = 2;
            }
            pager = 1;
            getData();
        });
    }


    private void setRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recycler.setLayoutManager(layoutManager);
        // The adapter gets listBeans by reference together with the current type; rebuilding it is
        // how a new type reaches the adapter.
        adapter = new Recycler_ExcellentFragmentTypeList_Adapter(R.layout.item_new_excellent, listBeans, type);
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setEmptyView(UIUtils.emptyView(mActivity));
        // Position i indexes listBeans directly, which matches the rows because the adapter shares
        // that list.
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            // Rapid repeat taps are dropped so the next screen opens only once.
            if (AppUtils.isFastClick()) {
                return;
            }
            // When UseridIsEmpty() returns true the detail screen opens with the course id as a
            // string; otherwise the login screen opens.
            if (UseridIsEmpty()) {
                ExcellentDetailActivity.startExcellentDetail(requireActivity(), listBeans.get(i).getId() + "");
            } else {
                startActivity(new Intent(requireActivity(), LoginActivity.class));
            }

        });


    }


    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity));
        // Pull-to-refresh restarts from page 1.
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getData();
        });
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; onError steps it back if the page fails.
            pager++;
            getData();
        });
    }

    @Override
    protected int setLayoutId() {
        // Layout that onCreateView inflates.
        return R.layout.fragment_excellentlist;
    }
}
