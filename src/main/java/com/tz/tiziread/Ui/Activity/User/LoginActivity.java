/*
 * Login screen with three routes: a phone number handed to VerifyCodeActivity, Alipay
 * authorisation, and WeChat authorisation, each gated by the agreement checkbox held in isCheck.
 * For Alipay, the server supplies an auth string, AuthTask runs on a worker thread, and mHandler
 * passes the auth code to aLIiLogin. For WeChat, a SendAuth request goes out, the profile JSON
 * comes back on EventBus to loginSucess, and loginByWxApp posts it. Each server login either
 * routes to BindPhoneNumberActivity or stores the profile, opens MainActivity and finishes with
 * result 2. Back and toolbar navigation finish with result 1.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tz.tiziread.Bean.AuthResult;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Bean.UserInfoBean;
import com.tz.tiziread.Bean.WeChatUserBean;
import com.tz.tiziread.Bean.WeChatUserInfo;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.PublicStatics;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_phonenumber)
    EditText edtPhonenumber;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.img_ali)
    ImageView img_ali;
    @BindView(R.id.text_xieyi)
    TextView textXieyi;
    @BindView(R.id.text_xieyi2)
    TextView textXieyi2;
    @BindView(R.id.check)
    ImageView check;
    /**
     * WeChat API handle, created and registered in onCreate; wxLogin relies on it being set.
     */
    private IWXAPI api;
    /**
     * Agreement flag, toggled only by the check view; phone, Alipay and WeChat logins all refuse
     * to proceed while it is false, while the two agreement links ignore it.
     */
    private boolean isCheck = false;
    /**
     * Tag for Message.what that links the Alipay worker thread's result to the matching case in
     * mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Wires the toolbar, the phone field's button styling and IME action, and resets the agreement
     * checkbox to unchecked each time the view is set up.
     */
    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        WeChatUserBean weChatUserInfo = new WeChatUserBean();
        LogUtils.d(new Gson().toJson(weChatUserInfo));

        edtPhonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The button style follows only whether the field is non-empty, not whether the number
            // is valid, so one typed digit already shows the active background.
            @Override
            public void afterTextChanged(Editable s) {
                if (edtPhonenumber.getText().toString().length() > 0) {
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.bg_login_btn));
                } else {
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.bg_login_btn_normal));
                }
            }
        });

        // The keyboard action path checks the untrimmed text with isMobileNO, then the agreement,
        // before opening VerifyCodeActivity; returning false leaves default IME handling in place.
        edtPhonenumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!PublicStatics.isMobileNO(edtPhonenumber.getText().toString())) {
                    ToastUtil.show(getApplication(), "手机号格式错误");
                } else if (!isCheck) {
                    ToastUtil.show(LoginActivity.this, "请阅读并勾选下方协议");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("phone", edtPhonenumber.getText().toString());
                    intent.setClass(LoginActivity.this, VerifyCodeActivity.class);
                    startActivity(intent);
                }
            }
            return false;
        });

        check.setImageResource(R.mipmap.icon_select_no);
        isCheck = false;
        // Toolbar back arrow finishes with result 1, the same code onKeyDown uses, so the caller
        // can tell a cancelled login from the result 2 set after a successful login.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(1);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //给app注册appId(微信操作）
        api = WXAPIFactory.createWXAPI(this, Constants.APPID, true);
        // Registering the app id with the WeChat SDK is needed before sendReq in wxLogin can reach
        // the WeChat client.
        api.registerApp(Constants.APPID);
    }

    /**
     * Single click handler for the six views bound in LoginActivity_ViewBinding; one Intent is
     * built up front and filled by whichever case needs it.
     */
    @OnClick({R.id.btn_login, R.id.img_wechat, R.id.text_xieyi, R.id.text_xieyi2, R.id.img_ali, R.id.check})
    public void onViewClicked(View view) {
        // When AppUtils.isFastClick reports true the whole click is dropped, so a repeated tap
        // cannot start a second login or activity.
        if (AppUtils.isFastClick())
            return;
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_login:
                // Unlike the keyboard path, this trims the input and requires exactly 11
                // characters before isMobileNO; for example " 1234567890 " trims to 10 characters
                // and stops here with the format toast.
                if (edtPhonenumber.getText().toString().trim().length() != 11) {
                    ToastUtil.show(LoginActivity.this, "手机号格式错误");
                } else {
                    if (!PublicStatics.isMobileNO(edtPhonenumber.getText().toString().trim())) {
                        ToastUtil.show(LoginActivity.this, "手机号格式错误");
                    } else {
                        if (isCheck) {
                            intent.putExtra("phone", edtPhonenumber.getText().toString().trim());
                            intent.setClass(LoginActivity.this, VerifyCodeActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(LoginActivity.this, "请阅读并勾选下方协议");
                        }
                    }
                }
                break;
            // Flips isCheck and swaps the checkbox icon to match, so icon and flag stay in step.
            case R.id.check:
                if (isCheck) {
                    check.setImageResource(R.mipmap.icon_select_no);
                    isCheck = false;
                } else {
                    check.setImageResource(R.mipmap.icon_select);
                    isCheck = true;
                }
                break;
            case R.id.img_ali:
                if (isCheck) {
                    getAuthCode();
                } else {
                    ToastUtil.show(LoginActivity.this, "请阅读并勾选下方协议");
                }
                break;
            case R.id.img_wechat:
                if (isCheck) {
                    wxLogin();
                } else {
                    ToastUtil.show(LoginActivity.this, "请阅读并勾选下方协议");
                }
                break;
            case R.id.text_xieyi:
                intent.putExtra("TYPE", "XIEYI");
                intent.setClass(LoginActivity.this, Xieyi2Activity.class);
                startActivity(intent);
                break;
            case R.id.text_xieyi2:
                intent.putExtra("TYPE", "YINSI");
                intent.setClass(LoginActivity.this, Xieyi2Activity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Starts Alipay login: asks the server for the auth info string and, only on code 200, hands
     * its msg field to AuthTask.authV2 on a new thread; any other code shows a retry toast and
     * network errors are only logged.
     */
    private void getAuthCode() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading.example:8080").getAuthCode(), new Callback<TextBean>() {

            @Override
            public void onError(Throwable t) {
                LogUtils.d(t.getMessage());
            }

            @Override
            public void onSuccess(TextBean resultBean) {
                LogUtils.d(new Gson().toJson(resultBean));
                if (resultBean.getCode() == 200) {
                    Runnable authRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // 构造AuthTask 对象
                            AuthTask authTask = new AuthTask(LoginActivity.this);
                            // 调用授权接口，获取授权结果
                            Map<String, String> result = authTask.authV2(resultBean.getMsg(), true);
                            // The result map cannot be handled on the worker thread, so it is
                            // wrapped in a Message tagged SDK_AUTH_FLAG and posted to mHandler.
                            Message msg = new Message();
                            msg.what = SDK_AUTH_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                } else {
                    ToastUtil.show(LoginActivity.this, "支付宝授权登录异常，请稍后重试");
                }
            }
        });
    }

    /**
     * Handler created with the activity, so handleMessage runs on the thread that built the
     * activity and may show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    LogUtils.d(new Gson().toJson(authResult));

                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The success toast shows as soon as the SDK result is accepted, before
                        // the server exchange in aLIiLogin has answered.
                        aLIiLogin(authResult.getAuthCode());
                        ToastUtil.show(LoginActivity.this, "支付宝授权登录成功");
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.show(LoginActivity.this, "支付宝授权登录失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Exchanges an Alipay auth code with the server: code 200 logs the user in, code 300 opens
     * phone binding with the returned access token and user id, and any other code shows the
     * server message.
     */
    private void aLIiLogin(String code) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading.example:8080").loginByAli(code), new Callback<UserInfoBean>() {

            @Override
            public void onError(Throwable t) {
                LogUtils.d(t.getMessage());
            }

            @Override
            public void onSuccess(UserInfoBean resultBean) {
                LogUtils.d(new Gson().toJson(resultBean));
                if (resultBean.getCode() == 200) {
                    // These SPUtils writes must come before AddRecorde and addActive, which read
                    // USERID and Phone back from SPUtils rather than from resultBean.
                    SPUtils.setData(LoginActivity.this, Constants.SEX, resultBean.getData().getSex());
                    SPUtils.setData(LoginActivity.this, Constants.NICKNAME, AppUtils.filter(resultBean.getData().getNickName()));
                    SPUtils.setData(LoginActivity.this, Constants.USERID, resultBean.getData().getId() + "");
                    SPUtils.setData(LoginActivity.this, Constants.BAGFLAG, "0");
                    SPUtils.setData(LoginActivity.this, Constants.isAcitve, resultBean.getData().getIsAcitve() + "");
                    SPUtils.setData(LoginActivity.this, Constants.Phone, resultBean.getData().getPhone());
                    SPUtils.setData(LoginActivity.this, Constants.VipYears, resultBean.getData().getYears());
                    Intent intent = new Intent();
                    intent.setClass(LoginActivity.this.getApplication(), MainActivity.class);
                    // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, removing this
                    // activity and any login screens below it from the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(Constants.FromWhere, Constants.MineFragment);
                    startActivity(intent);
                    // AddRecorde and addActive only log their outcomes, so a failure in either
                    // does not block the login.
                    AddRecorde();
                    addActive();
                    appUserRecord(resultBean.getData().getNickName(), resultBean.getData().getPhone());
                    setResult(2);
                    finish();
                } else if (resultBean.getCode() == 300) {
                    Intent intent = new Intent();
                    intent.putExtra("access_token", resultBean.getData().getAccess_token());
                    intent.putExtra("UserID", resultBean.getData().getUser_id());
                    intent.putExtra("TYPE", "Ali");
                    intent.setClass(LoginActivity.this, BindPhoneNumberActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(LoginActivity.this, resultBean.getMsg());
                }
            }
        });
    }

    //微信登录
    public void wxLogin() {
        //先判断是否安装微信APP
        if (!api.isWXAppInstalled()) {
            // Without the WeChat client installed no request is sent and the user only sees a
            // toast.
            UIUtils.showToast("您还未安装微信客户端");
            return;
        }
        // Asks WeChat for user-info scope authorisation; the state value goes out with the
        // request.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        api.sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Turns the WeChat profile JSON from the login event into a WeChatUserBean, stores the avatar
     * URL under HEADIOCN, then posts the bean through loginByWxApp; the sex field is stored as its
     * string form.
     */
    private void loginSucess(String message) {
        WeChatUserInfo weChatUserInfo = new Gson().fromJson(message, WeChatUserInfo.class);
        LogUtils.d(new Gson().toJson(weChatUserInfo));
        WeChatUserBean weChatUserInfo2 = new WeChatUserBean();
        weChatUserInfo2.setCity(weChatUserInfo.getCity());
        weChatUserInfo2.setProvince(weChatUserInfo.getProvince());
        weChatUserInfo2.setCountry(weChatUserInfo.getCountry());
        weChatUserInfo2.setUserImg(weChatUserInfo.getHeadimgurl());
        weChatUserInfo2.setLanguage(weChatUserInfo.getLanguage());
        weChatUserInfo2.setOpenid(weChatUserInfo.getOpenid());
        weChatUserInfo2.setUnionid(weChatUserInfo.getUnionid());
        weChatUserInfo2.setSex(weChatUserInfo.getSex() + "");
        weChatUserInfo2.setNickName(weChatUserInfo.getNickname());
        SPUtils.setData(LoginActivity.this, Constants.HEADIOCN, weChatUserInfo.getHeadimgurl());
        loginByWxApp(weChatUserInfo2);
    }

    /**
     * Posts the WeChat profile to the server; a reply with no data shows its message, an empty
     * phone sends the user to bind one, and otherwise the same store-and-enter-MainActivity steps
     * as aLIiLogin run.
     */
    private void loginByWxApp(WeChatUserBean weChatUserInfo) {
        LogUtils.d(new Gson().toJson(weChatUserInfo));
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading.example:8080").loginByWxApp(weChatUserInfo), new Callback<UserInfoBean>() {

            @Override
            public void onError(Throwable t) {
                LogUtils.d(t.getMessage());
            }

            @Override
            public void onSuccess(UserInfoBean resultBean) {
                LogUtils.d(new Gson().toJson(resultBean));
                if (resultBean.getData() == null) {
                    ToastUtil.show(LoginActivity.this, resultBean.getMsg());
                    return;
                }
                ToastUtil.show(getApplication(), "微信授权成功");
                // An empty or null phone means the account still needs a number; the profile bean,
                // server user id and type "WeChat" go to BindPhoneNumberActivity.
                if (TextUtils.isEmpty(resultBean.getData().getPhone())) {
                    Intent intent = new Intent();
                    intent.putExtra("WECHATINFO", weChatUserInfo);
                    intent.putExtra("UserID", resultBean.getData().getId() + "");
                    intent.putExtra("TYPE", "WeChat");
                    intent.setClass(LoginActivity.this, BindPhoneNumberActivity.class);
                    startActivity(intent);
                } else {
                    SPUtils.setData(LoginActivity.this, Constants.SEX, resultBean.getData().getSex());
                    SPUtils.setData(LoginActivity.this, Constants.NICKNAME, AppUtils.filter(resultBean.getData().getNickName()));
                    SPUtils.setData(LoginActivity.this, Constants.USERID, resultBean.getData().getId() + "");
                    SPUtils.setData(LoginActivity.this, Constants.BAGFLAG, "0");
                    SPUtils.setData(LoginActivity.this, Constants.isAcitve, resultBean.getData().getIsAcitve() + "");
                    SPUtils.setData(LoginActivity.this, Constants.Phone, resultBean.getData().getPhone());
                    SPUtils.setData(LoginActivity.this, Constants.VipYears, resultBean.getData().getYears());
                    Intent intent = new Intent();
                    intent.setClass(LoginActivity.this.getApplication(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(Constants.FromWhere, Constants.MineFragment);
                    startActivity(intent);
                    AddRecorde();
                    addActive();
                    appUserRecord(resultBean.getData().getNickName(), resultBean.getData().getPhone());
                    setResult(2);
                    finish();
                }
            }
        });
    }

    /**
     * Reports the device's ANDROID_ID together with the stored user id; the response is only
     * logged.
     */
    private void AddRecorde() {
        String deviceCode = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        LogUtils.d(deviceCode);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading.example:8080").addRecord(deviceCode, SPUtils.getData(LoginActivity.this, Constants.USERID)), new Callback<Object>() {

            @Override
            public void onError(Throwable t) {
                LogUtils.d(t.getMessage());
            }

            @Override
            public void onSuccess(Object resultBean) {
                LogUtils.d(new Gson().toJson(resultBean));
            }
        });
    }

    /**
     * Reports the stored phone and user id, so it depends on the SPUtils writes made just before
     * it.
     */
    private void addActive() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading.example:8080").addActive(SPUtils.getData(LoginActivity.this, Constants.Phone), SPUtils.getData(LoginActivity.this, Constants.USERID)), new Callback<Object>() {
            @Override
            public void onError(Throwable t) {
                LogUtils.d(t.getMessage());
            }

            @Override
            public void onSuccess(Object resultBean) {
                LogUtils.d(new Gson().toJson(resultBean));
            }
        });
    }

    /**
     * Reacts only to events whose type equals Constants.EVENT_Login, treating the message as
     * WeChat profile JSON; MAIN thread mode lets loginSucess touch UI and start network calls
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage event) {//定义处理接收的方法
        if (event.getType().equals(Constants.EVENT_Login)) {
            LogUtils.d(event.getMessage());
            loginSucess(event.getMessage());
        }
    }


    /**
     * Registration happens in onStart but removal only in onDestroy, so login events still arrive
     * while the activity is stopped; the isRegistered check prevents double registration on each
     * restart.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//注销
        }
    }

    /**
     * The back key is handled on ACTION_DOWN, finishing with result 1 like the toolbar arrow and
     * consuming the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
