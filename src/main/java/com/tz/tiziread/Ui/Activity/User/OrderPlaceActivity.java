/*
 * Runs the order-confirmation screen for one shop item passed in the intent under "info": it shows
 * the item's price and points, fills the recipient from the saved address, and lets the user pick
 * a province/city/district from an asset file. Confirming checks the inputs and the user's points,
 * then AddRecord creates the order; a free order finishes at once, and a paid one goes through
 * WeChat or Alipay depending on Type. WeChat payment is confirmed by polling the order status
 * every two seconds through mHandler2 and mRunnable. Alipay's result comes back from a worker
 * thread as an SDK_PAY_FLAG message. Both success paths open ExchangedSuccessActivity and finish
 * the activities held in Constants.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tz.tiziread.Bean.AddressBean;
import com.tz.tiziread.Bean.AppQueryOrderBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.FindUserLoginDaysBean;
import com.tz.tiziread.Bean.JsonBean;
import com.tz.tiziread.Bean.PayResult;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Bean.WeChatPayBean;
import com.tz.tiziread.Bean.shop.BookBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.PublicStatics;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.SoftKeyboardUtil;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;
import com.tz.tiziread.wxapi.WXPayUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Views are bound by ButterKnife in onCreate, and the server data arrives in asynchronous
 * callbacks that write the fields below.
 */
