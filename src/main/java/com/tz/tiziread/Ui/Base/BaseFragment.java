/*
 * Fragment base that caches the host activity on attach, inflates setLayoutId's layout and binds
 * its views, then runs initData before initView; views are unbound when the view is destroyed. The
 * record helpers forward to the host cast to BaseActivity3, so the host must be one.
 * queryMechineState asks the server about this device and user and, on one specific reply, logs
 * the user out and opens login.
 */
package com.tz.tiziread.Ui.Base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.app.Constants;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected View mRootView;
    protected ImmersionBar mImmersionBar;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Requires the host to be an Activity. Nothing here resets mActivity on detach.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so initData and initView can use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is nulled after use, so a repeated onDestroyView does not call unbind a
        // second time, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int setLayoutId();

    protected void initData() {
    }

    protected void initView() {
    }

    /**
     * Returns true when a non-empty user id is stored.
     */
    public boolean UseridIsEmpty() {
        return !TextUtils.isEmpty(SPUtils.getData(mActivity, Constants.USERID));
    }

    /**
     * Forwards the given state to the host; addRelation below always passes 0.
     */
    public void addRecorder(String UUID, String time, int state) {
        ((BaseActivity3) mActivity).addRelation(UUID, time, state);
    }

    public void addRelation(String UUID, String time) {
        ((BaseActivity3) mActivity).addRelation(UUID, time, 0);
    }

    public void addExcellentCourseRelation(String audioid, String courseid, String progresstime) {
        ((BaseActivity3) mActivity).addExcellentCourseRelation(audioid, courseid, progresstime);
    }

    public boolean isStrangePhone() {
        return BaseActivity_NoImmersionBar.isStrangePhone(mActivity);
    }

    public void queryMechineState() {
        // The device id is sent together with the stored user id.
        String ANDROID_ID = Settings.System.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://server.example:8080").queryStatus(ANDROID_ID, SPUtils.getData(mActivity, Constants.USERID)), new Callback<Object>() {
            @Override
            public void onError(Throwable ex) {
                LogUtils.d(ex.getMessage());
            }

            @Override
            public void onSuccess(Object data) {
                // Gson maps a JSON number into Object as a double, so a reply of 0 reserializes as
                // "0.0". Only that value triggers the logout; the null check covers a callback
                // arriving with no host.
                if (mActivity != null && new Gson().toJson(data).equals("0.0")) {
                    ToastUtil.show(mActivity, "已有设备登录该账号请重新登录");
                    Intent intent = new Intent("com.tiziread.null.music");
                    // FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped packages get the
                    // broadcast; the EventBus post carries the same action to subscribers in this
                    // process.
                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    mActivity.sendBroadcast(intent);
                    // Preferences are cleared before "isfirst" is written, otherwise the clear
                    // would erase it.
                    SPUtils.clear(mActivity);
                    EventBus.getDefault().post(new EventMessage("com.tiziread.null.music"));
                    SPUtils.setData(mActivity, "isfirst", "yes");
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });
    }
}
