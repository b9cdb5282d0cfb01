/*
 * Shows paged e-book search results for a keyword passed in the launching intent under "name".
 * initData reads the keyword, puts it in the toolbar title and requests page 1. Pulling up on the
 * refresh layout increments pager and requests the next page, and the results are appended to
 * listBeans, which the adapter renders. Pull-down refresh is disabled, so after the first load
 * pager only grows. Tapping a row opens E_BookDetailActivity with that row's id.
 */
package com.tz.tiziread.Ui.Activity.E_Book;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_SearchE_BookList_Adapter;
import com.tz.tiziread.Bean.e_book.E_BookSearchListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class SearchE_BookActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * One-based page number sent with a fixed page size of 10; page 1 replaces the list, later
     * pages append to it.
     */
    private int pager = 1;
    private String name = "";

    SmartRefreshLayout smartrefresh;
    Recycler_SearchE_BookList_Adapter adapter;
    /**
     * Holds every loaded page. The adapter is built over this list, and the code only mutates it
     * in place and then calls notifyDataSetChanged.
     */
    List<E_BookSearchListBean.DataBean.ListBean> listBeans = new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_searchlist;
    }

    @Override
    protected void initData() {
        super.initData();
        name = getIntent().getStringExtra("name");
        toolbarTitle.setText(name);
        getRecyclerData();
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this,toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        setRecycler_floor();
        setSmartRefush();

    }


    private void setRecycler_floor() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(manager);
        adapter = new Recycler_SearchE_BookList_Adapter(R.layout.item_ebooklist, listBeans);
        adapter.setEmptyView(UIUtils.emptyView(this));
        // The click index i goes straight into listBeans. Fast repeated taps are dropped by
        // AppUtils.isFastClick, and the numeric id is turned into a string by concatenation before
        // it is passed as the UUID extra.
        adapter.setOnItemClickListener((adapter, view, i) -> {
          if(AppUtils.isFastClick()){
              return;
          }
            Intent intent=new Intent(this,E_BookDetailActivity.class);
            intent.putExtra(Constants.UUID,""+listBeans.get(i).getId());
            startActivity(intent);

        });
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }


    private void setSmartRefush() {
        smartrefresh = findViewById(R.id.smartrefresh);
        // Only load-more is enabled, because the keyword is set once in initData and there is no
        // other query to refresh with.
        smartrefresh.setEnableRefresh(false);
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getRecyclerData();
        });

    }

    /**
     * Requests page pager of size 10 for name. On error it steps a later page back so it is
     * requested again, and ends the load-more animation. On
     * success, page 1 first clears the old rows; an empty first page shows a not-found toast, and
     * non-empty pages are appended and redrawn.
     */
    private void getRecyclerData() {
        LogUtils.d("name"+name);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").searchListToTextName(pager,10,name), new Callback<E_BookSearchListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                if(pager>1){
                    pager--;
                }
                if(smartrefresh!=null){
                    smartrefresh.finishLoadMore();
                }

            }
            @Override
            public void onSuccess(E_BookSearchListBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                smartrefresh.finishLoadMore();
                if(pager==1){
                    listBeans.clear();
                }
                // An empty later page adds nothing and shows no toast; for example, pager 3
                // returning 0 items leaves the 20 rows from pages 1 and 2 unchanged.
                if(bean.getData().getList().size()==0){
                    if(pager==1){
                        ToastUtil.show(SearchE_BookActivity.this,"未搜索到");
                    }
                }else{
                    listBeans.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                }

            }
        });

    }
}
