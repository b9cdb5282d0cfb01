/*
 * Shows contact details. initData fetches the same about-detail endpoint as the about screen and
 * copies its phone and email into two labels. Tapping the phone label opens the dialer with that
 * number. The click handler reads the number back from the label, so what is dialed is whatever
 * the label currently shows.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.TextBean2;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;

public class CallUsActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_email)
    TextView textEmail;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_callus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").aboutqueryDetail(), new Callback<TextBean2>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(TextBean2 bean) {
                LogUtils.d(new Gson().toJson(bean));
                // A non-200 reply or missing data leaves both labels as the layout set them;
                // failures are only logged.
                if (bean.getCode() == 200 && bean.getData() != null) {
                    textPhone.setText(bean.getData().getPhone());
                    textEmail.setText(bean.getData().getEmail());
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("联系我们");
    }

    @OnClick(R.id.text_phone)
    public void onViewClicked(View view) {
        String phone = textPhone.getText().toString();
        // An empty label is skipped. ACTION_DIAL only opens the dialer with the number filled in
        // and places no call, so no call permission is needed.
        if (!TextUtils.isEmpty(phone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }
}
