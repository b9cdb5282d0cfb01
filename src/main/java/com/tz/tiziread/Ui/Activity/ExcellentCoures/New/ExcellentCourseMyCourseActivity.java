/*
 * Lists the courses returned by queryMyList for the user id read from SPUtils, twenty per page,
 * with pull-to-refresh and load-more paging. Refresh resets pager to 1 and load-more increments
 * it. getCourseData then either replaces or extends the shared listBeans, and the adapter, which
 * holds that same list, is notified. A failed load-more steps pager back so the next attempt asks
 * for the same page. Tapping a row opens ExcellentDetailActivity with that row's course id.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures.New;

import android.view.View;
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
import com.tz.tiziread.Adapter.RecyclerAdapter.excellent.Recycler_ExcellentMyCourse_Adapter;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_MyCourseBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class ExcellentCourseMyCourseActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * 1-based page number sent with each request; changed only by the refresh and load-more
     * listeners and rolled back on a failed later page.
     */
    private int pager=1;
    Recycler_ExcellentMyCourse_Adapter adapter;
    /**
     * Shared with the adapter by reference, so it is changed in place and never reassigned.
     */
    List<Excellent_MyCourseBean.DataBean.ListBean> listBeans=new ArrayList<>();


    @Override
    protected void initData() {
        super.initData();
        getCourseData();
    }

    private void getCourseData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://courses.example:8080").queryMyList(pager,20, SPUtils.getData(this, Constants.USERID)), new Callback<Excellent_MyCourseBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // Undo the load-more increment so the failed page is retried: pager 3 fails, drops
                // to 2, and the next load-more asks for 3 again. Page 1 is never decremented.
                if (pager>1){
                    pager--;
                }
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                if (smartrefresh!=null){
                    smartrefresh.finishRefresh();
                    smartrefresh.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Excellent_MyCourseBean excellent_myCourseBean) {
                LogUtils.d(new Gson().toJson(excellent_myCourseBean));
                if (smartrefresh!=null){
                    smartrefresh.finishRefresh();
                    smartrefresh.finishLoadMore();
                }
                // Any code other than 200 leaves the list and adapter untouched.
                if (excellent_myCourseBean.getCode()==200){
                    // Page 1 comes from a refresh or the first load, so it replaces the list;
                    // later pages append to it.
                    if (pager==1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(excellent_myCourseBean.getData().getList());
                    adapter.notifyDataSetChanged();

                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myexcellentcourse;
    }
    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this,toolbar);
        UIUtils.toolBarListener(this,toolbar);
        toolbarTitle.setText("我的课程");
        setSmartRefush();
        setRecycler();
    }

    private void setSmartRefush() {
        smartrefresh=findViewById(R.id.smartrefresh);

        // Refresh and load-more both reuse getCourseData; only the pager value differs between
        // them.
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager=1;
            getCourseData();
        });
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getCourseData();
        });
    }

    private void setRecycler() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        adapter=new Recycler_ExcellentMyCourse_Adapter(R.layout.item_excellent_mycourse,listBeans);
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes listBeans directly, and the course id is turned into a string
                // for the detail screen.
                ExcellentDetailActivity.startExcellentDetail(ExcellentCourseMyCourseActivity.this,""+listBeans.get(position).getCourse_id());
            }
        });
    }
}
