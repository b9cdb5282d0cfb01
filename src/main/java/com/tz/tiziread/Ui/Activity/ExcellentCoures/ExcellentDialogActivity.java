/*
 * Shows a share card: the page image from pageurl is loaded into img, and a QR code for url is
 * drawn with the launcher icon passed as its logo. The user can share a snapshot of the allcontent
 * layout through ShareUtils, or save it from a long-press dialog. initData reads both strings from
 * the launching Intent and initView uses them, so initData has to have run first. Every button,
 * btn_cancel included, closes the screen without an exit animation.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.CenterDialog;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.ShareUtils;
import com.tz.tiziread.Utils.ViewUtils;
import com.tz.tiziread.Utils.zxing.EncodingHandler;

public class ExcellentDialogActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView imageView;
    @BindView(R.id.img_erweima)
    ImageView erweima;
    @BindView(R.id.allcontent)
    LinearLayout allcontent;
    private String url;
    private String pageurl;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        pageurl = intent.getStringExtra("pageurl");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
        GlideUtils.load(this, pageurl, imageView);
        // The launcher icon is decoded here with default options and handed to createQRCode as the
        // logo.
        Bitmap logoBm = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_launcher, new BitmapFactory.Options());
        // A 500 by 500 pixel code is requested for url.
        Bitmap bitmap = EncodingHandler.createQRCode(url, 500, 500, logoBm);
        // When createQRCode returns null, img_erweima keeps whatever background its layout gave
        // it.
        if (bitmap != null) {
            erweima.setBackground(new BitmapDrawable(bitmap));
        }
        allcontent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed by this listener.
                showSaveDialog(v);
                return false;
            }
        });
    }

    /**
     * 长按保存对话框
     *
     * @param v
     */
    private void showSaveDialog(View v) {
        CenterDialog dialog = new CenterDialog(this, R.layout.dialog_save, v);
        dialog.show();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_excellent_dialog;
    }

    @OnClick({R.id.linear_wechat, R.id.linear_wechat_friend, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_wechat:
                // Both share cases render allcontent into a bitmap at click time, so the shared
                // image is exactly what the card shows, page image and QR code included.
                ShareUtils.ShareImg(ViewUtils.viewConversionBitmap(allcontent));
                break;
            case R.id.linear_wechat_friend:
                ShareUtils.ShareImg2(ViewUtils.viewConversionBitmap(allcontent));
                break;
        }
        // Reached for all three ids, so btn_cancel only closes the screen; in the share cases the
        // bitmap has already been handed over before finishing.
        finish();
        // Zero for both animation ids turns off the closing transition.
        overridePendingTransition(0, 0);
    }
}
