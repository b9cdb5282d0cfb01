/*
 * Searches series courses by name and shows the matches in a pull-to-refresh list loaded 20 rows
 * per request. StartActivity passes the keyword as the "QUERY" extra; it becomes the toolbar title
 * and is sent with every request. When UseridIsEmpty() is true, getUserMessage reads the user's
 * role and calls getExcellentList or getExcellentListService; otherwise getExcellentListService
 * runs at once, for the first load and for each refresh or load-more. The requests share the pager
 * field and fill listBeans, which the adapter displays, and a tapped row opens
 * ExcellentDetailListActivity for that series.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures.Search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_excelentlist_Adapter;
import com.tz.tiziread.Bean.UserMessageBean;
import com.tz.tiziread.Bean.excellent.ExcellentListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.ExcellentDetailListActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class ExcellentListSearchActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * One-based page number. Refresh sets it to 1 and load-more raises it before the request.
     * Error paths, and page replies whose code is not 200, lower it again when it is above 1.
     * Example: on page 2, load-more sets 3, a reply with code 500 comes back, and pager returns to
     * 2.
     */
    private int pager=1;
    private String mQUERY;//系列课的名字
    private Recycler_excelentlist_Adapter adapter;
    /**
     * The adapter receives this same list in setRecycler, so the list must be changed in place,
     * never replaced, for new rows to show.
     */
    private List<ExcellentListBean.DataBean.ListBean> listBeans=new ArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.activity_excellentdetaillist_search;
    }

    /**
     * Only the keyword travels to the new screen, under the key that initData reads.
     */
    public static void StartActivity (Activity activity,String mQUERY){
        Intent intent=new Intent();
        intent.putExtra("QUERY",mQUERY);
        intent.setClass(activity,ExcellentListSearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ExcellentListSearchActivity_ViewBinding; the Unbinder
        // it returns is not stored.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent=getIntent();
        mQUERY=intent.getStringExtra("QUERY");
        toolbarTitle.setText(mQUERY);
        // With UseridIsEmpty() true, the role lookup picks the request; otherwise the search by
        // name runs directly for page 1.
        if (UseridIsEmpty()){
            getUserMessage();
        }else {
            getExcellentListService();
        }

    }

    @Override
    protected void initView() {
        super.initView();
        if (smartrefresh!=null){
            smartrefresh.autoRefresh();
        }
        /**沉浸式状态栏**/
        ImmersionBar.setTitleBar(this, toolbar);
        /**点击退出**/
        UIUtils.toolBarListener(this,toolbar);
        setRecycler();
        setSmartRefush();
    }

    //判断角色
    private void getUserMessage() {
        // Fetches the record for the stored user id to choose the search. An error undoes a
        // load-more increment and stops the spinners. Code 200 leads to a page request; any other
        // code ends here without one.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading.example:8080")
                .getUserMsg(SPUtils.getData(this, Constants.USERID))
                , new Callback<UserMessageBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        if (pager>1) pager--;
                        if (smartrefresh!=null) {
                            smartrefresh.finishRefresh();
                            smartrefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(UserMessageBean userMessageBean) {
                        LogUtils.d(new Gson().toJson(userMessageBean));
                        if (userMessageBean.getCode()==200){
                            // The user-scoped search runs only for a non-empty agency id with the
                            // active flag equal to 1. Every other case uses the search by name
                            // alone.
                            if (!TextUtils.isEmpty(userMessageBean.getData().getReadingUser().getAgencyinfoId()) &&
                                    userMessageBean.getData().getReadingUser().getIsAcitve()==1
                            ){//机构用户激活的
                                getExcellentList();
                            }
                            else {//其他或者不是激活的
                                getExcellentListService();
                            }
                        }
                    }
                });
    }

    //按用户ID搜索系列课
    private void getExcellentList() {
        // Sends the stored user id, the keyword, pager and a page size of 20.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading.example:8080")
                .ReadingExcellentquerySeriesLists2(SPUtils.getData(this, Constants.USERID),mQUERY,pager,20)
                , new Callback< ExcellentListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d( e.getMessage());
                        if (pager>1) pager--;
                        if (smartrefresh!=null) {
                            smartrefresh.finishRefresh();
                            smartrefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(ExcellentListBean bean) {
                        LogUtils.d(new Gson().toJson(bean));
                        // Both spinners stop before the code is checked, so refresh and load-more
                        // end the same way.
                        if (smartrefresh!=null) {
                            smartrefresh.finishRefresh();
                            smartrefresh.finishLoadMore();
                        }
                        // Undoes the load-more increment after a failed reply; page 1 is left at
                        // 1.
                        if (bean.getCode()!=200 && pager>1) pager--;
                        if (bean.getCode()==200) {
                            // Page 1 replaces the rows and later pages append. Example: refresh
                            // gives 20 rows, then page 2 returns 15, giving 35.
                            if (pager==1){//下拉刷新的时候
                                listBeans.clear();//清空数据
                            }
                            listBeans.addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //根据系列课名称搜索全部系列课
    private void getExcellentListService(){
        // Sends only the keyword, pager and size 20, with no user id.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading.example:8080")
                .queryAllSeriesList2(mQUERY,pager,20)
                , new Callback< ExcellentListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d( e.getMessage());
                        if (pager>1) pager--;
                        if (smartrefresh!=null) {
                            smartrefresh.finishRefresh();
                            smartrefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(ExcellentListBean bean) {
                        LogUtils.d(new Gson().toJson(bean));
                        if (smartrefresh!=null) {
                            smartrefresh.finishRefresh();
                            smartrefresh.finishLoadMore();
                        }
                        if (bean.getCode()!=200 && pager>1) pager--;
                        if (bean.getCode()==200) {
                            if (pager==1){//下拉刷新的时候
                                listBeans.clear();//清空数据
                            }
                            listBeans.addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    //Recycler设置
    private void setRecycler() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        adapter=new Recycler_excelentlist_Adapter(R.layout.item_excellentlist,listBeans);
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        // The empty view shows while listBeans is empty, for example when no series matches.
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Taps that AppUtils.isFastClick() flags are ignored, so one quick double tap opens
            // one screen.
            if (AppUtils.isFastClick()){
                return;
            }
            Intent intent=new Intent();
            // Position i indexes listBeans directly. The series id, name, content and url go under
            // the four Constants.EXCELLENTCOURSE_ keys.
            intent.putExtra(Constants.EXCELLENTCOURSE_ID,listBeans.get(i).getId());
            intent.putExtra(Constants.EXCELLENTCOURSE_TITLE,listBeans.get(i).getSeries_name());
            intent.putExtra(Constants.EXCELLENTCOURSE_CONTENT,listBeans.get(i).getSeries_content());
            intent.putExtra(Constants.EXCELLENTCOURSE_URL,listBeans.get(i).getSeries_url());
            intent.setClass(this,ExcellentDetailListActivity.class);
            startActivity(intent);
        });
    }

    //设置刷新
    private void setSmartRefush() {
        // Refresh restarts at page 1 and picks the request as initData does, so the callback
        // clears the old rows.
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager=1;
            if (UseridIsEmpty()){
                getUserMessage();
            }else {
                getExcellentListService();
            }
        });
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            // Raised first so that the request asks for the next page; failure paths lower it
            // back.
            pager++;
            if (UseridIsEmpty()){
                getUserMessage();
            }else {
                getExcellentListService();
            }
        });
    }
}
