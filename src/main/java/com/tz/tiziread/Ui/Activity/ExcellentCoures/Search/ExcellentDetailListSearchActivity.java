/*
 * Searches the courses of one service by keyword and shows them in a pull-to-refresh list loaded
 * 20 rows per request. StartActivity passes the keyword and service id as extras, and initData
 * reads them and makes the first request. initData and both refresh listeners choose the request
 * the same way: when UseridIsEmpty() is true, getUserMessage fetches the user's role and then
 * calls findByParamsPageApp or findByParamsPageAppService; otherwise findByParamsPageApp runs at
 * once. All requests share the pager field and fill listBeans, which the adapter shows, and
 * tapping a row opens ExcellentPlayActivity for that course.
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
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_excelentlistdetail_Adapter;
import com.tz.tiziread.Bean.UserMessageBean;
import com.tz.tiziread.Bean.excellent.ExcellentListDetailListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.ExcellentPlayActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class ExcellentDetailListSearchActivity extends BaseActivity {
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
     * Page number sent with each request, starting at 1. Refresh resets it to 1 and load-more
     * raises it before asking. Each error path, and each page reply whose code is not 200, lowers
     * it again when it is above 1, so the failed page is asked for again next time. Example: on
     * page 3, load-more sets 4, the request fails, and pager goes back to 3.
     */
    private int pager = 1;
    private String mQUERY;//搜索关键词
    private String mServiceid;//服务id
    private Recycler_excelentlistdetail_Adapter adapter;
    /**
     * The adapter is given this same list instance in setRecycler, so the callbacks clear or
     * extend it in place and then call notifyDataSetChanged. Assigning a new list here would leave
     * the adapter showing the old rows.
     */
    private List<ExcellentListDetailListBean.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_excellentdetaillist_search;
    }

    /**
     * The keys "QUERY" and "SERVICEID" must match the ones initData reads back.
     */
    public static void StartActivity (Activity activity,String mQUERY,String Serviceid){
        Intent intent=new Intent();
        intent.putExtra("QUERY",mQUERY);
        intent.putExtra("SERVICEID",Serviceid);
        intent.setClass(activity,ExcellentDetailListSearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ExcellentDetailListSearchActivity_ViewBinding; the
        // returned Unbinder is not kept, so unbind is not called from this class.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent=getIntent();
        mQUERY=intent.getStringExtra("QUERY");
        mServiceid=intent.getStringExtra("SERVICEID");
        toolbarTitle.setText(mQUERY);
        // First load with pager at 1. When UseridIsEmpty() is true, the role lookup picks the
        // request; otherwise the user-scoped search runs directly.
        if (UseridIsEmpty()){
            getUserMessage();
        }else {
            findByParamsPageApp();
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
        // setRecycler creates the adapter that every onSuccess callback notifies.
        setRecycler();
        setSmartRefush();
    }

    //判断角色
    private void getUserMessage() {
        // Fetches the record for the stored user id to decide which search to run. On an error it
        // undoes a load-more increment and stops both spinners. With code 200 it goes on to a page
        // request; with any other code no page request follows.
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
                            // The user-scoped search runs only when the agency id is non-empty and
                            // the active flag equals 1. An empty agency id or any other flag value
                            // falls back to the service-wide search.
                            if (!TextUtils.isEmpty(userMessageBean.getData().getReadingUser().getAgencyinfoId()) &&
                                    userMessageBean.getData().getReadingUser().getIsAcitve()==1
                            ){//机构用户激活的
                                findByParamsPageApp();
                            }
                            else {//其他或者不是激活的
                                findByParamsPageAppService();
                            }
                        }
                    }
                });
    }

    //按用户ID查询服务下的课程
    private void findByParamsPageApp() {
        // Asks for page pager (20 rows) of courses matching mQUERY in service mServiceid, sending
        // the stored user id.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading.example:8080")
                .findByParamsPageApp2(SPUtils.getData(this, Constants.USERID),mQUERY,mServiceid,pager,20)
                , new Callback<ExcellentListDetailListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d( e.getMessage());
                        if (pager>1) pager--;
                        smartrefresh.finishRefresh();
                        smartrefresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(ExcellentListDetailListBean bean) {
                        LogUtils.d(new Gson().toJson(bean));
                        // Both spinners stop whatever the code, because the same request serves
                        // both refresh and load-more.
                        smartrefresh.finishLoadMore();
                        smartrefresh.finishRefresh();
                        // A failed reply on a later page undoes the load-more increment; on page 1
                        // there is nothing to undo.
                        if (bean.getCode()!=200 && pager>1) pager--;
                        if (bean.getCode()==200) {
                            // Page 1 replaces the rows and later pages append. Example: refresh
                            // loads 20 rows, then load-more with pager 2 adds 20 more, giving 40.
                            if (pager==1){//下拉刷新的时候
                                listBeans.clear();//清空数据
                            }
                            listBeans.addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //按服务ID查询课程
    private void findByParamsPageAppService(){
        // Same paging and list handling as findByParamsPageApp, but sends only the service id,
        // keyword, page and size, with no user id.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading.example:8080")
                .queryAllCourseList2(mServiceid,mQUERY,pager,20)
                , new Callback<ExcellentListDetailListBean>() {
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
                    public void onSuccess(ExcellentListDetailListBean bean) {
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

    //设置Recycler
    private void setRecycler() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        adapter=new Recycler_excelentlistdetail_Adapter(R.layout.item_excellentdetaillist,listBeans);
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        // The empty view is what shows while listBeans has no rows, for example when the keyword
        // matches nothing.
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Taps that AppUtils.isFastClick() flags are dropped, so a quick double tap opens one
            // player.
            if (AppUtils.isFastClick()){
                return;
            }
            Intent intent=new Intent(this, ExcellentPlayActivity.class);
            // Position i indexes listBeans directly, because the adapter shows that same list. The
            // tapped course's uuid goes under Constants.UUID.
            intent.putExtra(Constants.UUID,listBeans.get(i).getCourseUuid());
            startActivity(intent);
        });
    }

    //设置刷新
    private void setSmartRefush() {
        // Pull-down starts again from page 1 and picks the request the way initData does, so the
        // pager==1 branch in the callback clears the old rows.
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager=1;
            if (UseridIsEmpty()){
                getUserMessage();
            }else {
                findByParamsPageApp();
            }
        });
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request so that it asks for the next page; the failure paths lower
            // it back.
            pager++;
            if (UseridIsEmpty()){
                getUserMessage();
            }else {
                findByParamsPageApp();
            }
        });
    }
}
