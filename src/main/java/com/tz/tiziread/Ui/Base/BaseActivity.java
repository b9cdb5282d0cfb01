/*
 * Adds to BaseActivity3 two aliases for its loading view and two fire-and-forget requests whose
 * results are only logged. Because neither callback touches state or UI, callers never learn
 * whether a request failed. appUserRecord sends an update built from the stored record id plus the
 * given nickname and phone.
 */
package com.tz.tiziread.Ui.Base;

import com.google.gson.Gson;
import com.tz.tiziread.Bean.DataBean;
import com.tz.tiziread.Bean.upDateByIdBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;

public abstract class BaseActivity extends BaseActivity3 {

    public void showProgressDialog() {
        showLoadingView();
    }

    public void dissmissProgressDialog() {
        dismissLoadingView();
    }

    /**
     * Posts the audio, course, progress and user values exactly as passed; no validation is done
     * here.
     */
    public void addExcellentCourseRelation(String audioid, String courseid, String progresstime, String userId) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api-server.example:8080").addUserFine(audioid, courseid, progresstime, userId), new Callback<DataBean>() {
            @Override
            public void onError(Throwable errer) {
                LogUtils.d(errer.getMessage());
            }

            @Override
            public void onSuccess(DataBean beans) {
                LogUtils.d(new Gson().toJson(beans));
            }
        });
    }

    public void appUserRecord(String nickName, String phone) {
        upDateByIdBean record = new upDateByIdBean();
        // The record id is read from preferences under the key "appUserRecord".
        record.setId(SPUtils.getData(this, "appUserRecord"));
        record.setNickName(nickName);
        record.setPhone(phone);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").updateById(record), new Callback<DataBean>() {
            @Override
            public void onError(Throwable errer) {
                LogUtils.d(errer.getMessage());
            }

            @Override
            public void onSuccess(DataBean beans) {
                LogUtils.d(new Gson().toJson(beans));
            }
        });
    }
}
