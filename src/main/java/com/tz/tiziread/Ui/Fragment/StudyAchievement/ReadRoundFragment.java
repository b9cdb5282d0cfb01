/*
 * Shows the user's read-round counters (notes, points, rounds) and a poster background, and lets
 * the user share the counters through a popup dialog. When the data loads, getData fills three
 * TextViews and then switches the screen between a share layout and an empty placeholder. In
 * parallel, getPostUrl loads the background image. The share button reads the counters back from
 * the TextViews on screen, so it shares whatever text they show at that moment. On Android M and
 * later, the share button first requires write-storage permission.
 */
package com.tz.tiziread.Ui.Fragment.StudyAchievement;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tz.tiziread.Bean.ParyDetailBean;
import com.tz.tiziread.Bean.QuaryPostDetailBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.View.SharePopDialog_readroundachieve;
import com.tz.tiziread.app.Constants;

public class ReadRoundFragment extends BaseFragment {
    /**
     * The three counters are filled only by a code-200 party-detail response. The share handler
     * reads their displayed text back instead of keeping the numbers in fields.
     */
    @BindView(R.id.text_pointnum)
    TextView textPointnum;
    @BindView(R.id.text_notenum)
    TextView textNotenum;
    @BindView(R.id.text_roundnum)
    TextView textRoundnum;
    /**
     * linearShare and btnShare are always shown or hidden together, and viewEmpty always takes the
     * opposite state. showEmptyView and setView are the only methods here that switch them.
     */
    @BindView(R.id.linear_share)
    RelativeLayout linearShare;
    @BindView(R.id.view_empty)
    ImageView viewEmpty;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.img_bg)
    ImageView imgBg;


    @Override
    protected void initData() {
        super.initData();
        // The two requests are started back to back and update separate views, so neither waits
        // for or depends on the other.
        getData();
        getPostUrl();

    }

    @Override
    protected void initView() {
        super.initView();
    }

    private void getData() {
        // The stored phone number is the key that identifies the user to patyDetail.
        String spphone = SPUtils.getData(getActivity(), Constants.Phone);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://app-server.example:8080").patyDetail(spphone), new Callback<ParyDetailBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                showEmptyView();
            }

            @Override
            public void onSuccess(ParyDetailBean Bean) {
                LogUtils.d(new Gson().toJson(Bean));
                // Only code 200 fills the counters. Code 300 first shows a toast saying no user
                // information was found, then falls back to the empty view, as every other code
                // and onError do.
                switch (Bean.getCode()) {
                    case 200:
                        // noteNum goes to textNotenum, creatorNum to textPointnum and partyNum to
                        // textRoundnum. String.valueOf turns each number into display text.
                        textNotenum.setText(String.valueOf(Bean.getData().getNoteNum()));
                        textPointnum.setText(String.valueOf(Bean.getData().getCreatorNum()));
                        textRoundnum.setText(String.valueOf(Bean.getData().getPartyNum()));
                        setView();

                        break;
                    case 300:
                        ToastUtil.show(getActivity(),"未查询到用户信息");
                        showEmptyView();
                        break;
                    default:
                        showEmptyView();
                        break;

                }
            }
        });
    }
    private void getPostUrl() {
        // Asks for poster details with argument "2" (the other achievement fragment passes "1")
        // and loads the first entry's poster URL into imgBg. On error or any non-200 code, the
        // background stays as the layout defines it.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://app-server.example:8080").queryDetail("2"), new Callback<QuaryPostDetailBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(QuaryPostDetailBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    String posterUrl = bean.getData().get(0).getPosterUrl();
                    GlideUtils.load(requireActivity(), posterUrl, imgBg);
                }
            }
        });
    }

    private void showEmptyView() {
        viewEmpty.setVisibility(View.VISIBLE);
        linearShare.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);
    }

    private void setView() {
        LogUtils.d("200");
        viewEmpty.setVisibility(View.GONE);
        LogUtils.d("200");
        linearShare.setVisibility(View.VISIBLE);
        LogUtils.d("200");
        btnShare.setVisibility(View.VISIBLE);
        LogUtils.d("200");

    }



    @Override
    protected int setLayoutId() {
        return R.layout.fragment_readround;
    }

    @OnClick(R.id.btn_share)
    public void onViewClicked(View view) {
        // Returns at once when AppUtils.isFastClick2() reports true. This check is in addition to
        // the debouncing listener set up by the binding class.
        if (AppUtils.isFastClick2()) return;
        switch (view.getId()) {
            case R.id.btn_share:
                // Runtime permission checks exist only from API 23 (M). On older versions the
                // dialog opens straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    for (String str : permissions) {
                        // If write-storage access is not yet granted, this tap requests it with
                        // code 101 and returns without opening the dialog.
                        if (getActivity().checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                            //申请权限
                            getActivity().requestPermissions(permissions, 101);
                            return;
                        }
                    }
                }
                //这里就是权限打开之后自己要操作的逻辑
                try {
                    // The dialog receives the counters as displayed text in the order notes,
                    // points, rounds, followed by the activity. Any exception while building or
                    // showing it is logged and swallowed, so the tap simply has no visible effect.
                    new SharePopDialog_readroundachieve(textNotenum.getText().toString(), textPointnum.getText().toString(), textRoundnum.getText().toString(),getActivity()).showDialog(getActivity());
                } catch (Exception e) {
                    LogUtils.d(String.valueOf(e.getMessage()));
                    e.printStackTrace();
                }

                break;
        }
    }
}
