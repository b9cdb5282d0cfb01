/*
 * Shows a registration screen built from the activity_login layout, with a phone number field, a
 * login button, and WeChat and Alipay icons, and titles its toolbar "注册".
 */
package com.tz.tiziread.Ui.Activity.User;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.UIUtils;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_phonenumber)
    EditText edtPhonenumber;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.img_ali)
    ImageView img_ali;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views right after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Attaches the toolbar listener, and ImmersionBar pads the toolbar below the status bar
        // before the title is set.
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("注册");

    }

    @OnClick({R.id.btn_login, R.id.img_wechat, R.id.img_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                break;
            case R.id.img_wechat:
                break;
            case R.id.img_ali:
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        // Returns the activity_login layout for BaseActivity to inflate.
        return R.layout.activity_login;
    }
}
