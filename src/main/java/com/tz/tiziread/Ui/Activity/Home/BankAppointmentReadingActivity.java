/*
 * Collects a reading appointment at a bank: name, phone, bank name, detailed address and a book
 * picked on another screen, then posts it to the server. Tapping the book field opens
 * ChangeBookActivity, and the chosen book comes back as an EventBus message handled by
 * onReceiveMsg. Submit checks the inputs in a fixed order and calls DoSubmit only when all of them
 * pass. A response code of 200 shows a success popup, and dismissing that popup closes this
 * screen.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.BankBookApplyBean;
import com.tz.tiziread.Bean.BaseBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.PublicStatics;
import com.tz.tiziread.Utils.SoftHideKeyBoardUtil;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankAppointmentReadingActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_bankname)
    EditText edtBankname;
    @BindView(R.id.edt_pleacedetail)
    EditText edtPleacedetail;
    /**
     * Shown as text rather than typed; onReceiveMsg fills it after a pick in ChangeBookActivity.
     */
    @BindView(R.id.edt_bookname)
    TextView edtBookname;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Success popup, assigned in ShowJihuoView and read by the close button's handler when it is
     * clicked.
     */
    CustomPopWindow SuccessView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_banappointmenread;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        AppUtils.setEditTextInputSpace(edtName);
        AppUtils.setEditTextInputSpeChat(edtName);
        toolbarTitle.setText("预约页面");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    @OnClick({R.id.btn_submit, R.id.edt_bookname})
    public void onViewClicked(View v) {
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_submit:
                // Checks run in this order and stop at the first failure with a toast for that
                // input: name, non-empty phone, phone format from PublicStatics.isMobileNO, bank
                // name, detailed address, then book. For example, an empty name with every other
                // field filled shows only the name prompt.
                if (!TextUtils.isEmpty(edtName.getText().toString())) {
                    if (!TextUtils.isEmpty(edtPhone.getText().toString())) {
                        if (PublicStatics.isMobileNO(edtPhone.getText().toString())) {
                            if (!TextUtils.isEmpty(edtBankname.getText().toString())) {
                                if (!TextUtils.isEmpty(edtPleacedetail.getText().toString())) {
                                    if (!TextUtils.isEmpty(edtBookname.getText().toString())) {
                                        DoSubmit();
                                    } else {
                                        ToastUtil.show(this, "请选择书籍");
                                    }
                                } else {
                                    ToastUtil.show(this, "请填写银行具体地址");
                                }
                            } else {
                                ToastUtil.show(this, "请填写银行全称");
                            }
                        } else {
                            ToastUtil.show(getApplication(), "手机号格式错误");
                        }
                    } else {
                        ToastUtil.show(this, "请填写手机号码");
                    }
                } else {
                    ToastUtil.show(this, "请填写姓名");
                }

                break;
            case R.id.edt_bookname:
                Intent intent = new Intent();
                intent.setClass(this, ChangeBookActivity.class);
                startActivity(intent);
                break;
        }


    }

    /**
     * Shows the success popup at full width (-1) and wrapped height (-2), centred on the window,
     * and dims the window to 0.7 alpha. Touching outside the popup dismisses it, and the dismiss
     * listener restores full alpha and finishes the activity.
     */
    private void ShowJihuoView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_readmeetsuccess, null);
        // Wires the close button before the popup exists. Its handler reads SuccessView only when
        // tapped, and by then the builder chain below has assigned it.
        SetJihuoView(contentView);
        SuccessView = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setOutsideTouchable(true)
                .setOnDissmissListener(() -> {
                    backgroundAlpha(1f);
                    finish();
                })
                .size(-1, -2) //显示大小
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.7f);
    }


    private void SetJihuoView(View contentView) {
        ImageView img_close = contentView.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SuccessView.dissmiss();
                backgroundAlpha(1f);
                finish();
            }
        });
    }

    //设置背景透明度-变暗
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window through its layout params; 1f restores
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Delivered on the main thread, as setText needs; messages of any type other than
     * Constants.CHANGBOOK are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        if (msg.getType().equals(Constants.CHANGBOOK)) {
            edtBookname.setText(msg.getMessage());
        }
    }


    private void DoSubmit() {
        // Maps the form onto the request: the book goes to applyCourseName, and the bank name and
        // address go to schoolName and schoolAddr.
        BankBookApplyBean bankBookApplyBean = new BankBookApplyBean();
        bankBookApplyBean.setApplyCourseName(edtBookname.getText().toString());
        bankBookApplyBean.setPersonName(edtName.getText().toString());
        bankBookApplyBean.setPersonPhone(edtPhone.getText().toString());
        bankBookApplyBean.setSchoolAddr(edtPleacedetail.getText().toString());
        bankBookApplyBean.setSchoolName(edtBankname.getText().toString());
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading.example:8080").addApply(bankBookApplyBean),
                new Callback<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        LogUtils.d(new Gson().toJson(baseBean));
                        // Only code 200 counts as success. Any other code shows a retry toast and
                        // keeps the form open.
                        if (baseBean.getCode() == 200) {
                            ToastUtil.show(getApplication(), "预约成功");
                            ShowJihuoView();
                        } else {
                            ToastUtil.show(getApplication(), "预约失败,请重试");
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws on a repeated register, so the check guards against the second onStart
        // that runs after returning from ChangeBookActivity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here, not in onStop, keeps this activity subscribed while
        // ChangeBookActivity covers it, so the chosen book still arrives.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
