/*
 * Account screen that shows the user's balance and links to a transaction-record list and a
 * recharge screen. initView sets up the toolbar and its two labels. onResume calls getData each
 * time the activity comes to the front, so the balance is fetched again after returning from
 * RechargeActivity or PayListActivity. onViewClicked routes the two bound clicks to their
 * activities.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.MyAccountBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

/**
 * 我的账户
 */
public class MyAccountActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("我的账户");
        rightTv.setText("交易记录");
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // The request uses the user id stored through SPUtils under Constants.USERID and passes 1
        // and 20 as the remaining arguments; the result reaches the Callback below.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                .getAccounts(SPUtils.getData(this, Constants.USERID), 1, 20), new Callback<MyAccountBean>() {
            @Override
            public void onError(Throwable e) {
                // Failures are only logged, so textMoney keeps whatever it showed before.
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(MyAccountBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // The balance is written only when the code is 200 and data is non-null. Otherwise
                // the previous text stays. Appending an empty string turns whatever getSum returns
                // into its String form, so 12.5 becomes "12.5".
                if (bean.getCode() == 200 && bean.getData() != null) {
                    textMoney.setText(bean.getData().getSum() + "");
                }
            }
        });
    }

    @OnClick({R.id.right_tv, R.id.btn_recharge})
    public void onViewClicked(View view) {
        // The click is ignored when AppUtils.isFastClick() returns true.
        if (AppUtils.isFastClick()) return;
        Intent intent = new Intent();
        // One Intent is reused and its target class is chosen by the clicked view id. An id other
        // than the two bound ones starts nothing.
        switch (view.getId()) {
            case R.id.right_tv:
                intent.setClass(this, PayListActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_recharge:
                intent.setClass(this, RechargeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding attaches MyAccountActivity_ViewBinding, which fills the @BindView fields and
        // wires both clicks to onViewClicked.
        ButterKnife.bind(this);
    }
}
