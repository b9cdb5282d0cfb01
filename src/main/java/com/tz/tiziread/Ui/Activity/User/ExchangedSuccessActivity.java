/*
 * Shows the confirmation screen after a points exchange and offers two ways out of it. initView
 * sets up the toolbar with its listener and status-bar padding, and writes the fixed title. Each
 * of the two buttons opens another screen and closes this one. Clicks reach onViewClicked through
 * the view binding that onCreate attaches with ButterKnife.bind.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class ExchangedSuccessActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_record)
    Button btnRecord;
    @BindView(R.id.btn_gomain)
    Button btnGomain;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_exchangedsuccess;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this,toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("兑换成功");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btn_gomain, R.id.btn_record})
    public void onViewClicked(View view) {
        // Drops a click that comes too soon after the previous one, so a double tap cannot start
        // two screens.
        if (AppUtils.isFastClick()){
            return;
        }
        Intent intent=new Intent();
        // Both branches call finish after starting the next screen, so Back from there does not
        // return to this success page.
        switch (view.getId()) {
            case R.id.btn_gomain:
                intent.setClass(this,PointActivity2.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_record:
                intent.setClass(this, ExchangeListActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
