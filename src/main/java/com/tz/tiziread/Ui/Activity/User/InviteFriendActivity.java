/*
 * Invite screen. It shows one of two texts depending on the "from" extra, and the toolbar's
 * right-hand text opens the invite record list. The share button shares an invite link built from
 * the stored user id. On API 23 and above, sharing first needs storage write permission; if it is
 * missing, it is requested and the share continues from the permission callback.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.SharePopDialog_inviteFriendImg;
import com.tz.tiziread.app.Constants;

/**
 * 邀请好友
 */
public class InviteFriendActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.btn_share)
    Button btnShare;

    /**
     * The stored user id is appended to this prefix to form the link passed to the share dialog.
     */
    private String Url = "https://share.example/reading/readShare/index.html?userid=";
    private int from = 1;//1免费  2付费

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults to 1 when the extra is absent; any value other than 1 shows the VIP text in
        // initView.
        from = getIntent().getIntExtra("from", 1);
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("邀请好友");
        rightTv.setText("邀请记录");
        if (from == 1) {
            textTitle.setText("邀请好友加入梯子约读");
            textContent.setText("好友扫描您的专属二维码注册梯子约读，即计入您的邀请记录");
        } else {
            textTitle.setText("邀请好友开通VIP");
            textContent.setText("好友扫描您的专属二维码开通梯子约读VIP，即计入您的邀请记录");
        }
    }

    @OnClick({R.id.right_tv, R.id.btn_share})
    public void onViewClicked(View view) {
        // Skips the tap for both buttons when AppUtils.isFastClick reports true.
        if (AppUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.right_tv:
                Intent intent = new Intent();
                intent.setClass(this, InviteRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_share:
                // Request code 101 ties this request to the check in onRequestPermissionsResult. A
                // denial just ends there, with no message.
                if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                } else {
                    showShare();
                }
                break;
        }
    }

    private void showShare() {
        new SharePopDialog_inviteFriendImg(Url + SPUtils.getData(this, Constants.USERID), from, this).showDialog(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because only one permission is requested. An empty
        // result array, as on a cancelled request, shows nothing.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showShare();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
