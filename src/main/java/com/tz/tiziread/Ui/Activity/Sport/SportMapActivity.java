package com.tz.tiziread.Ui.Activity.Sport;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.sport.DefaultStringBean;
import com.tz.tiziread.Bean.sport.SportDetails;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PollingService;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.TimeUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.Utils.ViewUtils;
import com.tz.tiziread.View.SharePopDialog_sportachieve;
import com.tz.tiziread.app.Constants;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 运动记录
 */
public class SportMapActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.btn_end)
    TextView btnEnd;

    private int type = 1;
    private String startTime;
    private long startClock;
    private long seconds;
    private double meters;
    private Location lastLocation;
    private final StringBuilder track = new StringBuilder();
    private boolean recording;
    private LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showData();
            handler.postDelayed(this, 1000);
        }
    };
    private final LocationListener locationListener = this::onLocation;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sport_map;
    }

    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getIntExtra("type", 1);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText(type == 1 ? "户外跑" : "骑行");
        startRecording();
    }

    private void startRecording() {
        recording = true;
        startTime = now();
        startClock = SystemClock.elapsedRealtime();
        showData();
        handler.postDelayed(tick, 1000);
        startService(new Intent(this, PollingService.class));
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 102);
        } else {
            startLocation();
        }
    }

    private void startLocation() {
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
    }

    private void onLocation(Location location) {
        if (lastLocation != null) {
            meters += lastLocation.distanceTo(location);
        }
        lastLocation = location;
        if (track.length() > 0) {
            track.append(';');
        }
        track.append(location.getLatitude()).append(',').append(location.getLongitude());
        showData();
    }

    private void stopRecording() {
        recording = false;
        handler.removeCallbacks(tick);
        locationManager.removeUpdates(locationListener);
        stopService(new Intent(this, PollingService.class));
    }

    private double km() {
        return BigDecimal.valueOf(meters / 1000).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private long pace() {
        return km() > 0 ? Math.round(seconds / km()) : 0;
    }

    private void showData() {
        if (recording) {
            seconds = (SystemClock.elapsedRealtime() - startClock) / 1000;
        }
        tvDistance.setText(String.format(Locale.US, "%.2f", km()));
        tvTime.setText(TimeUtils.secondToTimeSport(seconds));
        tvSpeed.setText(TimeUtils.secondToTime(pace()));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    @OnClick(R.id.btn_end)
    public void onViewClicked(View view) {
        if (AppUtils.isFastClick() || !recording) {
            return;
        }
        showData();
        stopRecording();
        btnEnd.setVisibility(View.GONE);
        SportDetails details = new SportDetails();
        details.setUserId(SPUtils.getData(this, Constants.USERID));
        details.setDetailType(type);
        details.setDetailStartTime(startTime);
        details.setDetailEndTime(now());
        details.setDetailKm(km());
        details.setDetailTime(seconds);
        details.setDetailKmTime(pace());
        String sportContext;
        try {
            sportContext = URLEncoder.encode(track.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        SPUtils.setData(this, "bug", "1");
        SPUtils.putBeanToSp(this, "sportData", "sportDetails", details);
        SPUtils.putBeanToSp(this, "sportData", "sportContext", sportContext);
        upload(sportContext, details);
    }

    private void upload(String sportContext, SportDetails details) {
        showProgressDialog();
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://sport.example:8080").add(sportContext, details), new Callback<DefaultStringBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                dissmissProgressDialog();
                ToastUtil.show(SportMapActivity.this, "上传失败，下次启动时可重新上传");
            }

            @Override
            public void onSuccess(DefaultStringBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                dissmissProgressDialog();
                if (bean.getCode() != 200) {
                    ToastUtil.show(SportMapActivity.this, "上传失败，下次启动时可重新上传");
                    return;
                }
                SPUtils.setData(SportMapActivity.this, "bug", "0");
                SPUtils.clear(SportMapActivity.this, "sportData");
                new SharePopDialog_sportachieve(ViewUtils.viewConversionBitmap(linearData), tvDistance.getText().toString(),
                        SPUtils.getData(SportMapActivity.this, Constants.NICKNAME), startTime, tvSpeed.getText().toString(),
                        tvTime.getText().toString(), bean.getData(), SportMapActivity.this)
                        .showDialog(SportMapActivity.this);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 102 || !recording) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            ToastUtil.show(this, "未获得定位权限，无法记录运动距离");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (recording) {
            stopRecording();
        }
        super.onDestroy();
    }
}
