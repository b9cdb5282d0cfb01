/*
 * Shows a single image in a zoomable PhotoView, titled from the "courseName" extra and loaded
 * through GlideUtils from the "url" extra.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.UIUtils;

public class PlayPicActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pv_pic)
    PhotoView pvPic;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_playpic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields that initView uses; they stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        // Either extra may be absent, in which case getStringExtra yields null.
        toolbarTitle.setText(getIntent().getStringExtra("courseName"));
        GlideUtils.load(this, getIntent().getStringExtra("url"), pvPic);
    }
}
