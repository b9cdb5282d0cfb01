/*
 * Gates the first launch on an agreement dialog and then hands off to SplashActivity. onCreate
 * checks the "isfirst" preference: if it is empty it shows XieYiDialog_DialogFragment and waits,
 * otherwise it goes straight on. The dialog reports back through DialogListener. onComplete closes
 * this screen, while onComplete2 initialises an Application object, records "isfirst", posts a
 * device record to the server and continues to the splash screen.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tz.tiziread.Bean.DataBean;
import com.tz.tiziread.Bean.userRecordBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.DateUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.View.XieYiDialog_DialogFragment;
import com.tz.tiziread.app.Application;

public class EmptyActivity extends AppCompatActivity implements XieYiDialog_DialogFragment.DialogListener {

    XieYiDialog_DialogFragment xieYiDialog_dialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        String re = SPUtils.getData(this, "isfirst");
        if (TextUtils.isEmpty(re)) {
            new XieYiDialog_DialogFragment().show(getSupportFragmentManager(), "dismiss");
            // Returning leaves this activity open behind the dialog until one of the listener
            // callbacks runs.
            return;
        }
        startIntent();
    }

    @Override
    public void onComplete() {
        finish();
    }

    @Override
    public void onComplete2() {
        Application application = new Application();
        application.init();
        // Written before the network call, so the next launch skips the dialog even if the record
        // request fails.
        SPUtils.setData(this, "isfirst", "yes");
        appUserRecord();
        startIntent();

    }

    private void appUserRecord() {
        // Brand and model are joined with no separator.
        final String phoneName = Build.BRAND + Build.MODEL;
        String nowYMD = DateUtils.dateStr4(DateUtils.getNow());
        userRecordBean record = new userRecordBean();
        record.setDownDateTime(nowYMD);
        record.setPhoneName(phoneName);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").appUserRecord(record), new Callback<DataBean>() {
            @Override
            public void onError(Throwable t) {
                LogUtils.d(t.getMessage());
            }

            @Override
            public void onSuccess(DataBean dataBean) {
                // Stores the server's returned data under "appUserRecord"; on error nothing is
                // stored and the request is not retried.
                SPUtils.setData(EmptyActivity.this, "appUserRecord", dataBean.getData());
            }
        });
    }

    private void startIntent() {
        Intent startintent = new Intent();
        startintent.setClass(EmptyActivity.this, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK starts SplashActivity as the root of a fresh task,
        // removing this activity from the back stack.
        startintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(startintent);
        finish();
    }
}
