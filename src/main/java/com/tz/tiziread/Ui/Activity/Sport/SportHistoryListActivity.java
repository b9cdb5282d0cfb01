/*
 * Shows a sport summary screen: total, type1km and type2km kilometre figures plus a points total,
 * above a list of the first five history records. initData reads the stored user id, applies a
 * number typeface, creates a track client and a record, requests page 1, and builds the
 * RecyclerView. The request callback fills the shared listBeans list and the summary labels.
 * Tapping a record opens SportHistoryDetailsActivity with that record, and the more button opens
 * the paged full list.
 */
package com.tz.tiziread.Ui.Activity.Sport;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.track.AMapTrackClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_Sport_history_list_Adapter;
import com.tz.tiziread.Bean.sport.GetSportAllBean;
import com.tz.tiziread.Bean.sport.PathRecord;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.PublicStatics;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class SportHistoryListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_total_distance)
    TextView mTvTotalDistance;
    @BindView(R.id.tv_run)
    TextView mTvRun;
    @BindView(R.id.tv_bike)
    TextView mTvBike;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    /**
     * Created in setRecycler over listBeans, so changes to listBeans appear only after
     * notifyDataSetChanged.
     */
    Recycler_Sport_history_list_Adapter adapter;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    private AMapTrackClient aMapTrackClient;
    private String userid = "";
    /**
     * Backing list shared by the adapter and the request callback. The adapter reads it directly,
     * so each change must be followed by a notify call.
     */
    List<GetSportAllBean.DataBean.PageListBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void initData() {
        // Read before getSportData, which sends this id with the request.
        userid = SPUtils.getData(this, Constants.USERID);
        setTypeface();
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        aMapTrackClient.setInterval(5, 30);//设置定位周期和打包周期
        record = new PathRecord();
        // onSuccess calls adapter, which setRecycler creates on the next line, so the callback
        // must not run before initData returns.
        getSportData();
        setRecycler();
    }

    private void getSportData() {
        // Asks for page 1 with five records for this user; this screen never requests further
        // pages.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://sport.example:8080").getSportAll(1, 5, userid), new Callback<GetSportAllBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(GetSportAllBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // A null page list leaves listBeans unchanged, so the empty view stays if there
                // were no rows. The summary labels are still set from bean.getData().
                if (bean.getData().getPageList() != null) {
                    listBeans.addAll(bean.getData().getPageList().getList());
                }
                adapter.notifyDataSetChanged();
                setData(bean.getData());
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sport_history_list;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this, linearTop);
    }

    private PathRecord record;

    /**
     * Loads sport_number.ttf from the app assets for the four numeric labels; mTvTotalDistance
     * keeps its layout font.
     */
    private void setTypeface() {
        AssetManager mgr = getApplication().getAssets();
        Typeface tf = Typeface.createFromAsset(mgr, "sport_number.ttf");
        mTvTotal.setTypeface(tf);
        mTvRun.setTypeface(tf);
        mTvBike.setTypeface(tf);
        mTvPoint.setTypeface(tf);
    }

    /**
     * 设置运动数据
     */
    protected void setData(GetSportAllBean.DataBean data) {
        // The kilometre values go through PublicStatics.isDot before display, while sumtotal is
        // shown unchanged; String.valueOf turns each result into text.
        mTvTotal.setText(String.valueOf(PublicStatics.isDot(data.getSumkm())));
        mTvRun.setText(String.valueOf(PublicStatics.isDot(data.getType1km())));
        mTvBike.setText(String.valueOf(PublicStatics.isDot(data.getType2km())));
        mTvPoint.setText(String.valueOf(data.getSumtotal()));
    }

    /**
     * Builds a vertical list with the divider_line drawable between rows; the adapter reads
     * listBeans directly.
     */
    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(getResources().getDrawable(R.drawable.divider_line));
        mRvContent.addItemDecoration(mDivider);
        mRvContent.setLayoutManager(manager);
        adapter = new Recycler_Sport_history_list_Adapter(R.layout.item_sport_history_list, listBeans);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // position indexes listBeans, the same list the adapter shows. The tapped record is
            // passed as a Serializable extra under the key "bean".
            bundle.putSerializable("bean", listBeans.get(position));
            intent.putExtras(bundle);
            intent.setClass(this, SportHistoryDetailsActivity.class);
            startActivity(intent);
        });
        // The adapter shows this view while listBeans is empty, which includes the time before the
        // request returns.
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvContent.setAdapter(adapter);
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        // Both bound clicks share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                startActivity(new Intent(this, SportHistoryMoreListActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields that setTypeface, setData and setRecycler
        // use.
        ButterKnife.bind(this);
    }
}
