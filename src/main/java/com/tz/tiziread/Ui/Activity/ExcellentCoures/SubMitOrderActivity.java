/*
 * Screen where a user confirms buying one course and pays for it by WeChat or Alipay. The
 * launching intent supplies the course id, title, image, price and format, which fill the header,
 * and a two-row list picks the payment type. Tapping submit first creates an order on the server
 * and keeps its order code in outtradeno, then branches. The WeChat branch requests signed
 * parameters, opens the WeChat app and polls the order status through mHandler. The Alipay branch
 * runs the SDK on a worker thread and reports back through the same handler. A confirmed payment
 * opens the success screen and closes this one.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_itempayitem_Adapter;
import com.tz.tiziread.Bean.AppQueryOrderBean;
import com.tz.tiziread.Bean.BaseBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.ExcellentOrderResultBean;
import com.tz.tiziread.Bean.PayResult;
import com.tz.tiziread.Bean.ResultBean;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Bean.WeChatPayBean;
import com.tz.tiziread.Bean.aliPayConfig;
import com.tz.tiziread.Bean.product;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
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

/**
 * State shared across the payment steps: outtradeno is written by the order call and read by both
 * query paths, and type picks which payment branch runs.
 */
public class SubMitOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.text_price2)
    TextView textPrice2;
    @BindView(R.id.text_submitorder)
    TextView textSubmitorder;
    /**
     * Copied from the launching intent in initData; price is a decimal string in yuan, parsed and
     * multiplied by 100 when the order is created.
     */
    private String uuid, title, imgurl, price;
    List<ResultBean> list = new ArrayList<>();
    Recycler_itempayitem_Adapter adapter;
    //支付类型，默认微信
    private int type = 1;
    /**
     * 1 selects the media icon in initData and any other value selects the video icon; it defaults
     * to 1 when the extra is absent.
     */
    private int format;
    /**
     * Message code for Alipay results; polling ticks use 2, which keeps the two cases in mHandler
     * apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Order code from insertOrder; it is empty until an order succeeds, and both query paths skip
     * while it is empty. Each accepted submit overwrites it.
     */
    private String outtradeno;
    @BindView(R.id.img_right_small)
    ImageView imgRightSmall;

    /**
     * Starts this screen for a result with request code 1001, so the caller can react when it
     * finishes.
     */
    public static void StartActivity(Activity activity, String uuid, String title, String imgurl,
                                     String price, int format) {
        Intent intent = new Intent();
        intent.putExtra("uuid", uuid);
        intent.putExtra("title", title);
        intent.putExtra("imgurl", imgurl);
        intent.putExtra("price", price);
        intent.putExtra("format", format);
        intent.setClass(activity, SubMitOrderActivity.class);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_submit_excellentorder;
    }

    /**
     * Fills the header from the extras; price appears twice, so "9.9" shows as "¥ 9.9" and as
     * "9.9元".
     */
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        uuid = intent.getStringExtra("uuid");
        title = intent.getStringExtra("title");
        imgurl = intent.getStringExtra("imgurl");
        price = intent.getStringExtra("price");
        format = intent.getIntExtra("format", 1);
        GlideUtils.load(this, imgurl, imgPic, 20);
        textTitle.setText(title);
        toolbarTitle.setText("购买课程");
        textPrice.setText("¥ " + price);
        textPrice2.setText(price + "元");
        if (format == 1) {
            GlideUtils.load(this, R.mipmap.icon_right_small_media, imgRightSmall);
        } else {
            GlideUtils.load(this, R.mipmap.icon_right_small_video, imgRightSmall);
        }
    }

    /**
     * Back navigation opens the leave-confirmation popup instead of closing directly, and the
     * payment list gets two rows.
     */
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this, toolbar);
        toolbar.setNavigationOnClickListener(v -> showDialog());
        setRecycler(2);
    }

    /**
     * Creates the server order for the current user and course, sending the price in hundredths
     * twice: "9.90" gives Math.round(990.0) = 990, sent as "990". Only response code 200
     * continues; the order code is recorded and type then chooses the branch, 1 for WeChat (after
     * checking the app is installed) or 2 for Alipay. Errors are only logged.
     */
    private void appUnifiedorder() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://service.example:8080").insertOrder(SPUtils.getData(this, Constants.USERID), uuid,
                "" + Math.round(Double.parseDouble(price) * 100),
                "" + Math.round(Double.parseDouble(price) * 100)), new Callback<ExcellentOrderResultBean>() {
            @Override
            public void onError(Throwable throwable) {
                LogUtils.d(throwable.getMessage());
            }

            @Override
            public void onSuccess(ExcellentOrderResultBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    //订单号
                    outtradeno = bean.getData().getOrderCode();
                    if (type == 1) {
                        if (!api.isWXAppInstalled()) {
                            UIUtils.showToast("您还未安装微信客户端");
                            return;
                        }
                        placeOrderByAPP(bean);
                    } else if (type == 2) {
                        goAlipay(bean);
                    }
                }
            }
        });
    }


    //发起微信支付，并开始轮询订单状态
    private void placeOrderByAPP(ExcellentOrderResultBean bean) {
        // Polling starts one second after this call, before the signing response arrives; it
        // repeats every two seconds until goOrderQuery sees success or onDestroy removes the
        // runnable.
        mHandler.postDelayed(mRunnable, 1000);
        product productInfo = new product();
        productInfo.setAppid("YOUR_WECHAT_APP_ID");
        productInfo.setBody("梯子约读-精品课购买");
        productInfo.setOutTradeNo(bean.getData().getOrderCode());
        productInfo.setProductId(SPUtils.getData(this, Constants.USERID));
        productInfo.setSpbillCreateIp(AppUtils.getLocalIpAddress(this));
        // The fee comes from the server's order price, not the local price string, again in
        // hundredths: 12.5 gives 1250.
        productInfo.setTotalFee("" + Math.round(bean.getData().getOrderPrice() * 100));
        LogUtils.d(new Gson().toJson(productInfo));
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://service.example:8080").appFineCourse(productInfo), new Callback<WeChatPayBean>() {
            @Override
            public void onError(Throwable throwable) {
                LogUtils.d(throwable.getMessage());
            }

            @Override
            public void onSuccess(WeChatPayBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // The WeChat request is built from the fields the server signed; only the package
                // value is a fixed literal.
                WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                builder.setAppId(bean.getData().getAppid());
                builder.setNonceStr(bean.getData().getNoncestr());
                builder.setPackageValue("Sign=WXPay");
                builder.setPartnerId(bean.getData().getPartnerid());
                builder.setSign(bean.getData().getSign());
                builder.setTimeStamp(bean.getData().getTimestamp());
                builder.setPrepayId(bean.getData().getPrepayid());
                WXPayUtils wxPayUtils = new WXPayUtils(builder);
                // Hands off to the WeChat app; the outcome is learned from polling and the
                // EventBus event, not from this call.
                wxPayUtils.toWXPayNotSign(SubMitOrderActivity.this);
            }
        });
    }

    /**
     * Created on the main thread, so both the Alipay worker's result and the polling ticks are
     * handled there; SDK_PAY_FLAG carries the Alipay result map and 2 marks a polling tick.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success and leads to the server update; any
                    // other status shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功,通知后台更新订单
                        if (!TextUtils.isEmpty(outtradeno)) {
                            goOrderQueryAlipaY();
                        }

                    } else {
                        ToastUtil.show(SubMitOrderActivity.this, "支付失败");
                    }
                    break;
                }
                case 2:
                    // Ticks that arrive before an order code exists do nothing, but the runnable
                    // keeps rescheduling itself.
                    if (!TextUtils.isEmpty(outtradeno)) {
                        goOrderQuery();
                    }
                    break;
            }
        }
    };
    /**
     * Sends one tick, then reschedules itself 2000 ms later; after the first 1000 ms delay, ticks
     * arrive at about 1 s, 3 s, 5 s and so on.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 2;
            mHandler.sendMessage(message);
            mHandler.postDelayed(this, 2000);
        }
    };

    /**
     * Asks the server for the WeChat trade state of outtradeno. Only "SUCCESS" stops polling and
     * moves on to the success screen with the course id; any other state, or an error, leaves the
     * next tick to ask again.
     */
    private void goOrderQuery() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://service.example:8080").APPorderquery(outtradeno), new Callback<AppQueryOrderBean>() {
            @Override
            public void onError(Throwable throwable) {
                LogUtils.d(throwable.getMessage());
            }

            @Override
            public void onSuccess(AppQueryOrderBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getTrade_state().equals("SUCCESS")) {
                    // If price is empty, the screen stays open even on success.
                    if (!TextUtils.isEmpty(price)) {
                        mHandler.removeCallbacks(mRunnable);
                        PaySuccessActivity.StartActivity(SubMitOrderActivity.this, uuid);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Runs after Alipay reports success locally and tells the server to update the order; code 200
     * opens the success screen and closes this one. This path does not poll.
     */
    private void goOrderQueryAlipaY() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://service.example:8080").excellentupdateOrder(outtradeno), new Callback<BaseBean>() {
            @Override
            public void onError(Throwable throwable) {
                LogUtils.d(throwable.getMessage());
            }

            @Override
            public void onSuccess(BaseBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    if (!TextUtils.isEmpty(price)) {
                        PaySuccessActivity.StartActivity(SubMitOrderActivity.this, uuid);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Requests an order string for the Alipay SDK, with the amount in hundredths as in the WeChat
     * branch (8.8 gives 880). payV2 is called on a new thread because it blocks until the user
     * finishes, and its result map is posted to mHandler as SDK_PAY_FLAG.
     */
    private void goAlipay(ExcellentOrderResultBean bean) {
        aliPayConfig config = new aliPayConfig();
        config.setOutTradeNo(bean.getData().getOrderCode());
        config.setSubject("梯子约读-精品课购买");
        config.setTotalAmount("" + Math.round(bean.getData().getOrderPrice() * 100));
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://service.example:8080").aliAppPay(config), new Callback<TextBean>() {
            @Override
            public void onError(Throwable throwable) {
                LogUtils.d(throwable.getMessage());
            }

            @Override
            public void onSuccess(TextBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                String data = bean.getData();
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(SubMitOrderActivity.this);
                    Map<String, String> result = alipay.payV2(data, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    /**
     * 支付结果接收处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        // Only EVENT_ONLINE_PAY events are handled. A success only shows a toast, leaving
        // navigation to polling; any other message closes the screen, then shows the failure
        // toast.
        if (message.getType().equals(Constants.EVENT_ONLINE_PAY)) {
            Bundle bundle = new Bundle();
            bundle.putString("orderState", message.getMessage());
            if (message.getMessage().equals(Constants.EVENT_SUCCESS)) {
                ToastUtil.show(this, "支付成功");
            } else {
                finish();
                ToastUtil.show(this, "支付失败");
            }
        }
    }

    /**
     * Created in onCreate and used before WeChat pay to check that the app is installed.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the submit click handler to this activity.
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, Constants.APPID, true);
    }

    /**
     * Builds code rows whose bean codes run from 0 to code-1. With two rows, tapping position 0
     * sets type 1 (WeChat) and position 1 sets type 2 (Alipay). Rows are appended to list, so
     * another call would add more.
     */
    private void setRecycler(int code) {
        for (int i = 0; i < code; i++) {
            ResultBean resultBean = new ResultBean();
            resultBean.setCode(i);
            list.add(resultBean);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        adapter = new Recycler_itempayitem_Adapter(R.layout.item_payitem, list);
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            type = position + 1;
            this.adapter.select(position);
            this.adapter.notifyDataSetChanged();
        });
    }

    private CustomPopWindow cancel_dialog;

    /**
     * Shows the leave-confirmation popup centered on screen and dims the window to alpha 0.7; the
     * dismiss listener restores alpha 1.
     */
    private void showDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exitsubmitorder, null);
        setdiaolog(view);
        cancel_dialog = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setOutsideTouchable(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                })
                .size(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).create()
                .showAtLocation(getLayoutInflater().inflate(R.layout.activity_submit_excellentorder, null), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.7f);
    }


    /**
     * Cancel dismisses through the cancel_dialog field, which showDialog assigns after this call
     * but before the popup is shown. Confirm closes this screen.
     */
    private void setdiaolog(View view) {
        TextView textSure = view.findViewById(R.id.text_sure);
        TextView textCancle = view.findViewById(R.id.text_cancel);
        textCancle.setOnClickListener(v -> cancel_dialog.dissmiss());
        textSure.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * activity背景透明度
     */
    public void backgroundAlpha(float alpha) {
        // Sets the alpha of the whole window: 0.7 while the popup is up, 1 to restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }


    /**
     * The isRegistered guard keeps a return to this screen from registering twice; unregistering
     * waits until onDestroy, so events still arrive while the screen is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Removing the runnable stops polling, so no order queries start after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mRunnable);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Fast repeat taps are ignored; each accepted tap creates a new server order.
     */
    @OnClick(R.id.text_submitorder)
    public void onViewClicked() {
        if (AppUtils.isFastClick()) {
            return;
        }
        appUnifiedorder();
    }
}
