/*
 * Shows a static placeholder screen whose only dynamic content is the toolbar title, taken from
 * the "title" extra passed by startExcellent_Empty.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures.New;

import android.content.Context;
import android.content.Intent;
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

public class ExcellentCourseEmptyActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * The "title" key must match the one read in initView.
     */
    public static void startExcellent_Empty(Context context, String title) {
        Intent intent = new Intent(context, ExcellentCourseEmptyActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // ImmersionBar.setTitleBar pads the toolbar so it sits below the status bar.
        ImmersionBar.setTitleBar(this, toolbar);
        UIUtils.toolBarListener(this, toolbar);
        Intent intent = getIntent();
        toolbarTitle.setText(intent.getStringExtra("title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the window's decor view, so the layout from setLayoutId must
        // already be set when this runs.
        ButterKnife.bind(this);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_excellentcourseempty;
    }
}
