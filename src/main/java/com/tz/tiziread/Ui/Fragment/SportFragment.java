package com.tz.tiziread.Ui.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tz.tiziread.Bean.sport.GetSportAllBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Home.SportBookListActivity;
import com.tz.tiziread.Ui.Activity.Sport.SportHistoryListActivity;
import com.tz.tiziread.Ui.Activity.Sport.SportMapActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.PublicStatics;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.app.Constants;

/**
 * 运动中心
 */
public class SportFragment extends BaseFragment {

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_run)
    TextView tvRun;
    @BindView(R.id.tv_bike)
    TextView tvBike;
    @BindView(R.id.tv_point)
    TextView tvPoint;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sport;
    }

    @Override
    public void onResume() {
        super.onResume();
        getSportData();
    }

    private void getSportData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://sport.example:8080").getSportAll(1, 1, SPUtils.getData(mActivity, Constants.USERID)), new Callback<GetSportAllBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(GetSportAllBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (tvTotal == null || bean.getData() == null) {
                    return;
                }
                tvTotal.setText(PublicStatics.isDot(bean.getData().getSumkm()));
                tvRun.setText(PublicStatics.isDot(bean.getData().getType1km()));
                tvBike.setText(PublicStatics.isDot(bean.getData().getType2km()));
                tvPoint.setText(String.valueOf(bean.getData().getSumtotal()));
            }
        });
    }

    @OnClick({R.id.btn_run, R.id.btn_ride, R.id.linear_history, R.id.linear_books})
    public void onViewClicked(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_run:
                intent.putExtra("type", 1);
                intent.setClass(mActivity, SportMapActivity.class);
                break;
            case R.id.btn_ride:
                intent.putExtra("type", 2);
                intent.setClass(mActivity, SportMapActivity.class);
                break;
            case R.id.linear_history:
                intent.setClass(mActivity, SportHistoryListActivity.class);
                break;
            case R.id.linear_books:
                intent.setClass(mActivity, SportBookListActivity.class);
                break;
        }
        startActivity(intent);
    }
}
