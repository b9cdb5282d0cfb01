/*
 * Shows a web page in a WebView and picks the page from the "TYPE" extra. "XIEYI" loads
 * Constants.XIEYI under a service-agreement title, and "VIP" loads Constants.VIP. Any other
 * non-empty value loads Constants.YINSI under a privacy-statement title. A missing or empty extra
 * also loads Constants.YINSI but leaves the toolbar title unset. The chosen address passes through
 * RetrofitUtils.redirect before loading.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

public class Xieyi2Activity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Holds the address chosen in initView; initWebview receives it as a parameter with the same
     * name.
     */
    private String url;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_xieyi;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this,toolbar);
        // TextUtils.isEmpty covers both null and "", so the equals calls below never run on null.
        if (!TextUtils.isEmpty(intent.getStringExtra("TYPE"))) {
            if(intent.getStringExtra("TYPE").equals("XIEYI")){
                toolbarTitle.setText("用户服务协议");
                url = Constants.XIEYI;
            }else if(intent.getStringExtra("TYPE").equals("VIP")){
                toolbarTitle.setText("梯子约读");
                url = Constants.VIP;
            }else{
                toolbarTitle.setText("用户隐私声明");
                url = Constants.YINSI;
            }
        } else {
            // Only this branch leaves toolbarTitle as the layout set it.
            url = Constants.YINSI;
        }
        initWebview(url);

    }

    private void initWebview(String url) {
        // JavaScript is switched on before loadUrl, so the first page load already runs its
        // scripts.
        webview.getSettings().setJavaScriptEnabled(true);//支持js
        webview.loadUrl(RetrofitUtils.redirect(url));
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app; onPageFinished does nothing.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
    }
}
