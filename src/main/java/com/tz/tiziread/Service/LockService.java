/*
 * A background service that counts seconds with a one-second timer and posts the running count
 * over EventBus as an EventMessage of type com.tiziread.sport.lock. On creation it registers for
 * EventBus messages. A com.tiziread.sport.second message cancels the timer task, and a
 * com.tiziread.sport.second2 message sets the count to the number in the message and starts a new
 * timer. A receiver also notes the time and the count when the screen turns off.
 */
package com.tz.tiziread.Service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.google.gson.Gson;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockService extends Service {

    private BroadcastReceiver receiver;
    /**
     * Running count, raised by one on each timer tick and replaced only by a second2 message.
     */
    private long seconds;    //计时器
    private long screenOffTime;
    /**
     * Count captured when the screen turns off.
     */
    private static float screenOffStudyTime;//锁屏时的计时秒数
    /**
     * Holds the task scheduled by the most recent startTime call; cancel acts on this one only.
     */
    private TimerTask timerTask;

    @Override
    public void onCreate() {
        super.onCreate();

        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() == Intent.ACTION_SCREEN_OFF) {
                    LogUtils.d("收到锁屏广播");
                    screenOffTime = System.currentTimeMillis();
                    screenOffStudyTime = seconds;
                    LogUtils.d("时间1=" + screenOffTime);
                    LogUtils.d("时间2=" + screenOffStudyTime);
                } else if (intent.getAction() == Intent.ACTION_SCREEN_ON) {
                    LogUtils.d("屏幕亮起广播");
                    screenOffTime = (System.currentTimeMillis() - screenOffTime) / 1000;
                    screenOffTime = (int) (screenOffTime + screenOffStudyTime);
                    LogUtils.d("时间3=" + screenOffStudyTime);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // Screen on and off broadcasts reach only receivers registered in code, which is why this
        // uses registerReceiver instead of a manifest entry.
        registerReceiver(receiver, filter);
        startTime();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        LogUtils.d(new Gson().toJson(msg));
        //处理运动计时相关事件
        if (msg.getType().equals("com.tiziread.sport.second")) {
            timerTask.cancel();
        } else if (msg.getType().equals("com.tiziread.sport.second2")) {
            seconds = Integer.valueOf(msg.getMessage());
            LogUtils.d("时间seconds再次启动=" + seconds);
            startTime();
        }
    }

    /**
     * Each call creates a new daemon Timer that runs the task at once and then every 1000 ms. For
     * example, with seconds at 10, the first tick posts 11 and the next posts 12 a second later.
     */
    public void startTime() {
        Timer timer = new Timer(true);

        timer.schedule(timerTask = new TimerTask() {
            @Override
            public void run() {
                seconds = seconds + 1;
                screenOffTime = seconds;
                LogUtils.d("时间seconds=" + seconds);
                EventMessage msg = new EventMessage("com.tiziread.sport.lock", screenOffTime + "");
                EventBus.getDefault().post(msg);
                LogUtils.d("时间4=" + screenOffTime);
            }
        }, 0 /*表示任务0秒后执行*/, 1000/*表示每隔1秒执行*/);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        timerTask.cancel();
        EventBus.getDefault().unregister(this);
        stopService(new Intent(LockService.this, LockService.class));
    }
}
