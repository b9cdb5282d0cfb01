/*
 * Shows one exchangeable book and starts its exchange. initData reads the book id from the
 * launching intent and fetches the item; setView then fills the title, prices and cover;
 * getRichText fetches the detail HTML that initWebview wraps and loads. Tapping exchange first
 * asks the server whether this device still holds the login. If it does not, stored data is
 * cleared and the login screen opens for result; a matching result saves audio progress, clears
 * storage again and restarts MainActivity in a fresh task. From onCreate to onDestroy the activity
 * is published in Constants.activity.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.AudioMessage;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Bean.shop.BookBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Home.ImageViewPageActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_book)
    ImageView imgBook;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.text_yuan)
    TextView textYuan;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.text_jifen)
    TextView textJifen;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.btn_exchange)
    LinearLayout btnExchange;

    /**
     * Id read from the "info" extra; it is the only input to the item request.
     */
    private int bookId;
    /**
     * Null until the item request succeeds; both click paths check it before use.
     */
    private BookBean.DataBean dataBean;
    /**
     * Image list handed to ImageViewPageActivity; each run of setView appends the cover URL.
     */
    private List<String> mUrls = new ArrayList<>();
    private String newsRichText;
    //加载网页样式第一部分
    private String htmlPart1 = "<!DOCTYPE HTML html>\n" +
            "<head><meta charset=\"utf-8\"/>\n" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
            "</head>\n" +
            "<body>\n" +
            "<style> \n" +
            "img{width:100%!important;height:auto!important}\n" +
            " </style>";
    //加载网页样式第二部分
    private String htmlPart2 = "</body></html>";
    /**
     * Set in initView and read in onActivityResult for the current audio state.
     */
    private Application application;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goodsdetail;
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra gives id 0, which is still sent to the server.
        bookId = getIntent().getIntExtra("info",0);

        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                        .findById(bookId), new Callback<BookBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BookBean bookBean) {
                        LogUtils.d(new Gson().toJson(bookBean));
                        // getData may return null, in which case setView does nothing and the page
                        // stays empty.
                        dataBean=bookBean.getData();
                        setView();
                    }
                });
    }

    private void setView() {
        if (dataBean!=null){
            toolbarTitle.setText("商品详情");
            textTitle.setText("【积分换书】"+dataBean.getGoodName());
            textContent.setText(dataBean.getGoodIntroduce());

            // All four price views start hidden, so each load shows only the parts this item has.
            yuan.setVisibility(View.GONE);
            textYuan.setVisibility(View.GONE);
            jifen.setVisibility(View.GONE);
            textJifen.setVisibility(View.GONE);
            // The cash part shows only for a non-empty value other than "0". For example, real
            // price "12" with 300 points shows 12, then "元+", then 300; real price "0" with 300
            // points shows only the points; both zero leave the row blank.
            if (dataBean.getGoodRealPrice()!=null&&!"".equals(dataBean.getGoodRealPrice())&&!"0".equals(dataBean.getGoodRealPrice())){
                yuan.setVisibility(View.VISIBLE);
                textYuan.setVisibility(View.VISIBLE);
                yuan.setText(dataBean.getGoodRealPrice());
                textYuan.setText("元");
            }
            if (dataBean.getIntegralNum()!=0){
                // This depends on the cash views having been made visible just above, so the two
                // blocks must keep their order.
                if (yuan.getVisibility()== View.VISIBLE){
                    textYuan.setText("元+");
                }
                jifen.setVisibility(View.VISIBLE);
                textJifen.setVisibility(View.VISIBLE);
                jifen.setText(String.valueOf(dataBean.getIntegralNum()));
            }
            // Strikes through the list price so it reads as the price being replaced by the
            // exchange price.
            textPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            textPrice.setText(dataBean.getGoodPrice()+"元");
            GlideUtils.load(this, "https://images.example/"+dataBean.getImgUrl(),imgBook);
            // Built the same way as the string in the image click's indexOf; the two must match
            // for the position lookup to work.
            mUrls.add("https://images.example/"+dataBean.getImgUrl());
            // The detail request is chained after the item request, so the HTML never loads before
            // the item data.
            getRichText(dataBean.getGoodDetailUrl());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        application = (Application) getApplication();
        UIUtils.toolBarListener(this,toolbar);
        ImmersionBar.setTitleBar(this,toolbar);
    }

    //获取富文本内容
    private void getRichText(String url) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                .getRichText(url), new Callback<TextBean>() {


            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(TextBean textBean) {
                LogUtils.d(new Gson().toJson(textBean));
                newsRichText=textBean.getData();
                initWebview(newsRichText);
            }
        });
    }

    private void initWebview(String richText) {
        // htmlPart1 opens the document with a viewport tag and a rule forcing images to full width
        // with automatic height, and htmlPart2 closes it, so the server's fragment renders scaled
        // to the screen.
        String htmlData = htmlPart1 + richText + htmlPart2;
        // No base URL is passed below, so images in the fragment need absolute addresses.
        webview.getSettings().setJavaScriptEnabled(true);
        //使用本方法加载HTML（适合图文）
        webview.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        //Set监听
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Publishes this screen in a shared static slot, which onDestroy clears again.
        Constants.activity=this;

    }


    @OnClick({R.id.btn_exchange, R.id.img_book})
    public void onViewClicked(View view) {
        if (AppUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_exchange:

            // The device id and the stored user id let the server tell whether another device has
            // taken over this account.
            String androidID= Settings.System.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

                RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                        .queryStatus(androidID, SPUtils.getData(this, Constants.USERID)), new Callback<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {

                        // Gson turns a bare JSON number into a Double when the target type is
                        // Object, so a response of 0 serializes back as "0.0"; that value selects
                        // the signed-out branch.
                        if (new Gson().toJson(o).equals("0.0")){
                            ToastUtil.show(GoodsDetailActivity.this,"已有设备登录该账号请重新登录");
                            SPUtils.clear(GoodsDetailActivity.this);
                            // The broadcast and the EventBus message carry the same action string,
                            // so both broadcast receivers and bus subscribers are told.
                            Intent intent = new Intent("com.tiziread.null.music");
                            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            sendBroadcast(intent);

                            EventMessage eventMessage = new EventMessage("com.tiziread.null.music");
                            EventBus.getDefault().post(eventMessage);

                            // Set after clear, since clear would otherwise erase it.
                            SPUtils.setData(GoodsDetailActivity.this,"isfirst","yes");
                            Intent intent1 = new Intent();
                            intent1.setClass(GoodsDetailActivity.this, LoginActivity.class);
                            // Request code 1 pairs with the check in onActivityResult.
                            startActivityForResult(intent1, 1);

                        }else {

                            // Checked inside the callback because the item request may not have
                            // finished when the button is tapped.
                            if (dataBean==null){
                                return;
                            }
                            if (dataBean.getStockNum()>0){
                                Intent intent = new Intent();
                                intent.setClass(GoodsDetailActivity.this, OrderPlaceActivity.class);
                                intent.putExtra("info", dataBean);
                                startActivity(intent);
                            }else {
                                ToastUtil.show(GoodsDetailActivity.this,"库存不足");
                            }
                        }
                    }
                });

                break;
            case R.id.img_book:
                if (dataBean==null){
                    break;
                }
                Intent intent=new Intent();
                intent.setClass(this,ImageViewPageActivity.class);
                // Position is the first index of the cover URL in mUrls; after a single setView
                // run that is 0.
                intent.putExtra("position",mUrls.indexOf("https://images.example/" + dataBean.getImgUrl()));
                // The cast holds because mUrls is created as an ArrayList.
                intent.putStringArrayListExtra("mImageUrls", (ArrayList<String>) mUrls);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constants.activity=null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 started above, when answered with result code 1, triggers the reset
        // below.
        if (requestCode == 1 && resultCode == 1) {
            AudioMessage msg = application.getAudioMessage();
            if (msg != null && msg.getAudioInfo() != null) {
                // isISEC picks which relation call records the audio; both are given the play
                // progress divided by 1000, as a string.
                if (!application.isISEC()) {
                    addRelation(msg.getAudioInfo().getUUID(), msg.getPlayProgress() / 1000 + "", msg.getAudioInfo().getAudiostate());

                } else {
                    addExcellentCourseRelation(msg.getAudioInfo().getUUID(), msg.getAudioInfo().getCourseid(), (int) msg.getPlayProgress() / 1000 + "", SPUtils.getData(this, Constants.USERID));


                }
            }

            // The same clear-then-set order as in the click handler, so "isfirst" survives the
            // wipe.
            SPUtils.clear(this);
            SPUtils.setData(this,"isfirst","yes");

            Intent intent = new Intent("com.tiziread.null.music");
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            sendBroadcast(intent);

            EventMessage eventMessage = new EventMessage("com.tiziread.null.music");
            EventBus.getDefault().post(eventMessage);

            Intent intent2 = new Intent();
            intent2.setClass(GoodsDetailActivity.this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included, and
            // starts MainActivity alone; the extra passes Constants.MineFragment under
            // Constants.FromWhere.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent2.putExtra(Constants.FromWhere, Constants.MineFragment);
            startActivity(intent2);


        }
    }


}
