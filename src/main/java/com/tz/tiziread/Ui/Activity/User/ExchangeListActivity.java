/*
 * Shows the user's exchange history in pages, with pull-to-refresh and load-more, and opens a
 * shipping-details dialog for a row. SmartRefreshLayout drives the paging: refresh resets pager to
 * 1, load-more increments it, and both call getData, which asks for ten records for the stored
 * user id at that page. A page-1 response replaces the contents of listBeans and a later page is
 * appended. The adapter, built on that same list, is then told to redraw. initView calls
 * setRecycler before setSmartRefush, so the adapter exists before autoRefresh triggers the first
 * load.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_ExchangeList_Adapter;
import com.tz.tiziread.Bean.QueryExchangeListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.WuLiuDialog_DialogFragment;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

//显示我的兑换记录界面
public class ExchangeListActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Found with findViewById in setSmartRefush rather than bound, so it stays null until that
     * method runs.
     */
    private SmartRefreshLayout smartrefresh;
    /**
     * One-based page number sent with every request; it is the only paging state, shared by both
     * listeners and the response callback.
     */
    private int pager = 1;
    private Recycler_ExchangeList_Adapter adapter;
    /**
     * Shared by reference with the adapter and only ever cleared or appended in place.
     */
    private List<QueryExchangeListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private CustomPopWindow DialogView;

    private WuLiuDialog_DialogFragment wuLiuDialog_dialogFragment;

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        super.initView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("兑换记录");

        wuLiuDialog_dialogFragment = new WuLiuDialog_DialogFragment();

        setRecycler();
        setSmartRefush();
    }

    private void setSmartRefush() {
        smartrefresh = findViewById(R.id.smartrefresh);
        smartrefresh.setRefreshHeader(new MaterialHeader(this));
        // A refresh restarts at page 1; the success callback then clears the old rows before
        // adding the new ones.
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getData();
        });//刷新
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request; onError moves it back, so a failed
            // load-more asks for the same page again next time.
            pager += 1;
            getData();
        });//加载
        smartrefresh.autoRefresh();

    }

    private void setRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        adapter = new Recycler_ExchangeList_Adapter(R.layout.item_exchangelist_recycler, listBeans);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) ->{
            // The dialog is built from the tapped record's address, courier name, courier number
            // and phone; i indexes listBeans, which is the adapter's own list.
            WuLiuDialog_DialogFragment.newInstance(listBeans.get(i).getAddress(), listBeans.get(i).getCourierName(), listBeans.get(i).getCourierNumber(),listBeans.get(i).getPhone()).show(getSupportFragmentManager(), "dismiss");
        });
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }

    private void getData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").queryExchangeList(SPUtils.getData(this, Constants.USERID), pager, 10), new Callback<QueryExchangeListBean>() {
            @Override
            public void onError(Throwable t) {
                LogUtils.d(t.getMessage());
                // The page never drops below 1, so a failed first-page refresh leaves pager at 1.
                if (pager > 1) {
                    pager--;
                }
                // Both finish calls are made because the error path cannot tell whether a refresh
                // or a load-more started the request.
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(QueryExchangeListBean queryExchangeListBean) {
                LogUtils.d(new Gson().toJson(queryExchangeListBean));
                // On page 1 the old rows are discarded; for example, a refresh after loading three
                // pages (30 rows) leaves only the 10 new rows.
                if (pager == 1) {
                    listBeans.clear();
                    smartrefresh.finishRefresh();
                } else {
                    smartrefresh.finishLoadMore();
                }
                // Rows are added and the adapter redrawn only when the server returned a list.
                if (queryExchangeListBean.getData().getList() != null) {
                    listBeans.addAll(queryExchangeListBean.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds a full-width popup of content height from dialog_courier, filled by SetView, and dims
     * this window to alpha 0.7 while it shows; the dismiss listener restores alpha 1.
     */
    private void ShowView(QueryExchangeListBean.DataBean.ListBean listBean) {
        int width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;  // 高度
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_courier, null);
        SetView(view, listBean);
        DialogView = new CustomPopWindow.PopupWindowBuilder(this).setView(view).setOutsideTouchable(true).setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);// 去除半透明背景
                    }
                })
                .size(width, height)
                .create().showAtLocation(getLayoutInflater().inflate(R.layout.activity_exchanelist, null), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.7f);

    }

    private void SetView(View view, QueryExchangeListBean.DataBean.ListBean listBean) {
        TextView text_place = view.findViewById(R.id.text_place);
        TextView text_couriername = view.findViewById(R.id.text_couriername);
        TextView text_couriernum = view.findViewById(R.id.text_couriernum);
        TextView text_phonenum = view.findViewById(R.id.text_phonenum);
        // The courier number is made selectable so the user can copy it.
        text_couriernum.setTextIsSelectable(true);


        // A missing courier name, courier number or address each falls back to the same
        // placeholder text.
        if (listBean.getCourierName() != null) {
            text_couriername.setText(listBean.getCourierName());
        } else {
            text_couriername.setText("暂无信息");
        }
        if (listBean.getCourierNumber() != null) {
            text_couriernum.setText(listBean.getCourierNumber());
        } else {
            text_couriernum.setText("暂无信息");
        }
        text_phonenum.setText(listBean.getPhone());
        if (listBean.getAddress() != null) {
            // The address is stored with "//" between its parts; at most the first four parts are
            // shown, joined with no separator, so "A//B//C//D//E" shows "ABCD".
            String[] split = listBean.getAddress().split("//");
            if (split.length > 3) {
                text_place.setText(split[0] + split[1] + split[2] + split[3]);
            } else {
                // With three or fewer parts, all of them are joined, so "City//Street" shows
                // "CityStreet".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < split.length; i++) {
                    stringBuffer.append(split[i]);
                }
                text_place.setText(stringBuffer.toString());
            }
        } else {
            text_place.setText("暂无信息");
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's own window; 0.7f dims it behind the popup and 1f
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_exchanelist;
    }
}
