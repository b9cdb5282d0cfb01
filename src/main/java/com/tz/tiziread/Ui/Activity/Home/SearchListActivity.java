/*
 * Shows search results for the term passed in the "name" extra as a paged list. Page 1 loads when
 * the screen opens, and each load-more gesture requests the next page of ten and appends it.
 * Tapping a result opens PlayActivity with that course's uuid. The page counter `pager` and the
 * list `recommendListBean` are shared by the load callbacks, the load-more listener and the item
 * click handler.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_SearchList_Adapter;
import com.tz.tiziread.Bean.SchoolBagRecommendListBean;
import com.tz.tiziread.Bean.SearchResultBean;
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

public class SearchListActivity extends BaseActivity {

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
     * Adapter over recommendListBean; getRecyclerData tells it when rows have been appended.
     */
    Recycler_SearchList_Adapter searchList_adapter;
    /**
     * Not bound by ButterKnife; setSmartRefush looks it up, so it is null until initView has run.
     */
    SmartRefreshLayout smartrefresh;
    /**
     * 1-based page number: load-more raises it before each request, and a failed request lowers it
     * again.
     */
    private int pager = 1;
    /**
     * Replaced in initData by the intent extra; getStringExtra returns null if the extra is
     * missing.
     */
    private String  name ="";

    List<SchoolBagRecommendListBean.DataBean.ListBean> recommendListBean = new ArrayList<>();


    @Override
    protected void initData() {
        super.initData();

        name = getIntent().getStringExtra("name");
         // The toolbar title shows the searched term.
         toolbarTitle.setText(name);

         // The success callback uses both smartrefresh and searchList_adapter, so both must
         // already be created by initView.
         getRecyclerData();
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this , toolbar);
        ImmersionBar.setTitleBar(this, toolbar); //解决状态栏和布局重叠问题
        setRecycler_floor();
        setSmartRefush();
    }

    private void setRecycler_floor( ) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(linearLayoutManager);
        searchList_adapter = new Recycler_SearchList_Adapter(R.layout.item_recommend_recycler ,recommendListBean);
        // This view is shown while the result list is empty.
        searchList_adapter.setEmptyView(UIUtils.emptyView(this));

        recycler.setAdapter( searchList_adapter );

        //item監聽事件
        searchList_adapter.setOnItemClickListener((adapter, view, position) -> {
            // The tap is ignored whenever AppUtils.isFastClick() reports true.
            if (AppUtils.isFastClick()){
                return ;
            }
            //点击搜索结果进入播放界面
            Intent intent =new Intent(this ,PlayActivity.class);

            // Position indexes the same list the adapter shows, so the uuid belongs to the row
            // that was tapped.
            intent.putExtra(Constants.UUID, recommendListBean.get(position).getCourseUuid());
            startActivity(intent);
        });

        searchList_adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    private void setSmartRefush() {
        smartrefresh = findViewById(R.id.smartrefresh);
        // Pull-to-refresh is switched off, so only load-more can trigger a new request.
        smartrefresh.setEnableRefresh(false);
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            // The counter is raised before the request; for example, after page 1 a pull-up
            // requests page 2.
            pager++;
            getRecyclerData();
        });
    }

    private void getRecyclerData( ) {


        // Requests page `pager` of the results for `name`, with 10 items per page.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").findListByName(name, pager, 10), new  Callback<SearchResultBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // Rolls back the page that failed, so after a failed page 3 the counter is 2 again
                // and the next pull retries page 3; page 1 is never rolled back below 1.
                if (pager > 1) pager--;
                if(smartrefresh != null ){
                    smartrefresh.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(SearchResultBean response) {

                LogUtils.d (new Gson() .toJson(response));
                // Stops the load-more spinner on every successful response, empty or not.
                smartrefresh.finishLoadMore();
                if (pager == 1) {
                    // Page 1 starts from an empty list; because refresh is disabled, this only
                    // happens on the first load.
                    recommendListBean.clear();
                }
                // An empty page 1 shows the "not found" toast, while an empty later page just
                // means there are no more results and nothing is appended.
                if (response.getData().getList().size() == 0) { //为0代表没有数据了

                    if (pager ==1){
                        ToastUtil.show(SearchListActivity.this ,  "未搜索到");
                    }

                } else {

                    recommendListBean.addAll(response.getData().getList() );
                    searchList_adapter.notifyDataSetChanged();
                }
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the five toolbar and list fields through SearchListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_searchlist;
    }


}
