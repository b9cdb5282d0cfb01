/*
 * Shows the user's study achievement: a greeting name, the number of days since joining, a book
 * count, and a poster background, with a button to share the two numbers. initView sets the name
 * from stored preferences. initData then starts two independent requests, one for the achievement
 * numbers and one for the poster. The share button reads the numbers back from the TextViews, so
 * before the achievement response arrives it shares the layout's default text. On Android M and
 * later, the share button first requires write-storage permission.
 */
package com.tz.tiziread.Ui.Fragment.StudyAchievement;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tz.tiziread.Bean.QuaryPostDetailBean;
import com.tz.tiziread.Bean.QueryAchievementBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.View.SharePopDialog_studyachieve2;
import com.tz.tiziread.app.Constants;

public class TzReadingAchieveFragment extends BaseFragment {


    @BindView(R.id.linear_share)
    RelativeLayout linearShare;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.text_username)
    TextView textUsername;
    @BindView(R.id.text_studydays)
    TextView textStudydays;
    @BindView(R.id.text_books_numb)
    TextView textBooksNumb;
    @BindView(R.id.img_bg)
    ImageView imgBg;

    @Override
    protected void initView() {
        super.initView();
        // The phone number is read first but is used only when no nickname is stored.
        String phone = SPUtils.getData(getActivity(), Constants.Phone);
        // A non-empty nickname always wins. In the masking branch, phone 12345678901 gives
        // substring(0,3) = 123 and substring(7) = 8901, so the greeting reads 我是123****8901.
        if (!TextUtils.isEmpty(SPUtils.getData(getActivity(), Constants.NICKNAME))) {
            textUsername.setText("我是" + SPUtils.getData(getActivity(), Constants.NICKNAME));
        } else {
            // Without a nickname, show the phone number with the middle digits masked
            textUsername.setText("我是" + phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The two requests are started back to back and update separate views, so their callbacks
        // may arrive in either order.
        getLoginDays();
        getPostUrl();

    }

    private void getLoginDays() {
        // Unlike ReadRoundFragment, this request is keyed on the stored user id, not the phone
        // number.
        String userid = SPUtils.getData(getActivity(), Constants.USERID);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://app-server.example:8080").queryAchievement(userid), new Callback<QueryAchievementBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(QueryAchievementBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // The response code is not checked here. Any successful response makes the
                // study-days view visible and writes joinDays and num, each concatenated onto an
                // empty string to form text. On error, nothing on screen changes.
                textStudydays.setVisibility(View.VISIBLE);
                textStudydays.setText("" + bean.getData().getJoinDays());
                textBooksNumb.setText("" + bean.getData().getNum());

            }
        });


    }

    private void getPostUrl() {
        // Asks for poster details with argument "1" and loads the first entry's poster URL into
        // imgBg. On error or any non-200 code, the background stays as the layout defines it.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://app-server.example:8080").queryDetail("1"), new Callback<QuaryPostDetailBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());

            }

            @Override
            public void onSuccess(QuaryPostDetailBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    String posterUrl = bean.getData().get(0).getPosterUrl();
                    GlideUtils.load(requireActivity(),posterUrl,imgBg);
                }
            }
        });

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tzreadachieve;
    }

    @OnClick(R.id.btn_share)
    public void onViewClicked(View view) {
        // Returns at once when AppUtils.isFastClick2() reports true, on top of the binding's
        // debouncing listener.
        if (AppUtils.isFastClick2()) return;
        switch (view.getId()) {
            case R.id.btn_share:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    for (String str : permissions) {
                        // On API 23 and later, missing write-storage access is requested with code
                        // 101, and this tap ends without opening the dialog.
                        if (getActivity().checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                            //申请权限
                            getActivity().requestPermissions(permissions, 101);
                            return;
                        }
                    }
                }
                //这里就是权限打开之后自己要操作的逻辑
                try {
                    // The dialog receives study days, then the book count, then the activity. Any
                    // exception is logged and swallowed, so a failed share has no visible effect.
                    new SharePopDialog_studyachieve2(textStudydays.getText().toString(), textBooksNumb.getText().toString(),getActivity()).showDialog(getActivity());
                } catch (Exception e) {
                    LogUtils.d(String.valueOf(e.getMessage()));
                    e.printStackTrace();
                }
                break;
        }
    }
}
