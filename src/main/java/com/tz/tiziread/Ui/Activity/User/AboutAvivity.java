/*
 * Shows the about screen. The toolbar gets a back listener and a fixed title, and the version
 * label shows "V" plus the installed version name. The body text is filled from a server request.
 * ButterKnife binds the views in onCreate. initData sends the request, and its callback writes
 * into textContent, so that field must be bound before the response arrives.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.TextBean2;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;

public class AboutAvivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_version)
    TextView textVersion;
    @BindView(R.id.text_content)
    TextView textContent;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Failures are only logged, so on a network error the content view keeps whatever the
        // layout gave it.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").aboutqueryDetail(), new Callback<TextBean2>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(TextBean2 bean) {
                LogUtils.d(new Gson().toJson(bean));
                // All three checks must pass before anything is shown. A non-200 code or missing
                // content leaves the view unchanged. The content is parsed as HTML, so its tags
                // become styled text rather than literal markup.
                if (bean.getCode() == 200 && bean.getData() != null && bean.getData().getContent() != null) {
                    textContent.setText(Html.fromHtml(bean.getData().getContent()));
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("关于我们");
        textVersion.setText("V" + AppUtils.getAppVersionName(this, getPackageName()));
    }
}
