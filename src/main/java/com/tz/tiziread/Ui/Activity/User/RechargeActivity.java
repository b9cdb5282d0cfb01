/*
 * Shows a recharge screen where the user picks an amount from a grid, chooses WeChat or Alipay,
 * pays, and then has the recharge recorded on the server. The chosen amount lives in rmb as a
 * string in hundredths, the channel lives in type, and the WeChat order number lives in
 * outtradeno; the order, polling and record calls all read these later. Alipay returns its result
 * through mHandler. WeChat success arrives either from a once-per-second order-status poll driven
 * by mRunnable and mHandler or from an EventBus message. Every success path ends in payCallback;
 * the balance is refetched on each onResume, and the account's device status is checked once
 * during view setup.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_RechargePay_Adapter;
import com.tz.tiziread.Bean.AppQueryOrderBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.MyAccountBean;
import com.tz.tiziread.Bean.PayResult;
import com.tz.tiziread.Bean.ResultBean;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Bean.WeChatPayBean;
import com.tz.tiziread.Bean.account;
import com.tz.tiziread.Bean.aliPayConfig;
import com.tz.tiziread.Bean.product;
import com.tz.tiziread.Http.RetrofitUtils;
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

public class RechargeActivity extends BaseActivity {
    /**
     * Adapter over listBeans; created in setRecycler and used by the item-click listener to mark
     * the chosen amount.
     */
    Recycler_RechargePay_Adapter adapter;
    /**
     * Amount labels shown in the grid, in whole units; setRecycler clears and refills it, so it
     * holds exactly six entries after setup.
     */
    List<String> listBeans = new ArrayList<>();
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.radiobtn_wechat)
    RadioButton radiobtnWechat;
    @BindView(R.id.radiobtn_alipay)
    RadioButton radiobtnAlipay;
    @BindView(R.id.rediogroup)
    RadioGroup rediogroup;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    /**
     * Selected amount in hundredths as a decimal string; the default "1800" equals the first
     * option "18" with "00" appended. Both order methods and payCallback read it.
     */
    private String rmb = "1800";
    /**
     * Page number passed to the balance query; it stays 1 here, with a page size of 20.
     */
    private int pager = 1;
    /**
     * Payment channel: 1 for WeChat, 2 for Alipay. The radio group listener sets it, and it starts
     * as WeChat.
     */
    private int type = 1;
    /**
     * Order number of the latest WeChat order; null until placeOrderByAPP runs, and a poll tick
     * skips the query while it is empty.
     */
    private String outtradeno;

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the balance every time the screen comes back to the front, so returning from a
        // payment app shows the new sum.
        getData();

    }

    @Override
    protected void initView() {
        super.initView();
        // The device check runs once per view setup, before the toolbar and list are prepared.
        queryMechineState();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("充值");
        setRecycler();
        // Only the two known radio ids change type; any other id leaves the previous channel in
        // place.
        rediogroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.radiobtn_wechat) {
                type = 1;
            } else if (checkedId == R.id.radiobtn_alipay) {
                type = 2;
            }
        });
    }

    private void queryMechineState() {
        // The device id is sent together with the user id so the server can judge whether this
        // device still holds the account.
        String ANDROID_ID = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://server.example:8080")
                        .queryStatus(ANDROID_ID, SPUtils.getData(this, Constants.USERID)),
                new com.tz.tiziread.Interface.Callback<Object>() {
                    @Override
                    public void onError(Throwable ex) {
                        LogUtils.d(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(Object data) {
                        LogUtils.d(new Gson().toJson(data));
                        // The response is compared through its Gson JSON form; a numeric zero body
                        // serializes as "0.0", which is taken to mean another device has logged
                        // in. Any other value leaves the screen as it is.
                        if(new Gson().toJson(data).equals("0.0")){
                            ToastUtil.show(RechargeActivity.this,"已有设备登录该账号请重新登录");
                            // Sign-out sequence: broadcast the action, wipe stored preferences,
                            // post the same action on EventBus, then write "isfirst" after the
                            // clear so it survives it, and open LoginActivity.
                            Intent intent = new Intent("com.tiziread.null.music");
                            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            sendBroadcast(intent);
                            SPUtils.clear(RechargeActivity.this);
                            com.tz.tiziread.Bean.EventMessage message = new com.tz.tiziread.Bean.EventMessage("com.tiziread.null.music");
                            EventBus.getDefault().post(message);
                            SPUtils.setData(RechargeActivity.this, "isfirst","yes");
                            Intent intent1 =new Intent();
                            intent1.setClass(RechargeActivity.this, LoginActivity.class);
                            startActivity(intent1);
                        }
                    }
                });
    }

    /**
     * Fetches page 1 of the account list (20 rows) and displays only its sum; a non-200 code or an
     * error leaves the old text in place.
     */
    private void getData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://server.example:8080")
                        .getAccounts(SPUtils.getData(this, Constants.USERID), pager, 20),
                new com.tz.tiziread.Interface.Callback<MyAccountBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        LogUtils.d(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(MyAccountBean data) {
                        LogUtils.d(new Gson().toJson(data));
                        if (data.getCode() == 200) {
                            textMoney.setText(data.getData().getSum() + "");
                        }
                    }
                });
    }

    /*支付宝*/
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Asks the server to build an Alipay order, then runs the Alipay SDK payment on a worker
     * thread and hands its result map to mHandler with what = SDK_PAY_FLAG.
     */
    private void goAlipay() {
        aliPayConfig pay = new aliPayConfig();
        // The order number is the AppUtils.getRandom(10) output followed by the user id.
        pay.setOutTradeNo(AppUtils.getRandom(10) + SPUtils.getData(this, Constants.USERID));
        pay.setSubject("梯子约读");
        // Converts hundredths to whole units with integer division, e.g. rmb "14800" gives 14800 /
        // 100 = 148, sent as "148".
        pay.setTotalAmount(Integer.parseInt(rmb) / 100 + "");

        RetrofitUtils.execute(RetrofitUtils.newIntance("https://server.example:8080").aliAppPay(pay),
                new com.tz.tiziread.Interface.Callback<TextBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        LogUtils.d(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(TextBean data) {
                        LogUtils.d(new Gson().toJson(data));
                        // The order string comes from the server and is passed unchanged to payV2.
                        String orderInfo = data.getData();
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(RechargeActivity.this);
                            // payV2 blocks until the user finishes the Alipay flow, which is why
                            // it runs on its own thread rather than the main thread.
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // Posting through mHandler moves the result back to the handler's
                            // thread, where the toast and payCallback run.
                            mHandler.sendMessage(msg);
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                });

    }

    /**
     * Created during construction on the main thread, so handleMessage runs there; it handles
     * Alipay results (SDK_PAY_FLAG) and poll ticks (what = 2).
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payCallback();

                    } else {
                        ToastUtil.show(RechargeActivity.this, "支付失败");
                    }
                    break;
                }
                case 2:
                    // A tick queries only once a WeChat order number exists.
                    if (!TextUtils.isEmpty(outtradeno)) {
                        goOrderQuery();
                    }
                    break;
                default:
                    break;
            }

        }

    };

    /*轮询*/
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick sends one poll message and reschedules itself one second later. Polling
            // continues until removeCallbacks runs in payCallback's success branch or in
            // onDestroy.
            Message message = new Message();
            message.what = 2;
            mHandler.sendMessage(message);
            mHandler.postDelayed(this, 1000);
        }
    };


    /*查询APP订单状态*/
    private void goOrderQuery() {
        // Asks the server for the state of outtradeno; only a trade_state of "SUCCESS" triggers
        // payCallback, and any other state leaves the poll running for the next tick.
        LogUtils.d(outtradeno);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://server.example:8080").APPorderquery(outtradeno),
                new com.tz.tiziread.Interface.Callback<AppQueryOrderBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        LogUtils.d(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(AppQueryOrderBean data) {
                        LogUtils.d(new Gson().toJson(data));
                        if (data.getTrade_state().equals("SUCCESS")) {
                            payCallback();
                        }
                    }
                });

    }

    /**
     * Fills six fixed amounts and shows them in a 3-column grid, which gives two rows.
     */
    private void setRecycler() {
        listBeans.clear();
        listBeans.add("18");
        listBeans.add("50");
        listBeans.add("88");
        listBeans.add("148");
        listBeans.add("178");
        listBeans.add("388");
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter = new Recycler_RechargePay_Adapter(R.layout.item_recharge_pay, listBeans));
        adapter.openLoadAnimation(1);
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Turns a label into hundredths by appending "00", e.g. "148" becomes "14800".
            rmb = listBeans.get(position)+"00";
            adapter.select(position);
            // A full refresh redraws the previously selected cell as well as the new one.
            adapter.notifyDataSetChanged();

        });


    }


    /**
     * APP微信支付下单
     */
    private void placeOrderByAPP() {
        //商户后台订单号
        outtradeno = AppUtils.getRandom(10) + SPUtils.getData(this, Constants.USERID);
        //轮询订单状态
        mHandler.postDelayed(mRunnable, 1000);
        //接口
        product order = new product();
        // outtradeno is assigned and the poll started before this request is sent, so the first
        // tick one second later already has an order number to query.
        order.setAppid("YOUR_WECHAT_APP_ID");
        order.setBody("梯子约读-充值");
        order.setOutTradeNo(outtradeno);
        order.setProductId(SPUtils.getData(this, Constants.USERID));
        order.setSpbillCreateIp(AppUtils.getLocalIpAddress(this));
        // The total fee goes out as rmb in hundredths, e.g. "5000" for the 50 option.
        order.setTotalFee(rmb);
        LogUtils.d(new Gson().toJson(order));
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://server.example:8080").appUnifiedorder(order),
                new com.tz.tiziread.Interface.Callback<WeChatPayBean>() {
            @Override
            public void onError(Throwable ex) {
                LogUtils.d(ex.getMessage());
            }

            @Override
            public void onSuccess(WeChatPayBean data) {
                LogUtils.d(new Gson().toJson(data));
                WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                builder.setAppId(data.getData().getAppid());
                builder.setNonceStr(data.getData().getNoncestr());
                // Fixed package value for the WeChat app payment request; every other field comes
                // from the server's response.
                builder.setPackageValue("Sign=WXPay");
                builder.setPartnerId(data.getData().getPartnerid());
                builder.setSign(data.getData().getSign());
                builder.setTimeStamp(data.getData().getTimestamp());
                builder.setPrepayId(data.getData().getPrepayid());
                WXPayUtils utils = new WXPayUtils(builder);
                LogUtils.d(new Gson().toJson(builder));
                // Launches WeChat payment with the server-provided sign, with no signing on the
                // device.
                utils.toWXPayNotSign(RechargeActivity.this);
            }
        });
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_recharge;
    }

    @OnClick(R.id.btn_recharge)
    public void onViewClicked() {
        // Taps that isFastClick flags are ignored, so a quick double tap places one order.
        if (AppUtils.isFastClick())
            return;
        if (type == 1) {
            placeOrderByAPP();
        } else if (type == 2) {
            goAlipay();
        } else {
            ToastUtil.show(this, "请选择一种支付方式");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        // Only pay events are handled; the message text is compared with EVENT_SUCCESS, and any
        // other text counts as a failure.
        if (message.getType().equals(Constants.EVENT_ONLINE_PAY)) {
            Bundle bundle = new Bundle();
            bundle.putString("orderState", message.getMessage());
            if (message.getMessage().equals(Constants.EVENT_SUCCESS)) {
                payCallback();
            } else {
                ToastUtil.show(this, "支付失败");
            }
        }
    }

    /**
     * 支付成功后向服务器提交充值记录
     */
    private void payCallback() {
        // Sends the recharge record with the amount in hundredths and wayStyle "1" for either
        // channel. Only a successful response stops the poll; an error leaves mRunnable scheduled.
        account accountInfo = new account();
        accountInfo.setCreateTime("");
        accountInfo.setTMoney(rmb);
        accountInfo.setUserId(SPUtils.getData(this, Constants.USERID));
        accountInfo.setWayStyle("1");
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://server.example:8080").insertAccount(accountInfo),
                new com.tz.tiziread.Interface.Callback<ResultBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        LogUtils.d(ex.getMessage());

                    }

                    @Override
                    public void onSuccess(ResultBean data) {
                        LogUtils.d(new Gson().toJson(data));
                        mHandler.removeCallbacks(mRunnable);
                        if (data.getCode() == 200) {
                            ToastUtil.show(RechargeActivity.this, "支付成功");
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard stops a second onStart from registering twice. Because onStop does not
        // unregister, pay events posted while another app covers the screen still arrive.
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
        // Stops the poll so that no tick reaches a destroyed activity.
        mHandler.removeCallbacks(mRunnable);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