public class OrderPlaceActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.text_area)
    TextView textArea;
    @BindView(R.id.edt_place)
    EditText edtPlace;
    @BindView(R.id.img_book)
    ImageView imgBook;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.text_point)
    TextView textPoint;
    @BindView(R.id.wechatchoose)
    ImageView wechatchoose;
    @BindView(R.id.zhifuchoose)
    ImageView zhifuchoose;
    @BindView(R.id.text_comfirmpoint)
    TextView textComfirmpoint;
    @BindView(R.id.text_comfirmmoney)
    TextView textComfirmmoney;
    @BindView(R.id.text_comfirmorder)
    TextView textComfirmorder;
    @BindView(R.id.wechatpay)
    LinearLayout wechatpay;
    @BindView(R.id.zhifupay)
    LinearLayout zhifupay;
    @BindView(R.id.pay)
    LinearLayout pay;
    /**
     * Set to true only when a MSG_LOAD_SUCCESS message is handled; being static, it keeps its
     * value across instances of this activity.
     */
    private static boolean isLoaded = false;
    /**
     * Three parallel picker levels: options2Items.get(i) lists the cities of province i, and
     * options3Items.get(i).get(c) lists the districts of city c in that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * The item being ordered, read from the intent in initData; the price, points, id and image
     * all come from it.
     */
    private BookBean.DataBean dataBean;
    /**
     * Region text sent with the order; AddRecord appends "//" and the street detail to it, so it
     * stays null until an address is loaded or picked.
     */
    private String Place;
    /**
     * Server order id from AddRecord; the polling branch queries only while it is non-empty.
     */
    private String OrderId = "";
    /**
     * Cash price as text; the string "0" means no cash payment, so the payment section is hidden
     * and the order completes without paying.
     */
    private String Money = "0";
    /**
     * Points price of the item, shown in the confirm bar.
     */
    private int Jifen = 0;
    /**
     * The user's point balance; it stays 0 until getJifen succeeds, so any order that costs points
     * is refused with "not enough points" until the balance arrives.
     */
    private int Point = 0;
    /**
     * Main-thread handler for the payment results: what 1 carries the Alipay result map, and what
     * 2 is a WeChat polling tick.
     */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj is the Map that PayTask.payV2 returned in zhiFuPay's worker thread.
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success path: open the success screen, finish the earlier screens stored
                        // in Constants and clear them so they are not finished twice, then close
                        // this screen.
                        Intent intent = new Intent(OrderPlaceActivity.this, ExchangedSuccessActivity.class);
                        startActivity(intent);
                        if (Constants.activity != null) {
                            Constants.activity.finish();
                            Constants.activity = null;
                        }
                        if (Constants.activity2 != null) {
                            Constants.activity2.finish();
                            Constants.activity2 = null;
                        }
                        finish();
                    } else {
                        ToastUtil.show(OrderPlaceActivity.this, "支付失败");
                    }
                    break;
                // Tick from mRunnable; each tick starts one goOrderQuery request, and goOrderQuery
                // stops the ticks once the trade is reported paid.
                case 2:
                    // 轮询微信支付订单状态
                    if (!TextUtils.isEmpty(OrderId)) {
                        goOrderQuery();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handler for the region-data load messages; its what values are separate from mHandler2's, so
     * 2 here means load success rather than a poll.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread field stays null until the first load request, so repeated
                    // MSG_LOAD_DATA messages start the parse at most once.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        Toast.makeText(OrderPlaceActivity.this, "正在解析数据", Toast.LENGTH_SHORT).show();
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                // Once the data is parsed, the keyboard is hidden so it does not cover the picker
                // that opens next.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    SoftKeyboardUtil.hideSoftKeyboard(OrderPlaceActivity.this);
                    showPickerView();
                    break;

                case MSG_LOAD_FAILED:
                    Toast.makeText(OrderPlaceActivity.this, "解析失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    private Thread thread;
    /**
     * Message code for the Alipay result; it must differ from the polling code 2 that mHandler2
     * also handles.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Payment method: 1 is WeChat (the default, matching the initial selection) and 2 is Alipay;
     * it is also sent to the server as the pay type.
     */
    private int Type = 1;
    /**
     * Polling loop: each run posts a what 2 message and reschedules itself two seconds later, so
     * it repeats until removeCallbacks(mRunnable) is called.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 2;
            mHandler2.sendMessage(msg);
            // Rescheduling inside run() keeps the loop going; removing mRunnable cancels only the
            // next pending run.
            mHandler2.postDelayed(this, 2000);
        }
    };
    private IWXAPI api;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_orderplace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The WeChat API handle is used at confirm time to check that the WeChat app is installed
        // before a WeChat payment.
        api = WXAPIFactory.createWXAPI(this, Constants.APPID, true);
    }

    @Override
    protected void initData() {
        super.initData();
        // Expects a serialized BookBean.DataBean under "info"; the lines after it dereference it
        // directly.
        dataBean = (BookBean.DataBean) getIntent().getSerializableExtra("info");
        GlideUtils.load(this, "https://media-bucket.example/" + dataBean.getImgUrl(), imgBook);
        textContent.setText(dataBean.getGoodName());
        String str = "";
        // A null, empty or "0" real price counts as free. Example: price "29.9" with 100 points
        // gives "29.9元+100积分", Money "29.9" and Jifen 100, while price "0" with 100 points gives
        // "100积分" and Money "0".
        if (dataBean.getGoodRealPrice() != null && !"".equals(dataBean.getGoodRealPrice()) && !"0".equals(dataBean.getGoodRealPrice())) {
            str = dataBean.getGoodRealPrice() + "元";
            Money = dataBean.getGoodRealPrice();
        } else {
            Money = "0";
        }
        // The "+" is added only when a cash part already exists, so a points-only item has no
        // leading separator.
        if (dataBean.getIntegralNum() != 0) {
            if (!"".equals(str)) {
                str = str + "+";
            }
            str = str + dataBean.getIntegralNum() + "积分";
            Jifen = dataBean.getIntegralNum();
        } else {
            Jifen = 0;
        }
        textPoint.setText(str);
        textComfirmpoint.setText(String.valueOf(Jifen));
        textComfirmmoney.setText(Money);
        // The WeChat/Alipay chooser is shown only when there is cash to pay.
        if ("0".equals(Money)) {
            pay.setVisibility(View.GONE);
        } else {
            pay.setVisibility(View.VISIBLE);
        }
        // Parses the region asset synchronously on the main thread, so the picker lists are ready
        // before the area field can be tapped.
        initJsonData();
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("订单确认");
        // Both requests are asynchronous, so Point and the prefilled address may arrive after the
        // screen is shown.
        getJifen();
        getAddress();
    }

    private void getAddress() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://edu-service.example:8080").queryInformation(SPUtils.getData(this, Constants.USERID)),
                new Callback<AddressBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        LogUtils.d(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(AddressBean data) {
                        LogUtils.d(new Gson().toJson(data));
                        // Only the first saved address is used to prefill the form.
                        if (data.getData() != null && !data.getData().isEmpty()) {
                            edtName.setText(data.getData().get(0).getName());
                            edtPhone.setText(data.getData().get(0).getPhone());
                            // Saved addresses use "//" between region parts and the street detail,
                            // the same format AddRecord sends. Example: "P//C//D//No. 5" fills the
                            // area field with "PCD" and the detail field with "No. 5".
                            String[] strs = data.getData().get(0).getAddress().split("//");
                            // With four parts or fewer than four, the region and detail are left
                            // empty for the user to fill.
                            if (strs.length > 3) {
                                Place = strs[0] + strs[1] + strs[2];
                                textArea.setText(Place);
                                edtPlace.setText(strs[3]);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.text_area, R.id.text_comfirmorder, R.id.wechatpay, R.id.zhifupay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_area:
                SoftKeyboardUtil.hideSoftKeyboard(this);
                showPickerView();
                break;
            case R.id.text_comfirmorder:
                // Checks run in order: name, phone present, phone format, region chosen, street
                // detail, enough points; the first failure shows its toast and stops.
                if (!TextUtils.isEmpty(edtName.getText().toString())) {
                    if (!TextUtils.isEmpty(edtPhone.getText().toString())) {
                        if (PublicStatics.isMobileNO(edtPhone.getText().toString())) {
                            if (!TextUtils.isEmpty(textArea.getText().toString())) {
                                if (!TextUtils.isEmpty(edtPlace.getText().toString())) {
                                    // Example: a balance of 120 and an item costing 100 points
                                    // passes, because 120 - 100 = 20 is not negative.
                                    if (Point - dataBean.getIntegralNum() >= 0) {
                                        // The WeChat-installed check applies only to paid orders
                                        // with WeChat chosen; free orders and Alipay skip it.
                                        if (Type == 1 && !"0".equals(Money)) {
                                            if (!api.isWXAppInstalled()) {
                                                UIUtils.showToast("您还未安装微信客户端");
                                                return;
                                            }
                                        }
                                        // Creates the order on the server; the payment step is
                                        // chosen in its success callback.
                                        AddRecord();
                                    } else {
                                        ToastUtil.show(this, "您的积分不够");
                                    }
                                } else {
                                    ToastUtil.show(this, "请填写详细地址");
                                }
                            } else {
                                ToastUtil.show(this, "请选择地址");
                            }
                        } else {
                            ToastUtil.show(this, "手机号格式错误");
                        }
                    } else {
                        ToastUtil.show(this, "请填写手机号");
                    }
                } else {
                    ToastUtil.show(this, "请填写姓名");
                }

                break;
            case R.id.wechatpay:
                Type = 1;
                wechatchoose.setImageResource(R.mipmap.xuanze);
                zhifuchoose.setImageResource(R.mipmap.xuanzeno);
                break;
            case R.id.zhifupay:
                Type = 2;
                zhifuchoose.setImageResource(R.mipmap.xuanze);
                wechatchoose.setImageResource(R.mipmap.xuanzeno);
                break;
            default:
                break;
        }
    }

    private void getJifen() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://edu-service.example:8080").queryTotalNum(SPUtils.getData(OrderPlaceActivity.this, Constants.USERID)),
                new Callback<FindUserLoginDaysBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        LogUtils.d(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(FindUserLoginDaysBean data) {
                        LogUtils.d(new Gson().toJson(data));
                        // The balance is updated only on code 200; otherwise Point keeps its
                        // previous value.
                        if (data.getCode() == 200) {
                            Point = data.getData();
                        }
                    }
                }
        );
    }

    private void AddRecord() {
        // The address goes out as Place plus "//" plus the street detail, and the item id is
        // turned into a string.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://edu-service.example:8080").addRecordOrder(Place + "//" + edtPlace.getText().toString(),
                dataBean.getId() + "", edtName.getText().toString(), edtPhone.getText().toString(), SPUtils.getData(OrderPlaceActivity.this, Constants.USERID)),
                new Callback<TextBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        LogUtils.d(ex.getMessage());
                        ToastUtil.show(OrderPlaceActivity.this, "支付失败");
                    }

                    @Override
                    public void onSuccess(TextBean data) {
                        LogUtils.d(new Gson().toJson(data));
                        if (data.getCode() == 200) {
                            // A free order is complete once it is recorded, so it goes straight to
                            // the success screen with no payment call.
                            if ("0".equals(Money)) {
                                Intent intent = new Intent(OrderPlaceActivity.this, ExchangedSuccessActivity.class);
                                startActivity(intent);
                                if (Constants.activity != null) {
                                    Constants.activity.finish();
                                    Constants.activity = null;
                                }
                                if (Constants.activity2 != null) {
                                    Constants.activity2.finish();
                                    Constants.activity2 = null;
                                }
                                finish();
                            } else {
                                // The returned order id is stored for the payment request and the
                                // status polling that follow.
                                OrderId = data.getData();
                                if (Type == 1) {
                                    weChatPay();
                                } else {
                                    zhiFuPay();
                                }
                            }
                        } else {
                            ToastUtil.show(OrderPlaceActivity.this, "支付失败");
                        }
                    }
                });
    }

    private void weChatPay() {
        // Polling starts one second ahead of the prepay request, so it runs while the user is in
        // WeChat; every failure branch below removes it again.
        mHandler2.postDelayed(mRunnable, 1000);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://edu-service.example:8080").outTradeNoPay(OrderId, String.valueOf(Type)),
                new Callback<WeChatPayBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        LogUtils.d(ex.getMessage());
                        // Without this removal the loop would keep querying an order that was
                        // never paid.
                        mHandler2.removeCallbacks(mRunnable);
                        ToastUtil.show(OrderPlaceActivity.this, "支付失败");
                    }

                    @Override
                    public void onSuccess(WeChatPayBean data) {
                        LogUtils.d(new Gson().toJson(data));
                        if (data.getCode() == 200) {
                            LogUtils.d(new Gson().toJson(data));
                            WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                            builder.setAppId(data.getData().getAppid());
                            builder.setNonceStr(data.getData().getNoncestr());
                            // The package value is the fixed string the WeChat SDK expects for app
                            // payments; the other fields come from the server's signed prepay
                            // data.
                            builder.setPackageValue("Sign=WXPay");
                            builder.setPartnerId(data.getData().getPartnerid());
                            builder.setSign(data.getData().getSign());
                            builder.setTimeStamp(data.getData().getTimestamp());
                            builder.setPrepayId(data.getData().getPrepayid());
                            WXPayUtils wxPay = new WXPayUtils(builder);
                            // Hands off to the WeChat app; the outcome comes back either through
                            // the polling loop or as an EventBus message to onReceiveMsg.
                            wxPay.toWXPayNotSign(OrderPlaceActivity.this);
                        } else {
                            mHandler2.removeCallbacks(mRunnable);
                            ToastUtil.show(OrderPlaceActivity.this, "支付失败");
                        }
                    }
                });
    }

    private void zhiFuPay() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://edu-service.example:8080").outTradeNoPay2(OrderId, String.valueOf(Type)),
                new Callback<TextBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        LogUtils.d(ex.getMessage());
                        ToastUtil.show(OrderPlaceActivity.this, "支付失败");
                    }

                    @Override
                    public void onSuccess(TextBean data) {
                        LogUtils.d(new Gson().toJson(data));
                        if (data.getCode() == 200) {
                            final String orderInfo = data.getData();

                            // PayTask.payV2 blocks until the user finishes in Alipay, so it runs
                            // on a new thread and posts its result map to mHandler2 on the main
                            // thread.
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(OrderPlaceActivity.this);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    // The result is handled by the SDK_PAY_FLAG branch, which
                                    // checks the status code.
                                    mHandler2.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            ToastUtil.show(OrderPlaceActivity.this, "支付失败");
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        // Only online-pay events matter here; a non-success result stops polling and shows a
        // failure, while a success leaves the polling running so goOrderQuery confirms the
        // payment.
        if (message.getType().equals(Constants.EVENT_ONLINE_PAY)) {
            Bundle bundle = new Bundle();
            bundle.putString("orderState", message.getMessage());
            if (!message.getMessage().equals(Constants.EVENT_SUCCESS)) {
                mHandler2.removeCallbacks(mRunnable);
                ToastUtil.show(OrderPlaceActivity.this, "支付失败");
            }
        }
    }


    private void showPickerView() {// 弹出选择器（省市区三级联动）
        OptionsPickerView pvOptions = new OptionsPickerBuilder(OrderPlaceActivity.this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";

                String opt2tx = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(option2) : "";

                // The size check on options2Items also guards options3Items, since both lists are
                // filled together in initJsonData.
                String opt3tx = options2Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ? options3Items.get(options1).get(option2).get(options3) : "";

                String tx = opt1tx + opt2tx + opt3tx;
                // The display text joins the parts with nothing in between, while Place keeps "//"
                // between them, so AddRecord sends "province//city//district//detail", the format
                // that getAddress splits.
                Place = opt1tx + "//" + opt2tx + "//" + opt3tx;
                textArea.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The three lists must have matching shapes at each index for the linked wheels to line
        // up.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据

        String JsonData = getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过IPickerViewData获取getPickerViewText方法显示出来。
         */
        options1Items = jsonBean;

        // Each province adds exactly one city list and one district list, keeping the indexes of
        // the three levels aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Example: a province with two cities adds ["C1","C2"] to options2Items and
            // [[districts of C1],[districts of C2]] to options3Items.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // The districts are copied into a new list, so the picker holds its own lists
                // rather than the bean's.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses the asset text as a JSON array and maps each element to a JsonBean with Gson.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // On a parse error, the elements converted so far are still returned, and a failure
            // message makes mHandler show a toast.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending load messages so the handler does not act on a finished activity.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Stops the payment polling so no order query runs after the screen is gone.
        mHandler2.removeCallbacks(mRunnable);
        // Pairs with the registration in onStart, so the bus does not keep delivering to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            // Reads the asset with the platform default charset, joining lines without separators,
            // which keeps JSON valid.
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // On an IOException this returns whatever was read, and parseData then reports the
        // failure.
        return stringBuilder.toString();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again after the activity was
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * One status check for the WeChat order; it runs on each polling tick.
     */
    private void goOrderQuery() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://edu-service.example:8080").APPorderquery(OrderId),
                new Callback<AppQueryOrderBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        LogUtils.d(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(AppQueryOrderBean data) {
                        LogUtils.d(new Gson().toJson(data));
                        // Only "SUCCESS" ends polling; any other state does nothing and lets the
                        // next tick query again.
                        if (data.getTrade_state().equals("SUCCESS")) {
                            //支付成功
                            mHandler2.removeCallbacks(mRunnable);
                            Intent intent = new Intent(OrderPlaceActivity.this, ExchangedSuccessActivity.class);
                            startActivity(intent);
                            if (Constants.activity != null) {
                                Constants.activity.finish();
                                Constants.activity = null;
                            }
                            if (Constants.activity2 != null) {
                                Constants.activity2.finish();
                                Constants.activity2 = null;
                            }
                            finish();
                        }
                    }
                }
        );
    }
}
