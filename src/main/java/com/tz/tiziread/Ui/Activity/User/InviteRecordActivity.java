/*
 * Shows the current user's invite records as a paged list, with a radio group switching between
 * free sign-ups (type "1") and VIP purchases (type "2"). The list, refresh control and radio group
 * all feed into getData, which requests page `pager` (ten per page) for the current type and user
 * id. It then either replaces or appends to the shared listBeans and notifies the adapter. The
 * server's total count is kept in `size` for the header text and for the share dialog opened by
 * the share buttons.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_InviteRecord_Adapter;
import com.tz.tiziread.Bean.InviteRecordListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.SharePopDialog_img;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

/*
 *************************************************************************************************
 * Content:         邀请记录列表
 *************************************************************************************************
 */
public class InviteRecordActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.radiobtn_free)
    RadioButton radiobtnFree;
    @BindView(R.id.radiobtn_pay)
    RadioButton radiobtnPay;
    @BindView(R.id.text_inviterecord)
    TextView textInviterecord;
    @BindView(R.id.recycler)
    PowerfulRecyclerView recycler;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;

    @BindView(R.id.btn_share)
    Button btnShare;
    /**
     * Filter sent with each request and passed to the share dialog; changing it alone does not
     * reload, the radio listener also resets the page and refetches.
     */
    private String type = "1";//1免费  2付费
    /**
     * Looked up in setSmartRefush rather than bound by ButterKnife; getData's callbacks use it, so
     * it must be set before any response arrives.
     */
    SmartRefreshLayout smartrefresh;
    /**
     * One-based page number; 1 means a fresh load that replaces the list, any higher value
     * appends.
     */
    private int pager = 1;
    Recycler_InviteRecord_Adapter adapter;
    private String Url = "https://share.example/reading/readShare/index.html?userid=";
    /**
     * Backing list handed to the adapter in setRecycler, so it is cleared and refilled in place
     * instead of being replaced.
     */
    List<InviteRecordListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Last server-reported total for the current type; stays 0 until a request succeeds.
     */
    int size = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick hook; the views must already be in the
        // content view when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inviterecordlist;
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    /**
     * 请求数据
     */
    private void getData() {

        // Sends type, stored user id, page and a page size of 10; whichever callback runs also
        // ends the refresh or load-more spinner.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").getIncitesList(type, SPUtils.getData(InviteRecordActivity.this, Constants.USERID), pager, 10), new Callback<InviteRecordListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                if (pager == 1) {
                    smartrefresh.finishRefresh();
                } else {
                    // Rolls back the increment made by the load-more listener so the next attempt
                    // asks for the same page again; e.g. failing on page 3 leaves pager at 2.
                    pager--;
                    smartrefresh.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(InviteRecordListBean invCodeBean) {
                LogUtils.d(new Gson().toJson(invCodeBean));

                if (pager == 1) {

                    // Cleared only once the first page has arrived, so a failed refresh keeps the
                    // old rows on screen.
                    listBeans.clear();
                    smartrefresh.finishRefresh();
                } else {
                    smartrefresh.finishLoadMore();
                }
                listBeans.addAll(invCodeBean.getData().getList());
                if (type.equals("1")) {
                    textInviterecord.setText("您已成功邀请" + invCodeBean.getData().getTotal() + "位好友注册");
                } else {
                    textInviterecord.setText("您已成功邀请" + invCodeBean.getData().getTotal() + "位好友开通VIP");
                }
                // The total describes all records of this type, not the rows loaded so far, which
                // grow ten per page.
                size = invCodeBean.getData().getTotal();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 刷新加载更多
     */
    private void setSmartRefush() {
        smartrefresh = findViewById(R.id.smartrefresh);
        // Pull-to-refresh restarts from page 1, which makes the success handler clear the list.
        smartrefresh.setOnRefreshListener(refreshLayout -> {//刷新
            pager = 1;
            getData();
        });
        smartrefresh.setOnLoadMoreListener(refreshlayout -> {//加载更多
            // Incremented before the request; onError undoes it if the page fails.
            pager++;
            getData();
        });

    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this,toolbar);
        UIUtils.toolBarListener(this, toolbar);
        rightShare.setVisibility(View.VISIBLE);
        toolbarTitle.setText("邀请记录");

        radiogroup.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.radiobtn_free:

                    type = "1";
                    break;
                case R.id.radiobtn_pay:

                    type = "2";
                    break;

            }
            // Switching tabs always starts over at page 1 so rows of the other type are dropped
            // when the new page arrives.
            pager = 1;
            getData();
        });
        // Both setup calls must complete before getData's callbacks run, since they use
        // smartrefresh and adapter.
        setSmartRefush();
        setRecycler();
    }

    /**
     * 设置列表
     */
    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);

        // Adapter holds listBeans itself, so later addAll or clear calls only need
        // notifyDataSetChanged.
        adapter = new Recycler_InviteRecord_Adapter(R.layout.item_inviterocordlist, listBeans);

        adapter.setEmptyView(UIUtils.emptyView(InviteRecordActivity.this));

        adapter.setOnItemClickListener((adapter1, view, position) -> {


        });
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }

    @OnClick({R.id.right_share, R.id.btn_share})
    public void onViewClicked(View view) {
        // Ignores taps that come too soon after the previous one.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.right_share:
            case R.id.btn_share:
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    for (int i = 0; i < mPermissionList.length; i++) {
                        // On API 23+ the first ungranted permission triggers a request with code
                        // 101 and returns, so the share dialog only opens on a later tap once
                        // storage writing is granted.
                        if (checkSelfPermission(mPermissionList[i]) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(mPermissionList, 101);
                            return;
                        }
                    }
                }
                // Share link is Url with the stored user id appended; the invite total and current
                // type go to the dialog as strings.
                new SharePopDialog_img(Url + SPUtils.getData(InviteRecordActivity.this, Constants.USERID), size + "", type, this).showDialog(InviteRecordActivity.this);
                break;

        }
    }
}
