/*
 * Runs the VIP purchase screen. It takes a price either from a scanned QR payload or from the
 * "price" extra, and lets the user pick a payment way in a two-row list. It then starts a WeChat
 * app payment, an Alipay payment or a balance deduction. WeChat orders are confirmed by polling
 * the order query endpoint through mRunnable and mHandler, and Alipay results come back to
 * mHandler from a worker thread. Each confirmed payment reaches the same switch on mprice, which
 * calls JoinVipByApp or JoinVip; those set the active flag in SPUtils and close the screen. Money,
 * PayMoney and ReduceMoney are set in initData or in the QR status callback and are read by every
 * payment path.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_itempayitem_Adapter;
import com.tz.tiziread.Bean.AppQueryOrderBean;
import com.tz.tiziread.Bean.DataBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.PayResult;
import com.tz.tiziread.Bean.ResultBean;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Bean.WeChatPayBean;
import com.tz.tiziread.Bean.account;
import com.tz.tiziread.Bean.aliPayConfig;
import com.tz.tiziread.Bean.product;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;
import com.tz.tiziread.wxapi.WXPayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenVipActivity extends BaseActivity {
    /**
     * Every request in this class builds its service from this base URL through
     * RetrofitUtils.newIntance.
     */
    private static final String BaseUrl = "https://reader-service.example:8080";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_recharge)
    LinearLayout btnRecharge;
    /**
     * Selected payment way: 1 is WeChat, 2 is Alipay and 3 is balance. The list click sets it to
     * the tapped position plus one, so WeChat is chosen until the user taps a row.
     */
    private int type = 1;
    /**
     * Balance compared against Money in the balance dialog; it starts at 0 and this class only
     * reads it.
     */
    private int money = 0;
    Recycler_itempayitem_Adapter adapter;
    /**
     * Rows for the payment list; setRecycler appends to it, so every call adds more rows.
     */
    List<ResultBean> list = new ArrayList<>();
    private int Money;//显示的价格
    private String PayMoney = "";//微信，支付宝使用
    private String ReduceMoney = "";//减去余额
    private IWXAPI api;
    /**
     * Caller tag from the intent; "HomeFragment" selects the QR-code path in initData and JoinVip.
     */
    private String from = "";
    private String scanResult = "";
    /**
     * Activation code, taken from field 1 of the QR payload and sent by QueryCodeStatus and
     * JoinVip.
     */
    private String active_code = "";
    /**
     * Service id, taken from field 0 of the QR payload and sent only by the QR branch of JoinVip.
     */
    private String service_id = "";
    /**
     * Merchant order number for WeChat, built once in initData. The same value is sent with the
     * order and polled by goOrderQuery, so every WeChat attempt on one screen reuses it.
     */
    private String outtradeno;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.texxt_viptype)
    TextView texxtViptype;
    /**
     * Message code for Alipay results; the polling runnable uses code 2 on the same handler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String mprice = "";//根据价格判断开通会员还是季度会员


    @Override
    protected int setLayoutId() {
        return R.layout.activity_openvipactivity;

    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        from = intent.getStringExtra("From");
        mprice = intent.getStringExtra("price");
        scanResult = intent.getStringExtra("Content");
        // The result of getRandom(10) followed by the stored user id.
        outtradeno = AppUtils.getRandom(10) + SPUtils.getData(OpenVipActivity.this, Constants.USERID);
        // The device check runs first, before either the QR path or the price path.
        queryMechineState();
        if (null != from && from.equals("HomeFragment")) {//从首页二维码进入
            texxtViptype.setText("年度");
            setRecycler(2);
            // scanResult must be non-null here. The expected payload is four comma-separated
            // fields: service id, activation code, price, then the marker "tizi-read". For
            // example, "S1,C9,365,tizi-read" gives service_id S1, active_code C9 and, once the
            // code is confirmed, Money 365.
            String[] scan_result = scanResult.split(",");
            // Any other field count or last field shows an error toast and closes the screen.
            if (scan_result.length == 4 && scan_result[scan_result.length - 1].equals("tizi-read")) {
                active_code = scan_result[1];
                service_id = scan_result[0];
                QueryCodeStatus(scan_result);
            } else {
                ToastUtil.show(OpenVipActivity.this, "二维码错误");
                finish();
            }
        } else {
            getData();
            if (!TextUtils.isEmpty(mprice)) { //判断是否是包月，包季，包年。
                textPrice.setText("¥" + mprice);
                // parseInt throws NumberFormatException for a price such as "40.5", so the extra
                // must be a whole number.
                Money = Integer.parseInt(mprice);
                // Appending two zeros turns a whole price into the hundredths WeChat expects:
                // "108" becomes "10800".
                PayMoney = mprice + "00";
                // Negative amount that payCallback records, e.g. "-108" for a price of 108.
                ReduceMoney = "-" + mprice;
                // "40" labels the plan monthly, "108" quarterly, and any other price yearly.
                if (mprice.equals("40")) {
                    texxtViptype.setText("月度");
                } else {
                    if (mprice.equals("108")) {
                        texxtViptype.setText("季度");
                    } else {
                        texxtViptype.setText("年度");
                    }
                }

            }
            setRecycler(2);
        }
    }

    /**
     * Sends the device id and stored user id. If the response serializes to "0.0", it clears
     * SPUtils, broadcasts and posts the same action, marks "isfirst" as "yes" and opens
     * LoginActivity. This screen is not finished. Errors only log.
     */
    private void queryMechineState() {
        @SuppressLint("HardwareIds") String anroid_id = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        LogUtils.d(anroid_id);
        RetrofitUtils.execute(RetrofitUtils.newIntance(BaseUrl).queryStatus(anroid_id, SPUtils.getData(OpenVipActivity.this, Constants.USERID)),
                new com.tz.tiziread.Interface.Callback<Object>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d(t.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        LogUtils.d(new Gson().toJson(o));
                        // The body is typed as Object, so a numeric zero read as a Double turns
                        // into the JSON text "0.0"; the check compares that text.
                        if (new Gson().toJson(o).equals("0.0")) {
                            //退出登录
                            ToastUtil.show(OpenVipActivity.this, "已有设备登录该账号请重新登录");
                            SPUtils.clear(OpenVipActivity.this);
                            Intent mintent = new Intent("com.tiziread.null.music");
                            mintent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            sendBroadcast(mintent);

                            EventMessage eventMessage = new EventMessage("com.tiziread.null.music");
                            EventBus.getDefault().post(eventMessage);
                            SPUtils.setData(OpenVipActivity.this, "isfirst", "yes");

                            Intent intent = new Intent();
                            intent.setClass(OpenVipActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                });
    }


    /**
     * Checks the activation code in codes[1]. A reply of "1" loads the price from codes[2]: "365"
     * gives Money 365, PayMoney "36500" and ReduceMoney "-365". Any other reply closes the screen,
     * and errors only log.
     */
    private void QueryCodeStatus(String[] codes) {
        RetrofitUtils.execute(RetrofitUtils.newIntance(BaseUrl).queryStatus(codes[1]),
                new com.tz.tiziread.Interface.Callback<String>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d(t.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d(new Gson().toJson(s));
                        if (s.equals("1")) {//二维码状态有效
                            Money = Integer.parseInt(codes[2]);
                            PayMoney = Money + "00";
                            ReduceMoney = "-" + Money;
                            textPrice.setText("¥" + Money);
                            ToastUtil.show(OpenVipActivity.this, "二维码识别成功");
                        } else {
                            ToastUtil.show(OpenVipActivity.this, "二维码已失效");
                            finish();
                        }
                    }
                });
    }


    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("开通VIP");
    }

    /**
     * Adds size rows coded 0 to size-1 and installs a new adapter over the whole list. A tap sets
     * type to position + 1, so row 0 means WeChat and row 1 Alipay, and select marks the row in
     * the adapter.
     */
    private void setRecycler(int size) {
        for (int i = 0; i < size; i++) {
            ResultBean bean = new ResultBean();
            bean.setCode(i);
            list.add(bean);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        adapter = new Recycler_itempayitem_Adapter(R.layout.item_payitem, list);
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Rapid repeat taps are dropped, so type and the highlighted row change only once per
            // burst.
            if (AppUtils.isFastClick()) {
                return;
            }
            type = position + 1;
            this.adapter.select(position);
            this.adapter.notifyDataSetChanged();
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Created with Constants.APPID and signature checking on; onViewClicked uses it only to
        // check that the WeChat client is installed.
        api = WXAPIFactory.createWXAPI(this, Constants.APPID, true);

    }

    @OnClick(R.id.btn_recharge)
    public void onViewClicked() {
        if (AppUtils.isFastClick()) {
            return;
        }
        // WeChat refuses to start without the client installed; Alipay and balance need no such
        // check.
        if (type == 1) {
            if (!api.isWXAppInstalled()) {
                UIUtils.showToast("您还未安装微信客户端");
                return;
            }
            placeOrderByAPP();
        } else if (type == 2) {
            goAlipay();
        } else if (type == 3) {
            OpenPayDialog();
        }
    }

    /**
     * 调起余额支付弹窗
     */
    private void OpenPayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("使用梯子币支付");
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("确认", (dialog, which) -> {
            LogUtils.d(money + "/" + Money);
            // Needs a balance at least equal to the price; a smaller one shows a toast and leaves
            // the dialog closed.
            if (money < Money) {
                ToastUtil.show(OpenVipActivity.this, "梯子币余额不足");
            } else {
                payCallback();
            }
        });
        AlertDialog dialog = builder.create();
        // Not cancelable, so it closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.show();
        // getButton returns null before show, so the buttons can be coloured only after it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
    }

    /**
     * Records a balance deduction of ReduceMoney for the user with way style "2". Only a code of
     * 200 goes on to membership activation, chosen by mprice, and to the reload when type is 3.
     * Other codes and errors only log.
     */
    private void payCallback() {
        account account = new account();
        account.setCreateTime("");
        account.setTMoney(ReduceMoney);
        account.setUserId(SPUtils.getData(this, Constants.USERID));
        account.setWayStyle("2");
        RetrofitUtils.execute(RetrofitUtils.newIntance(BaseUrl).insertAccount(account),
                new Callback<ResultBean>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d(t.getMessage());
                    }

                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        LogUtils.d(new Gson().toJson(resultBean));
                        if (resultBean.getCode() == 200) {
                            // With an empty mprice no membership call is made; the same holds in
                            // the Alipay handler and in goOrderQuery.
                            if (!TextUtils.isEmpty(mprice)) {
                                if (mprice.equals("40")) {
                                    JoinVipByApp("1");
                                } else {
                                    if (mprice.equals("108")) {
                                        JoinVipByApp("0");
                                    } else {
                                        JoinVip();
                                    }
                                }
                            }

                            if (type == 3) {
                                getData();
                            }

                        }
                    }
                });

    }

    private void JoinVip() {
        // Stops polling first, so later order queries cannot start a second activation.
        mHandler.removeCallbacks(mRunnable);
        String nickName = "";
        // The phone number is sent as nickname only when no nickname is stored; otherwise an empty
        // string is sent.
        if (TextUtils.isEmpty(SPUtils.getData(this, Constants.NICKNAME))) {
            nickName = SPUtils.getData(this, Constants.Phone);
        }
        // The QR path also sends service_id and active_code through joinVip; the price path uses
        // joinVip2 with phone, nickname and price only.
        if (null != from && from.equals("HomeFragment")) {
            RetrofitUtils.execute(RetrofitUtils.newIntance(BaseUrl).joinVip(SPUtils.getData(this, Constants.Phone), nickName, Money + "", service_id, active_code),
                    new Callback<ResultBean>() {
                        @Override
                        public void onError(Throwable t) {
                            LogUtils.d(t.getMessage());
                        }

                        @Override
                        public void onSuccess(ResultBean resultBean) {
                            LogUtils.d(new Gson().toJson(resultBean));
                            if (resultBean.getCode() == 200) {
                                // A code of 200 stores isAcitve "1" and closes the screen; other
                                // codes leave it open with a failure toast.
                                SPUtils.setData(OpenVipActivity.this, Constants.isAcitve, "1");
                                ToastUtil.show(OpenVipActivity.this, "开通会员成功");
                                finish();
                            } else {
                                ToastUtil.show(OpenVipActivity.this, "开通会员失败");
                            }
                        }
                    });
        } else {
            RetrofitUtils.execute(RetrofitUtils.newIntance(BaseUrl).joinVip2(SPUtils.getData(this, Constants.Phone), nickName, Money + ""),
                    new Callback<ResultBean>() {
                        @Override
                        public void onError(Throwable t) {
                            LogUtils.d(t.getMessage());
                        }

                        @Override
                        public void onSuccess(ResultBean resultBean) {
                            LogUtils.d(new Gson().toJson(resultBean));
                            if (resultBean.getCode() == 200) {
                                SPUtils.setData(OpenVipActivity.this, Constants.isAcitve, "1");
                                ToastUtil.show(OpenVipActivity.this, "开通会员成功");
                                finish();
                            } else {
                                ToastUtil.show(OpenVipActivity.this, "开通会员失败");
                            }
                        }
                    });
        }


    }

    /**
     * 根据服务器接口接通包月，包季会员
     */
    private void JoinVipByApp(String type) {
        // The parameter type hides the payment-way field. Callers pass "1" for price 40 and "0"
        // for price 108.
        String nickName = "";
        if (TextUtils.isEmpty(SPUtils.getData(this, Constants.NICKNAME))) {
            nickName = SPUtils.getData(this, Constants.Phone);
        }
        RetrofitUtils.execute(RetrofitUtils.newIntance(BaseUrl).joinAppVip(SPUtils.getData(this, Constants.Phone), nickName, Money + "", type),
                new Callback<DataBean>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d(t.getMessage());
                    }

                    @Override
                    public void onSuccess(DataBean resultBean) {
                        LogUtils.d(new Gson().toJson(resultBean));
                        // Polling stops on any response, whether or not the code is 200, so the
                        // join runs once per successful reply.
                        mHandler.removeCallbacks(mRunnable);
                        if (resultBean.getCode() == 200) {
                            SPUtils.setData(OpenVipActivity.this, Constants.isAcitve, "1");
                            ToastUtil.show(OpenVipActivity.this, "开通会员成功");
                            finish();
                        } else {
                            ToastUtil.show(OpenVipActivity.this, "开通会员失败");
                        }
                    }
                });
    }

    //生成微信APP订单
    private void placeOrderByAPP() {
        // Polling starts one second later, before the order request returns, and then repeats
        // every two seconds. It stops only through JoinVip, the JoinVipByApp reply or onDestroy.
        mHandler.postDelayed(mRunnable, 1000);
        LogUtils.d(outtradeno);
        product product = new product();
        product.setAppid("YOUR_WECHAT_APP_ID");
        product.setBody("梯子约读-充值VIP");
        product.setOutTradeNo(outtradeno);
        product.setProductId(SPUtils.getData(OpenVipActivity.this, Constants.USERID));
        product.setSpbillCreateIp(AppUtils.getLocalIpAddress(this));
        // Amount in hundredths, e.g. "10800" for a price of 108, while Alipay gets Money unscaled.
        product.setTotalFee(PayMoney);
        LogUtils.d(new Gson().toJson(product));
        RetrofitUtils.execute(RetrofitUtils.newIntance(BaseUrl).appUnifiedorder(product),
                new Callback<WeChatPayBean>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d(t.getMessage());
                    }

                    @Override
                    public void onSuccess(WeChatPayBean weChatPayBean) {
                        LogUtils.d(new Gson().toJson(weChatPayBean));
                        // Copies the server's prepay data into the WeChat request. The package
                        // value is the fixed "Sign=WXPay", and the sign comes from the server
                        // reply.
                        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                        builder.setAppId(weChatPayBean.getData().getAppid());
                        builder.setNonceStr(weChatPayBean.getData().getNoncestr());
                        builder.setPackageValue("Sign=WXPay");
                        builder.setPartnerId(weChatPayBean.getData().getPartnerid());
                        builder.setSign(weChatPayBean.getData().getSign());
                        builder.setTimeStamp(weChatPayBean.getData().getTimestamp());
                        builder.setPrepayId(weChatPayBean.getData().getPrepayid());
                        new WXPayUtils(builder).toWXPayNotSign(OpenVipActivity.this);
                    }
                });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage messageEvent) {
        if (messageEvent.getType().equals(Constants.EVENT_ONLINE_PAY)) {//支付结果回调
            Bundle bundle = new Bundle();
            bundle.putString("orderState", messageEvent.getMessage());
            LogUtils.d(messageEvent.getMessage());
            if (messageEvent.getMessage().equals(Constants.EVENT_SUCCESS)) {
                ToastUtil.show(OpenVipActivity.this, "支付成功");
            } else {
                ToastUtil.show(OpenVipActivity.this, "支付失败");
            }
        }
    }


    /**
     * 调用支付宝支付接口,生产支付宝订单
     */
    private void goAlipay() {
        aliPayConfig aliPayConfig = new aliPayConfig();
        // Each Alipay call builds a fresh order number and does not reuse outtradeno.
        aliPayConfig.setOutTradeNo(AppUtils.getRandom(10) + SPUtils.getData(OpenVipActivity.this, Constants.USERID));
        aliPayConfig.setSubject("梯子约读会员");
        aliPayConfig.setTotalAmount(Money + "");
        RetrofitUtils.execute(RetrofitUtils.newIntance(BaseUrl).aliAppPay(aliPayConfig),
                new Callback<TextBean>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d(t.getMessage());
                    }

                    @Override
                    public void onSuccess(TextBean bean) {
                        LogUtils.d(new Gson().toJson(bean));
                        // Signed order string from the server, passed unchanged to the Alipay SDK.
                        String orderInfo = bean.getData();
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(OpenVipActivity.this);
                            // payV2 blocks until the cashier closes; the second argument shows the
                            // SDK's loading view.
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // The result map goes back to the main thread as an SDK_PAY_FLAG
                            // message.
                            mHandler.sendMessage(msg);
                        };

                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                              *对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                              */
                    String result = payResult.getResult();
                    // resultStatus alone decides success; the result text is read but not used.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 调起会员功能
                        if (!TextUtils.isEmpty(mprice)) { //判断是否是包月，包季，包年。
                            if (mprice.equals("40")) {
                                JoinVipByApp("1");
                            } else {
                                if (mprice.equals("108")) {
                                    JoinVipByApp("0");
                                } else {
                                    JoinVip();
                                }
                            }
                        }
                    } else {
                        ToastUtil.show(OpenVipActivity.this, "支付失败");
                    }
                    break;
                }
                case 2:
                    // Handles each tick from mRunnable by querying the WeChat order.
                    if (!TextUtils.isEmpty(outtradeno)) {
                        goOrderQuery();
                    }
                    break;
            }
        }
    };

    //查询app订单结果(仅微信接口)
    private void goOrderQuery() {
        RetrofitUtils.execute(RetrofitUtils.newIntance(BaseUrl).APPorderquery(outtradeno),
                new Callback<AppQueryOrderBean>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d(t.getMessage());
                    }

                    @Override
                    public void onSuccess(AppQueryOrderBean appQueryOrderBean) {
                        LogUtils.d(new Gson().toJson(appQueryOrderBean));
                        // Only "SUCCESS" triggers activation. Any other state does nothing, and
                        // polling continues for another try.
                        if (appQueryOrderBean.getTrade_state().equals("SUCCESS")) {
                            if (!TextUtils.isEmpty(mprice)) {
                                if (mprice.equals("40")) {
                                    JoinVipByApp("1");
                                } else {
                                    if (mprice.equals("108")) {
                                        JoinVipByApp("0");
                                    } else {
                                        JoinVip();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending run of the polling runnable so it stops posting order queries after
        // the activity is gone.
        mHandler.removeCallbacks(mRunnable);
        // Unregistering only here keeps payment events arriving while the screen is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    // 轮询微信订单状态，每2秒一次
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // A new Message each tick, since a Message already in the queue cannot be sent again.
            Message message = new Message();
            message.what = 2;
            mHandler.sendMessage(message);
            // Reschedules itself, so the queries repeat until removeCallbacks is called.
            mHandler.postDelayed(this, 2000);
        }
    };

    private void getData() {
    }
}
