/*
 * Shows a paged list of users for the service id passed in the intent, with pull-to-refresh,
 * load-more and a phone-number search. One page counter, pager, is shared by two fetchers: getData
 * lists all users of the service, and getData2 lists those matching phone. isSearch records which
 * fetcher load-more should call. Refresh always returns to page 1 of the unfiltered list, while a
 * search submit or a click on text_search returns to page 1 of the filtered list. Both fetchers
 * replace the list on page 1 and append on later pages, then refresh the adapter.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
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
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_VipData_Adapter;
import com.tz.tiziread.Bean.VipDataListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.PublicStatics;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户数据页面
 */
public class VipDataActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Not bound by annotation; it is the SearchView's inner text field, looked up in initSearch,
     * and is null before that runs.
     */
    TextView txt_search;
    @BindView(R.id.searchview)
    SearchView mSearchView;
    @BindView(R.id.text_search)
    TextView textSearch;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Looked up by id in setSmartRefush instead of being bound.
     */
    SmartRefreshLayout smartrefresh;
    /**
     * 1-based page number sent with each request; each request asks for 20 items.
     */
    private int pager = 1;
    private String phone;
    /**
     * True once getData2 has run and false again after a pull-to-refresh; it decides which fetcher
     * load-more calls.
     */
    private boolean isSearch = false;
    Recycler_VipData_Adapter adapter;
    /**
     * Backing list shared with the adapter; the fetchers change it in place and then call
     * notifyDataSetChanged.
     */
    private List<VipDataListBean.DataBean.ListBean> dataBeanList = new ArrayList<>();
    private String ServiceID;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_vipdata;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this, linearTop); //解决状态栏和布局重叠问题
        // A missing extra yields the default -1, so the requests then carry the string "-1".
        ServiceID = getIntent().getIntExtra("SERVICEID", -1) + "";
        setSmartRefush();
        setRecycler();
        initSearch();
    }

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        adapter = new Recycler_VipData_Adapter(R.layout.item_vipdata, dataBeanList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent().setClass(VipDataActivity.this, VipDataDetailActivity.class);
                intent.putExtra("imghead", dataBeanList.get(position).getUser_img());
                // An empty nickname falls back to the phone as the displayed name.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getNickname())) {
                    intent.putExtra("name", dataBeanList.get(position).getNickname());
                } else {
                    intent.putExtra("name", dataBeanList.get(position).getPhone());
                }
                intent.putExtra("phone", dataBeanList.get(position).getPhone());
                intent.putExtra("userid", dataBeanList.get(position).getUser_id() + "");
                startActivity(intent);
            }
        });
        // The header row is inflated without a parent and added above the list items.
        View inflate = getLayoutInflater().inflate(R.layout.item_vipdata_head, null);
        adapter.addHeaderView(inflate);
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }

    private void setSmartRefush() {
        smartrefresh = findViewById(R.id.smartrefresh);
        smartrefresh.setRefreshHeader(new MaterialHeader(this));
        // Refresh resets to page 1, leaves search mode and clears the search text before fetching
        // the full list.
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            isSearch = false;
            if (null != txt_search) {
                txt_search.setText("");
            }
            getData();
        });
        // Load-more advances the page first, then continues whichever list was shown last; for
        // example, after a search and two load-mores, pager is 3 and getData2 is called.
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            if (isSearch) {
                getData2();
            } else {
                getData();
            }
        });
        // Triggers the refresh listener above, so the first page of the unfiltered list loads
        // without user action.
        smartrefresh.autoRefresh();
    }

    /**
     * 初始化搜索栏
     */
    private void initSearch() {
        txt_search = mSearchView.findViewById(R.id.search_src_text);
        txt_search.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        View search_plate = mSearchView.findViewById(R.id.search_plate);
        View submit_area = mSearchView.findViewById(R.id.submit_area);
        search_plate.setBackgroundColor(0);
        submit_area.setBackgroundColor(0);
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchView.setQueryHint("请输入客户手机号");
        mSearchView.setSubmitButtonEnabled(false);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (!TextUtils.isEmpty(s)) {
                    // Only a value accepted by isMobileNO starts a search; it becomes phone and
                    // the page resets to 1.
                    if (PublicStatics.isMobileNO(s)) {
                        pager = 1;
                        phone = s;
                        getData2();
                    } else {
                        ToastUtil.show(getApplication(), "手机号格式错误");
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), "搜索内容不能为空");
                }
                LogUtils.d(s);
                // Returning false leaves the submit to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Keeps phone equal to the typed text so the text_search button searches it. That
                // path only checks for emptiness, not for phone format.
                phone = s;
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.text_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_search:
                if (!TextUtils.isEmpty(phone)) {
                    pager = 1;
                    getData2();
                } else {
                    ToastUtil.show(this, "搜索内容不能为空");
                }
                break;
        }
    }

    /**
     * 根据服务Id查询用户数据
     */
    private void getData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").VipDataListBean(pager, 20,ServiceID), new Callback<VipDataListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // A failed load-more undoes its increment so the next attempt asks for the same
                // page. For example, if page 3 fails, pager returns to 2 and the next load-more
                // requests 3 again. Page 1 is never decremented.
                if (pager > 1) {
                    pager--;
                }
                if (null != smartrefresh) {
                    smartrefresh.finishRefresh();
                    smartrefresh.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(VipDataListBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (null != smartrefresh) {
                    // On page 1 the old rows are cleared before appending, so a refresh or a new
                    // search replaces the list; later pages append.
                    if (pager == 1) {
                        dataBeanList.clear();
                        smartrefresh.finishRefresh();
                    } else {
                        smartrefresh.finishLoadMore();
                    }
                }
                dataBeanList.addAll(bean.getData().getList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 通过手机号查询用户数据，服务id + 手机号
     */

    private void getData2() {
        // Set before the request, so load-more stays in search mode even if this request fails.
        isSearch = true;
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").VipDataListBean2(pager, 20,phone,ServiceID), new Callback<VipDataListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                if (pager > 1) {
                    pager--;
                }
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(VipDataListBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (pager == 1) {
                    dataBeanList.clear();
                    smartrefresh.finishRefresh();
                } else {
                    smartrefresh.finishLoadMore();
                }
                dataBeanList.addAll(bean.getData().getList());
                adapter.notifyDataSetChanged();
            }
        });
    }


}
