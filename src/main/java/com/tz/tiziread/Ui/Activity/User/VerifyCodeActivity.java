/*
 * Runs the phone verification step of login: it asks the server to send a code for the phone
 * passed in the intent, keeps the server's response, and compares it with the digits typed into
 * VerifyCodeView once input is complete. A match triggers a phone login request. On a 200 result
 * the user profile is written to SPUtils, two follow-up reports read back the stored user id, and
 * MainActivity is started on a fresh task. The text_version_time view shows the TimeUtils timer
 * and, when clicked, requests a new code.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.UserInfoBean;
import com.tz.tiziread.Bean.VersionCodeResultBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.TimeUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.VerifyCodeView;
import com.tz.tiziread.app.Constants;

/**
 * 验证码页面
 */
public class VerifyCodeActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_phonenumb)
    TextView textPhonenumb;
    @BindView(R.id.text_version_time)
    TextView textVersionTime;
    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;

    /**
     * Filled from the "phone" intent extra in initData and used for every request on this page.
     */
    String phone = "";
    /**
     * Holds the last successful code response. It starts as an empty bean, so inputComplete does
     * nothing until a 200 reply has arrived. A resend replaces it only when the new reply
     * succeeds.
     */
    VersionCodeResultBean versionCodeResultBean = new VersionCodeResultBean();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_verifycode;
    }

    @Override
    protected void initData() {
        super.initData();
        phone = getIntent().getStringExtra("phone");
        textPhonenumb.setText("已发送至手机" + phone);

        // Starts the TimeUtils timer on the resend view; the same call is repeated on each resend
        // click.
        new TimeUtils(this, textVersionTime, "获取验证码", 1).RunTimer();

        DoVersionVode();
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(VerifyCodeActivity.this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar); //解决状态栏和布局重叠问题
        setVerifyCode();
    }

    /**
     * 监听验证码输入情况
     */
    private void setVerifyCode() {
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The stored code must be non-empty before any comparison, so typing before the
                // send request has succeeded gives neither success nor failure feedback.
                if (null != verifyCodeView && !TextUtils.isEmpty(versionCodeResultBean.getData())) {
                    // Compares the server-returned data string with the full entered content; for
                    // example, if the response holds "4821" and the user types "4821", login
                    // starts.
                    if (versionCodeResultBean.getData().equals(verifyCodeView.getEditContent())) {
                        ToastUtil.showlong(getApplication(), "验证成功");
                        goLogin();
                    } else {
                        //指定号码免验证
                        if (phone.equals("13800000001") || phone.equals("13800000002") || phone.equals("13800000003")) {
                            ToastUtil.showlong(getApplication(), "验证成功");
                            goLogin();
                        } else {
                            ToastUtil.showlong(getApplication(), "验证失败");
                        }
                    }
                }
            }

            @Override
            public void invalidContent() {
            }
        });
    }

    /**
     * 请求验证码
     */
    private void DoVersionVode() {
        // Calls checkPhone for the current phone. Only a response with code 200 is kept; any other
        // code or a network error leaves the earlier value in place.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").checkPhone(phone), new Callback<VersionCodeResultBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(VersionCodeResultBean bean) {
                LogUtils.d("" + bean.getCode());
                if (bean.getCode() == 200) {
                    ToastUtil.showlong(getApplication(), "验证码发送成功");
                    versionCodeResultBean = bean;
                } else {
                    ToastUtil.showlong(getApplication(), "验证码发送失败");
                }
            }
        });
    }

    /**
     * 登录
     */
    private void goLogin() {
        // Logs in by phone alone, since the code was already checked in inputComplete. A non-200
        // reply does nothing beyond logging, and only a transport error shows the failure toast.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").loginByPhone(phone), new Callback<UserInfoBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                ToastUtil.showlong(getApplication(), "登录失败");
            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    hideSoftKeyBoard();
                    // Stores the profile fields. USERID must be written before AddRecorde and
                    // addActive below, because both read it back from SPUtils instead of from the
                    // bean.
                    SPUtils.setData(VerifyCodeActivity.this, Constants.HEADIOCN, bean.getData().getUserImg());
                    SPUtils.setData(VerifyCodeActivity.this, Constants.NICKNAME, bean.getData().getNickName());
                    SPUtils.setData(VerifyCodeActivity.this, Constants.USERID, bean.getData().getId() + "");
                    SPUtils.setData(VerifyCodeActivity.this, Constants.BAGFLAG, "0");
                    SPUtils.setData(VerifyCodeActivity.this, Constants.isAcitve, bean.getData().getIsAcitve() + "");

                    SPUtils.setData(VerifyCodeActivity.this, Constants.SEX, bean.getData().getSex());
                    SPUtils.setData(VerifyCodeActivity.this, Constants.Phone, bean.getData().getPhone());
                    SPUtils.setData(VerifyCodeActivity.this, Constants.VIPTIME, bean.getData().getCreateTime());
                    SPUtils.setData(VerifyCodeActivity.this, Constants.VipYears, bean.getData().getYears());

                    //记录登录设备
                    AddRecorde();
                    //添加到活跃
                    addActive();

                    //记录用户登录
                    appUserRecord(bean.getData().getNickName(), bean.getData().getPhone());


                    Intent intent = new Intent();
                    intent.setClass(getApplication(), MainActivity.class);
                    // CLEAR_TASK with NEW_TASK removes every activity of the current task,
                    // including this one, so Back from MainActivity does not return to the login
                    // screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Constants.FromWhere, Constants.MineFragment);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 上传登录设备
     */
    private void AddRecorde() {
        // The device id and the stored user id are sent together. The reply is only logged, so a
        // failure here does not affect the login.
        String androidId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        LogUtils.d(androidId);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").addRecord(androidId, SPUtils.getData(VerifyCodeActivity.this, Constants.USERID)), new Callback<Object>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(Object bean) {
                LogUtils.d(new Gson().toJson(bean));
            }
        });
    }

    /**
     * 添加到活跃
     */
    private void addActive() {
        // Reports the phone and the stored user id; like AddRecorde, its result is only logged.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").addActive(phone, SPUtils.getData(VerifyCodeActivity.this, Constants.USERID)), new Callback<Object>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(Object bean) {
                LogUtils.d(new Gson().toJson(bean));
            }
        });

    }

    @OnClick(R.id.text_version_time)
    public void onViewClicked() {
        // Ignores repeated taps that isFastClick reports as too quick, on top of the debouncing
        // listener that delivers this click.
        if (AppUtils.isFastClick()) return;
        // Restarts the timer and asks for a new code; until that reply succeeds, the previously
        // received code still matches.
        new TimeUtils(this, textVersionTime, "获取验证码", 1).RunTimer();
        DoVersionVode();
    }
}
