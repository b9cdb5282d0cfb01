/*
 * Shows an introduction page built from one list request: items of type "1" and "2" each fetch
 * rich-text HTML for the top and bottom web views, and items of type "3" become banner images.
 * getData opens the progress dialog and stores the list in bankMeetingListBean. The dialog is then
 * closed and setView run in one of two ways: at once when no type "1" item exists, or after a type
 * "1" text has loaded or failed. The button opens BankAppointmentReadingActivity.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.ImageNetAdapter;
import com.tz.tiziread.Bean.BankMeetingListBean;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class BankReadMeetingActivity extends BaseActivity {
    /**
     * Holds the latest rich-text response; each getRichText success overwrites it before passing
     * it to a web view.
     */
    String newsRichText;
    @BindView(R.id.btn_yuyue)
    Button btnYuyue;
    @BindView(R.id.webview_top)
    WebView webviewTop;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.webview_bottom)
    WebView webviewBottom;
    /**
     * List kept from the last successful fetch so the later rich-text callbacks can build the
     * banner from it.
     */
    BankMeetingListBean bankMeetingListBean;

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    private void getData() {
        // The dialog opened here is closed on error, on a null data list, at once when no top text
        // is requested, or by the top text callbacks.
        showProgressDialog();
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").bankBookClublist(), new Callback<BankMeetingListBean>() {

            @Override
            public void onError(Throwable e) {
                dissmissProgressDialog();
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(BankMeetingListBean bankMeetingListBean) {
                LogUtils.d(new Gson().toJson(bankMeetingListBean));
                // A null data list only closes the dialog; the banner and both web views stay
                // empty.
                if (bankMeetingListBean.getData() != null){
                    BankReadMeetingActivity.this.bankMeetingListBean = bankMeetingListBean;
                    // Records whether any type "1" item was seen; if so, closing the dialog and
                    // setView wait for that text's callback.
                    boolean hasTop = false;
                    for (int i=0;i<bankMeetingListBean.getData().size();i++){
                        // Each matching item starts its own request, so with two type "1" items
                        // setView can run once per loaded text; equals is called on the type
                        // itself, so a null type throws here.
                        if (bankMeetingListBean.getData().get(i).getBankImageType().equals("1")){
                            //上半部分的图文介绍
                            hasTop = true;
                            getRichText(bankMeetingListBean.getData().get(i).getBankImage(),1);
                        }else if (bankMeetingListBean.getData().get(i).getBankImageType().equals("2")){
                            //下半部分的图文介绍
                            getRichText(bankMeetingListBean.getData().get(i).getBankImage(),2);
                        }
                    }
                    // No top text: the banner is built now and the dialog closed, while any bottom
                    // text keeps loading on its own.
                    if (!hasTop){
                        dissmissProgressDialog();
                        setView(bankMeetingListBean);
                    }
                }else {
                    dissmissProgressDialog();
                }
            }
        });
    }

    /**
     * Keeps type "3" items in list order for the banner adapter; for example, types [1,3,2,3] give
     * a two-page banner.
     */
    private void setView(BankMeetingListBean bean) {

        List<BankMeetingListBean.DataBean> stringList = new ArrayList<>();
        for (int i=0;i<bean.getData().size();i++){
            if (bean.getData().get(i).getBankImageType().equals("3")){
                stringList.add(bean.getData().get(i));
            }
        }
        List<String> List = new ArrayList<>();
        for (int i=0;i<stringList.size();i++){
            List.add(stringList.get(i).getBankImage());
        }
        // banner can be null after the bindings are cleared, in which case the banner setup is
        // skipped.
        if (banner != null){
            banner.setAdapter(new ImageNetAdapter(stringList));
            banner.setIndicator(new RectangleIndicator(this));
            banner.setIndicatorSpace((int) BannerUtils.dp2px(4));
            banner.setIndicatorRadius(0);
        }


    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(BankReadMeetingActivity.this, toolbar);
        toolbarTitle.setText("银行读书会");
    }

    /**
     * position picks the target: 1 loads into the top web view and ends the loading flow, any
     * other value loads into the bottom one.
     */
    private void getRichText(String url,int position) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").getRichText(url), new Callback<TextBean>() {

            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // Only a failed top text finishes the loading flow; a failed bottom text is just
                // logged.
                if (position == 1){
                    dissmissProgressDialog();
                    setView(bankMeetingListBean);
                }
            }

            @Override
            public void onSuccess(TextBean textBean) {
                LogUtils.d(new Gson().toJson(textBean));
                newsRichText = textBean.getData();
                if (position == 1){
                    initWebview(newsRichText);
                }else {
                    initWebview2(newsRichText);
                }
            }
        });
    }

    /**
     * Wraps the fragment in a minimal HTML page whose style forces every img to full width with
     * proportional height, so wide pictures fit the view.
     */
    private void initWebview(String content) {


        String content2 = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                "img{width:100%!important;height:auto!important}\n" +
                " </style>";
        content2 += content + "</body></html>";

        WebSettings webSettings = webviewTop.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // With a null base URL the markup is loaded as a standalone page with no origin to resolve
        // relative links against.
        webviewTop.loadDataWithBaseURL(null, content2, "text/html", "UTF-8", null);
        webviewTop.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dissmissProgressDialog();
                setView(bankMeetingListBean);
            }
        });
    }
    /**
     * Same wrapping as initWebview but for the bottom view; its finish callback does nothing, so
     * the bottom text never affects the dialog or the banner.
     */
    private void initWebview2(String content) {

        //缩放图片到合适大小
        String content2 = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                "img{width:100%!important;height:auto!important}\n" +
                " </style>";
        content2 += content + "</body></html>";
        WebSettings webSettings = webviewBottom.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webviewBottom.loadDataWithBaseURL(null, content2, "text/html", "UTF-8", null);
        webviewBottom.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {


            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bannkreadmeet;
    }

    @OnClick(R.id.btn_yuyue)
    public void onViewClicked() {
        // Returns early when AppUtils.isFastClick reports a rapid repeat tap, so one tap opens one
        // appointment screen.
        if (AppUtils.isFastClick()) return;
        Intent intent = new Intent();
        intent.setClass(this,BankAppointmentReadingActivity.class);
        startActivity(intent);
    }
}
