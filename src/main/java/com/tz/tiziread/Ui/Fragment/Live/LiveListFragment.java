/*
 * Shows a pull-to-refresh, paged list of live sessions filtered by a type string. initView builds
 * the list and refresh controls; showData(type) stores the filter and requests a page. Refresh and
 * load-more adjust the page counter and request again. The response callback either replaces or
 * appends entries in the shared dataBeanList, which the adapter displays, and it ends the refresh
 * or load-more animation.
 */
package com.tz.tiziread.Ui.Fragment.Live;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_livelist_Adapter;
import com.tz.tiziread.Bean.live.LiveDetailBean;
import com.tz.tiziread.Bean.live.LiveListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Live.LiveDetailActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LiveListFragment extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    Recycler_livelist_Adapter adapter;
    private String type;
    /**
     * 1-based page number sent to the server; refresh resets it to 1, load-more increments it, and
     * a failed request steps it back.
     */
    private int pager = 1;
    /**
     * Backing list shared with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    List<LiveDetailBean> dataBeanList = new ArrayList<>();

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

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        adapter = new Recycler_livelist_Adapter(R.layout.item_livelist, dataBeanList);
        // The click position indexes dataBeanList directly; the entry's id is passed on as a
        // string extra named "ID".
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) return;
            Intent intent = new Intent(requireActivity(), LiveDetailActivity.class);
            intent.putExtra("ID", dataBeanList.get(position).getId() + "");
            startActivity(intent);
        });
        adapter.setEmptyView(UIUtils.emptyView(requireActivity()));
        // The header is inflated without a parent, so its root layout params from the XML are not
        // applied.
        View view = getLayoutInflater().inflate(R.layout.item_livelis_head, null);
        adapter.addHeaderView(view);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }

    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity));
        // Pull-down always starts again from page 1; the success handler clears the old entries on
        // page 1.
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getListData();
        });
        // Load-more requests the next page, for example pager 2 becomes 3; onError undoes this on
        // failure so the same page is requested again.
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getListData();
        });
    }

    private void getListData() {
        // Each request builds its service from a fixed base URL; requireNonNull throws immediately
        // if that fails.
        ApiService retrofit = RetrofitUtils.newIntance("https://api.example:8080");
        Objects.requireNonNull(retrofit);
        ApiService service = (ApiService) retrofit;
        // Requests 20 items per page for the current type and the stored user id; type is null
        // until showData has been called.
        RetrofitUtils.execute(retrofit.getLiveByParams(pager, 20, type, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<LiveListBean>() {
            @Override
            public void onError(Throwable error) {
                LogUtils.d(error.getMessage());
                // Example: loading page 3 fails, pager returns to 2, and the next load-more asks
                // for page 3 again. Page 1 is never decremented.
                if (pager > 1) pager--;
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(LiveListBean liveListBean) {
                LogUtils.d(new Gson().toJson(liveListBean));
                // Code 200: page 1 replaces the list and ends refresh, later pages append and end
                // load-more; null data changes nothing.
                if (liveListBean.getCode() == 200) {
                    if (pager == 1) {
                        dataBeanList.clear();
                        smartrefresh.finishRefresh();
                    } else smartrefresh.finishLoadMore();
                    if (liveListBean.getData() != null) {
                        dataBeanList.addAll(liveListBean.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                } else if (liveListBean.getCode() == 300) {
                    if (pager == 1) {
                        dataBeanList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    smartrefresh.finishLoadMore();
                    smartrefresh.finishRefresh();
                } else {
                    smartrefresh.finishLoadMore();
                    smartrefresh.finishRefresh();
                }
            }
        });
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_livelist;
    }

    /**
     * Loads whichever page pager currently holds; on first use that is page 1.
     */
    public void showData(String type) {
        this.type = type;
        getListData();
    }
}
