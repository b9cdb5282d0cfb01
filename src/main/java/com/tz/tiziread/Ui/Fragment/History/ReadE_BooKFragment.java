/*
 * Shows the user's e-book reading history as a paged, pull-to-refresh list, and opens
 * E_BookDetailActivity for a tapped book. onCreateView inflates the layout and looks up the
 * SmartRefreshLayout by hand, while the binding class fills recycler. initView wires the adapter
 * and refresh listeners, and autoRefresh then triggers the first load. pager and listBeans are
 * shared by the listeners and getData: a refresh resets to page 1 and replaces the rows, a
 * load-more appends the next page, and a failed load-more steps pager back.
 */
package com.tz.tiziread.Ui.Fragment.History;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_History_EBookList_Adapter;
import com.tz.tiziread.Bean.e_book.HistoryE_BookResultBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.E_Book.E_BookDetailActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class ReadE_BooKFragment extends BaseFragment{
    @BindView(R.id.recycler)
    PowerfulRecyclerView recycler;
    /**
     * Wraps listBeans by reference, so changes made in getData appear after notifyDataSetChanged.
     */
    private Recycler_History_EBookList_Adapter adapter;
    /**
     * Page sent to the server; 1 means replace the rows, and anything higher means append.
     */
    private int pager=1;
    private List<HistoryE_BookResultBean.DataBean.ListBean> listBeans=new ArrayList<>();
    /**
     * Not bound by annotation; set in onCreateView before the listener code uses it.
     */
    SmartRefreshLayout smartrefresh;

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
        // Looked up by hand because the binding class assigns only recycler.
        smartrefresh = mRootView.findViewById(R.id.smartrefresh);
        return mRootView;
    }

    @SuppressLint("WrongConstant")
    private void setRecycler() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(mActivity);
        recycler.setLayoutManager(layoutManager);
        adapter=new Recycler_History_EBookList_Adapter(R.layout.item_ebooklist,listBeans);
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setEmptyView(UIUtils.emptyView(mActivity));
        // The position maps straight into listBeans; taps that AppUtils.isFastClick() flags are
        // dropped.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(mActivity, E_BookDetailActivity.class);
            // The book's id goes to the detail screen under the Constants.UUID key.
            intent.putExtra(Constants.UUID, listBeans.get(position).getId());
            startActivity(intent);
        });

    }

    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity));
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager=1;
            getData();

        });
        // Incremented before fetching, for example from 1 to 2; on error it returns to 1, so
        // retrying asks for page 2 again.
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getData();
        });
        // Runs the refresh listener once, which loads page 1.
        smartrefresh.autoRefresh();
    }

    private void getData() {
        // Requests 20 rows of page pager for the stored user id.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reader.example:8080").getUserTextInfo(pager,20, SPUtils.getData(mActivity, Constants.USERID)), new Callback<HistoryE_BookResultBean>() {
            @Override
            public void onError(Throwable e) {
                // The error path does not know whether a refresh or a load-more failed, so it
                // finishes both; page 1 is never decremented.
                LogUtils.d(e.getMessage());smartrefresh.finishRefresh();smartrefresh.finishLoadMore();
                if (pager>1) {
                    pager--;
                }
            }

            @Override
            public void onSuccess(HistoryE_BookResultBean persionalinfoBean) {
                LogUtils.d(new Gson().toJson(persionalinfoBean));
                // Clearing waits for a successful page 1, so on a failed refresh the old rows stay
                // visible.
                if (pager==1) {
                    listBeans.clear();
                    smartrefresh.finishRefresh();
                }else {
                    smartrefresh.finishLoadMore();
                }
                if (persionalinfoBean.getData()!=null) {
                    // The rows are nested one level deeper here than in the plain history
                    // response: data then list.
                    listBeans.addAll(persionalinfoBean.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }
}
