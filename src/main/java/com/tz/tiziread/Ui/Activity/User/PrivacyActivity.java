/*
 * Screen with a titled toolbar and two text links, text_xieyi and text_xieyi2. Both links open
 * Xieyi2Activity and differ only in the "TYPE" extra. ButterKnife.bind in onCreate sets the
 * toolbar fields and routes both link clicks to onViewClicked.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.UIUtils;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("隐私政策");
    }

    @OnClick({R.id.text_xieyi, R.id.text_xieyi2})
    public void onViewClicked(View view) {
        // The click is ignored when AppUtils.isFastClick() returns true.
        if (AppUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, Xieyi2Activity.class);
        // text_xieyi sends "XIEYI". The only other bound view is text_xieyi2, so that link sends
        // "YINSI".
        intent.putExtra("TYPE", view.getId() == R.id.text_xieyi ? "XIEYI" : "YINSI");
        startActivity(intent);
    }
}
