package com.tz.tiziread.Ui.Activity.Sport;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.sport.GetSportAllBean;
import com.tz.tiziread.Bean.sport.TestBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.TimeUtils;
import com.tz.tiziread.Utils.UIUtils;

/**
 * 运动详情
 */
public class SportHistoryDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_stime)
    TextView tvStime;
    @BindView(R.id.tv_track_count)
    TextView tvTrackCount;
    @BindView(R.id.tv_track)
    TextView tvTrack;

    private GetSportAllBean.DataBean.PageListBean.ListBean bean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sport_history_details;
    }

    @Override
    protected void initData() {
        super.initData();
        bean = (GetSportAllBean.DataBean.PageListBean.ListBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("运动详情");
        tvType.setText(bean.getDetailType() == 1 ? "户外跑" : "骑行");
        tvDistance.setText(String.valueOf(bean.getDetailKm()));
        tvTime.setText(TimeUtils.secondToTimeSport(bean.getDetailTime()));
        tvSpeed.setText(TimeUtils.secondToTime(bean.getDetailKmTime()));
        tvPoint.setText(String.valueOf(bean.getDetailTotal()));
        tvStime.setText(bean.getDetailStartTime());
        getTrack();
    }

    private void getTrack() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://sport.example:8080").findTrack(String.valueOf(bean.getId())), new Callback<TestBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(TestBean testBean) {
                LogUtils.d(new Gson().toJson(testBean));
                if (TextUtils.isEmpty(testBean.getData())) {
                    tvTrackCount.setText("暂无轨迹");
                    return;
                }
                String[] points = testBean.getData().split(";");
                tvTrackCount.setText(points.length + "个");
                tvTrack.setText(TextUtils.join("\n", points));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
