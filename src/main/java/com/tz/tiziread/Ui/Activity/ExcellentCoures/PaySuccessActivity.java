/*
 * Shows a confirmation screen for one course. initView requests the course details by the id
 * passed to StartActivity, and when they arrive on the main thread it fills the title and cover.
 * Either button closes the screen, and the my-course button first opens the course list.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_CourseDetailBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentCourseMyCourseActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.text_title)
    TextView textTitle;

    /**
     * The id goes in the courseId extra, which initView reads back.
     */
    public static void StartActivity(Activity activity, String courseId) {
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The toolbar listener is set before the bar is adjusted for the status bar.
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        // Creates a new ApiService for this one request. RetrofitUtils.execute runs it on the io
        // scheduler and calls back on the main thread.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").getFineCourseDeteilById(getIntent().getStringExtra("courseId")), new Callback<Excellent_CourseDetailBean>() {
            @Override
            public void onSuccess(Excellent_CourseDetailBean bean) {
                // The reply may come after the screen is closing, so views are touched only if
                // data and courseResult exist and the activity is not finishing.
                if (bean.getData() != null && bean.getData().getCourseResult() != null && !isFinishing()) {
                    textTitle.setText(bean.getData().getCourseResult().getName());
                    GlideUtils.load(PaySuccessActivity.this, bean.getData().getCourseResult().getCoverImageUrl(), imgPic, 10);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, leaving the title and cover unset.
                LogUtils.d(e.getMessage());
            }
        });
    }

    @OnClick({R.id.text_back_course, R.id.text_my_course})
    public void onViewClicked(View view) {
        // Only the my-course button opens another screen; both buttons then fall through to
        // finish.
        if (view.getId() == R.id.text_my_course) {
            startActivity(new Intent(this, ExcellentCourseMyCourseActivity.class));
        }
        // Finishing after starting the list removes this screen, so going back from the list skips
        // it.
        finish();
    }
}
