/*
 * Shows the user's redemption card. It reads a card count and a service id from the launching
 * intent, asks the server for an activation code, and renders that code with a price as a QR
 * image. initData sets price before it starts the request, and onSuccess reads price when it
 * builds the QR payload. initView loads the user's avatar. The save button writes the card layout
 * to an image file, after a runtime storage permission check on Android 6.0 and later.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.ViewUtils;
import com.tz.tiziread.Utils.zxing.EncodingHandler;
import com.tz.tiziread.app.Constants;

/*

 * 兑换券界面
 * */

public class E_Card_Activity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.linear_top)
    RelativeLayout linearTop;
    /**
     * Raw text of the "e_card_num" intent extra; initData parses it as an integer to choose the
     * price.
     */
    private String e_card_num;
    @BindView(R.id.img_e_card)
    ImageView imgECard;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.text_downpic)
    TextView textDownpic;
    @BindView(R.id.relative_bg)
    RelativeLayout relativeBg;
    /**
     * Chosen in initData from e_card_num and appended to the QR payload in onSuccess.
     */
    private String price;//价格

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        e_card_num = intent.getStringExtra("e_card_num");
        if (!TextUtils.isEmpty(e_card_num.trim())) {
            // Any positive count gives "348" and zero or a negative count gives "388"; for example
            // "2" selects 348 and "0" selects 388.
            if (Integer.parseInt(e_card_num) > 0) {
                price = "348";
            } else {
                price = "388";
            }
        }
        // Falls back to -1 when the extra is absent; the value is sent to the server as a string.
        int id = intent.getIntExtra("SERVICEID", -1);
        getaddActivecode(id);
    }

    //兑换券
    private void getaddActivecode(int id) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").addActivecode("" + id, 0),
                new Callback<String>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d(t.getMessage());
                        ToastUtil.show(E_Card_Activity.this, "获取兑换码失败");
                    }

                    @Override
                    public void onSuccess(String ecardBean) {
                        LogUtils.d(new Gson().toJson(ecardBean));
                        // Splits the returned code before its last 8 characters and appends the
                        // price and a fixed tag, so "ABCDEFGHIJ12345678" with price 348 becomes
                        // "ABCDEFGHIJ,12345678,348,tizi-read".
                        setEcard(ecardBean.substring(0, ecardBean.length() - 8) + "," + ecardBean.substring(ecardBean.length() - 8) + "," + price + ",tizi-read");
                    }
                });
    }

    private void setEcard(String s) {
        LogUtils.d(s);
        // Encodes the payload as an 800 by 800 QR bitmap and passes the launcher icon to the
        // encoder as well; if the encoder returns null, the card image is left unchanged.
        Bitmap bitmap = EncodingHandler.createQRCode(s, 800, 800, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_launcher, new BitmapFactory.Options()));
        if (bitmap != null) {
            imgECard.setBackground(new BitmapDrawable(bitmap));
        }
    }


    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(E_Card_Activity.this, linearTop);
        String userHeadIcon = SPUtils.getData(this, Constants.HEADIOCN);
        if (!TextUtils.isEmpty(userHeadIcon)) {
            if (userHeadIcon.startsWith("http://")) {
                userHeadIcon = userHeadIcon.replace("http://", "https://");
            }
            GlideUtils.loadRound(this, userHeadIcon, imgHead);
        } else {
            GlideUtils.loadRound(this, R.mipmap.img_head, imgHead);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_e_card;
    }

    @OnClick({R.id.img_back, R.id.img_e_card, R.id.text_downpic})
    public void onViewClicked(View view) {
        // isFastClick drops rapid repeat taps, so a double tap does not save the image twice or
        // call finish twice.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.img_e_card:

                break;
            case R.id.text_downpic:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//运行时权限判断
                    // On API 23 and above, if WRITE_EXTERNAL_STORAGE is not granted, the method
                    // requests it with code 101 and returns without saving; the user must tap
                    // again once it is granted.
                    String[] permissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    for (int i = 0; i < permissionList.length; i++) {
                        if (checkSelfPermission(permissionList[i]) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(permissionList, 101);
                            return;
                        }
                    }
                } else {
                    LogUtils.d(Build.VERSION.SDK_INT + "");
                }
                try {
                    // Saves a snapshot of relativeBg as tzread_e_card.png; any exception is
                    // caught, logged and reported with a failure toast instead of crashing.
                    ViewUtils.saveView(this, relativeBg, "tzread_e_card.png");
                    ToastUtil.show(this, "保存成功");
                } catch (Exception e) {
                    LogUtils.d(String.valueOf(e.getMessage()));
                    e.printStackTrace();
                    ToastUtil.show(this, "保存失败");
                }
                break;
        }
    }
}
