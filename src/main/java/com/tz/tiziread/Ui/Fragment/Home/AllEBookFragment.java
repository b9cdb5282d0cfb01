/*
 * Shows a paged vertical list of e-books from the findListOrderQuery request, refreshed and
 * extended through a SmartRefreshLayout. Three entry points set type and courseType. showData
 * starts the refresh animation, showData2 fetches at the current page, and showData3 resets to
 * page one first. The callback in getAllBookList reads the shared pager to replace or append rows
 * in the list the adapter also holds, and rolls pager back when a later page fails. Tapping a row
 * opens E_BookDetailActivity with the book id as a string.
 */
package com.tz.tiziread.Ui.Fragment.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_All_EBookList_Adapter;
import com.tz.tiziread.Bean.e_book.E_BookListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.E_Book.E_BookDetailActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件 com.tz.tiziread.Ui.Fragment.Home
 * 描述 电子书列表
 */
public class AllEBookFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Found by id in onCreateView, so it is null before the view exists; showData checks for that.
     */
    SmartRefreshLayout smartrefresh;
    Recycler_All_EBookList_Adapter allBookList_adapter;

    /**
     * Shared with the adapter and changed in place, so every change is followed by
     * notifyDataSetChanged.
     */
    List<E_BookListBean.DataBean.ListBean> queryAllListBean = new ArrayList<>();
    /**
     * One-based page number; 1 replaces the rows, and higher values append to them.
     */
    private int pager = 1;
    private int type = 1;
    private String courseType = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        smartrefresh = mRootView.findViewById(R.id.smartrefresh);
        return mRootView;
    }

    /**
     * Lets autoRefresh fire the refresh listener, which resets pager to 1 before fetching; before
     * the view exists, only the filter is stored.
     */
    public void showData(int type, String courseType) {
        this.type = type;
        this.courseType = courseType;
        LogUtils.d(courseType);

        if (smartrefresh != null) {
            smartrefresh.autoRefresh();
        }

    }

    /**
     * Fetches without touching pager. With pager at 3, page 3 of the new filter is requested and
     * appended to the rows already shown.
     */
    public void showData2(int type, String courseType) {
        this.type = type;
        this.courseType = courseType;
        LogUtils.d(courseType);
        getAllBookList();
    }
    /**
     * Resets pager first, so the fetched page 1 replaces the current rows.
     */
    public void showData3(int type, String courseType) {
        pager = 1;
        this.type = type;
        this.courseType = courseType;
        LogUtils.d(courseType);
        getAllBookList();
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

    private void getAllBookList() {
        // The arguments for this request go in the order courseType, type, pager, then a page size
        // of 10.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading-app.example:8080")
                .findListOrderQuery(courseType, type, pager, 10), new Callback<E_BookListBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        LogUtils.d(ex.getMessage());
                        // A failed later page undoes the load-more increment, so pager 2 drops
                        // back to 1 and the next load-more asks for 2 again.
                        if (pager == 1) {
                            smartrefresh.finishRefresh();
                        } else {
                            pager--;
                            smartrefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(E_BookListBean data) {
                        LogUtils.d(new Gson().toJson(data));
                        if (pager == 1) {
                            queryAllListBean.clear();
                            smartrefresh.finishRefresh();
                        } else {
                            smartrefresh.finishLoadMore();
                        }
                        // Null data leaves the rows unchanged but still notifies the adapter, so a
                        // list cleared for page 1 shows the empty view.
                        if (data.getData() != null) {
                            queryAllListBean.addAll(data.getData().getList());
                        }
                        allBookList_adapter.notifyDataSetChanged();

                    }
                });

    }

    private void setRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        allBookList_adapter = new Recycler_All_EBookList_Adapter(R.layout.item_ebooklist, queryAllListBean);
        allBookList_adapter.setEmptyView(UIUtils.emptyView_empty(requireActivity()));
        allBookList_adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(requireActivity(), E_BookDetailActivity.class);
            // getId is joined with an empty string so it is sent as a String extra under
            // Constants.UUID.
            intent.putExtra(Constants.UUID, queryAllListBean.get(position).getId() + "");
            startActivity(intent);
        });
        allBookList_adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(allBookList_adapter);
    }

    /**
     * Load-more increments pager before fetching and refresh resets it to 1, so the callback's
     * pager check picks which spinner to stop.
     */
    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(requireActivity()));
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getAllBookList();
        });
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getAllBookList();
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_menu;
    }
}
