/*
 * Completes a third-party login by attaching a phone number to the account. The user asks for an
 * SMS code, types it, and the account is then bound and logged in. The launching intent supplies
 * the login type, user id, access token and WeChat profile. A code request stores the server's
 * reply and the number it was sent to, and the bind tap compares the typed code with that stored
 * reply locally. It then takes either the Ali path (one request) or the other path (insert the
 * phone, then log in with the WeChat profile). Both paths end in loginSuccess.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.UserInfoBean;
import com.tz.tiziread.Bean.VersionCodeResultBean;
import com.tz.tiziread.Bean.WeChatUserBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.PublicStatics;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.TimeUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

/**
 * 第三方登录绑定手机号
 */
public class BindPhoneNumberActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_phonenumber)
    EditText edtPhonenumber;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.text_version_time)
    TextView textVersionTime;
    @BindView(R.id.btn_bind)
    Button btnBind;

    /**
     * Login source from the "TYPE" extra. Only the exact value "Ali" picks the Ali binding;
     * anything else, including null, takes the WeChat path.
     */
    private String type;
    private String userId;
    private String accessToken;
    private WeChatUserBean weChatUserBean;
    /**
     * The number the current code was sent to. A bind is refused if the typed number no longer
     * matches it, so a code can't be used for a different number.
     */
    private String codePhone = "";
    /**
     * The last successful code reply, whose data is compared with the typed code. Starting with an
     * instance rather than null lets the bind check read it before any code has been requested.
     */
    private VersionCodeResultBean versionCodeResultBean = new VersionCodeResultBean();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_phone_number;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        type = intent.getStringExtra("TYPE");
        userId = intent.getStringExtra("UserID");
        accessToken = intent.getStringExtra("access_token");
        // Only the Ali path uses accessToken and only the WeChat path uses weChatUserBean; both
        // paths send userId.
        weChatUserBean = (WeChatUserBean) intent.getSerializableExtra("WECHATINFO");
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("绑定手机号");
    }

    @OnClick({R.id.text_version_time, R.id.btn_bind})
    public void onViewClicked(View view) {
        if (AppUtils.isFastClick()) return;
        String phone = edtPhonenumber.getText().toString().trim();
        // This check runs before the switch. Unless the number has exactly 11 characters and
        // passes PublicStatics.isMobileNO, both the code label and the bind button just show a
        // format toast.
        if (phone.length() != 11 || !PublicStatics.isMobileNO(phone)) {
            ToastUtil.show(this, "手机号格式错误");
            return;
        }
        switch (view.getId()) {
            case R.id.text_version_time:
                // The timer on the code label starts before the request is sent, so it runs even
                // if sending fails.
                new TimeUtils(this, textVersionTime, "获取验证码", 1).RunTimer();
                DoVersionVode(phone);
                break;
            case R.id.btn_bind:
                // Example: a code is requested for one number, then the field is edited to another
                // valid 11-digit number. The equals check fails here, and the user is told to
                // request a code first.
                if (TextUtils.isEmpty(versionCodeResultBean.getData()) || !phone.equals(codePhone)) {
                    ToastUtil.show(this, "请先获取验证码");
                } else if (!versionCodeResultBean.getData().equals(edtCode.getText().toString().trim())) {
                    ToastUtil.show(this, "验证码错误");
                } else if ("Ali".equals(type)) {
                    bindAli(phone);
                } else {
                    bindWeChat(phone);
                }
                break;
        }
    }

    private void DoVersionVode(String phone) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading.example:8080").checkPhone(phone), new Callback<VersionCodeResultBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(VersionCodeResultBean bean) {
                if (bean.getCode() == 200) {
                    ToastUtil.showlong(getApplication(), "验证码发送成功");
                    versionCodeResultBean = bean;
                    codePhone = phone;
                } else {
                    ToastUtil.showlong(getApplication(), "验证码发送失败");
                }
            }
        });
    }

    private void bindAli(String phone) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading.example:8080").loginByAliPhone(accessToken, phone, userId), new Callback<UserInfoBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    loginSuccess(bean);
                } else {
                    ToastUtil.show(BindPhoneNumberActivity.this, bean.getMsg());
                }
            }
        });
    }

    private void bindWeChat(String phone) {
        // The WeChat path is two requests in sequence. The phone is attached to userId here, and
        // only after that call succeeds is the login made with the WeChat profile.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading.example:8080").insertUserPhone(phone, userId), new Callback<Object>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                LogUtils.d(new Gson().toJson(o));
                // Any successful response moves on to the login; the body is logged but not
                // checked.
                loginByWxApp();
            }
        });
    }

    private void loginByWxApp() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading.example:8080").loginByWxApp(weChatUserBean), new Callback<UserInfoBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // Success is judged by the returned user having a non-empty phone, not by the
                // response code; otherwise the bind is reported as failed.
                if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getPhone())) {
                    loginSuccess(bean);
                } else {
                    ToastUtil.show(BindPhoneNumberActivity.this, "绑定失败");
                }
            }
        });
    }

    /**
     * Shared end of both bind paths. bean must carry non-null data, since every saved field is
     * read from it.
     */
    private void loginSuccess(UserInfoBean bean) {
        hideSoftKeyBoard();
        SPUtils.setData(this, Constants.SEX, bean.getData().getSex());
        SPUtils.setData(this, Constants.NICKNAME, AppUtils.filter(bean.getData().getNickName()));
        SPUtils.setData(this, Constants.USERID, bean.getData().getId() + "");
        SPUtils.setData(this, Constants.BAGFLAG, "0");
        SPUtils.setData(this, Constants.isAcitve, bean.getData().getIsAcitve() + "");
        SPUtils.setData(this, Constants.Phone, bean.getData().getPhone());
        SPUtils.setData(this, Constants.VipYears, bean.getData().getYears());
        ToastUtil.show(this, "绑定成功");
        Intent intent = new Intent();
        intent.setClass(getApplication(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so back
        // does not return to the login screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(Constants.FromWhere, Constants.MineFragment);
        startActivity(intent);
        // These reports run after the preference writes above because AddRecorde and addActive
        // read the user id and phone back from preferences. Called earlier, they would send stale
        // or missing values.
        AddRecorde();
        addActive();
        appUserRecord(bean.getData().getNickName(), bean.getData().getPhone());
        finish();
    }

    private void AddRecorde() {
        String androidId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading.example:8080").addRecord(androidId, SPUtils.getData(this, Constants.USERID)), new Callback<Object>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                LogUtils.d(new Gson().toJson(o));
            }
        });
    }

    private void addActive() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading.example:8080").addActive(SPUtils.getData(this, Constants.Phone), SPUtils.getData(this, Constants.USERID)), new Callback<Object>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                LogUtils.d(new Gson().toJson(o));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
