/*
 * Shows the activity_xieyi layout with a fixed toolbar title and back handling from
 * UIUtils.toolBarListener. Unlike Xieyi2Activity, it binds no WebView and loads no page.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.UIUtils;

public class XieyiActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected int setLayoutId() {
        // Same layout as Xieyi2Activity, but this class binds only the toolbar views, so the
        // layout's WebView stays empty.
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
        UIUtils.toolBarListener(this,toolbar);
        ImmersionBar.setTitleBar(this,toolbar);
        toolbarTitle.setText("用户协议");

    }
}
