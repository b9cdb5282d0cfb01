/*
 * A foreground service that, on every start command, shows an ongoing notification that opens
 * SportMapActivity and then starts a short PollingThread. The thread starts through the base
 * class: super.onStartCommand calls the legacy onStart, which launches it. Each thread runs once,
 * raises a shared count under the service's lock and prints an extra line on every fifth start.
 * Two private helpers build notifications in other ways, one of them with a fresh random channel
 * on each call. onDestroy leaves the foreground state and removes the notification.
 */
package com.tz.tiziread.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Sport.SportMapActivity;

import java.util.Random;

/**
 * 功能：轮询服务，启动时显示前台通知
 */
public class PollingService extends Service {


    /**
     * Serves as both the notification channel id and the builder's channel id, so every start
     * reuses one channel.
     */
    public static final String ACTION = "com.ryantang.service.PollingService";

    /**
     * Set only by initNotifiManager.
     */
    private Notification mNotification;
    private NotificationManager mManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
    }

    /**
     * A legacy start hook. It runs because the base onStartCommand, called at the end of
     * onStartCommand below, forwards to it, so one thread starts per start command.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        new PollingThread().start();
    }

    /**
     * Number of PollingThread runs so far. It is guarded by the service's monitor because each
     * start uses a new thread.
     */
    int count = 0;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Random random = new Random();
        int i = random.nextInt(543254);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, ACTION);

        //点击意图
        Intent intent1 = new Intent(this, SportMapActivity.class);
        intent1.setFlags(64);
        notificationBuilder.setContentTitle("试试")
                .setContentText("通知有")
                .setContentIntent(PendingIntent.getActivity(this, 0, intent1, 0))
                .setTicker("")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(true)
                .setDefaults(Notification.DEFAULT_VIBRATE);
        //android8.0判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mNotificationChannel = null;
            // Creating a channel whose id already exists adds no second channel, so repeated
            // starts keep a single channel.
            mNotificationChannel = new NotificationChannel(ACTION, "yourname", NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mNotificationChannel);
                //建造器中设置channelID
                notificationBuilder.setChannelId(ACTION);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.icon_radiochecked);
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }

        // The defaults field is assigned after build, so the builder's DEFAULT_VIBRATE is replaced
        // by DEFAULT_SOUND and the posted notification plays sound only.
        Notification notification = notificationBuilder.build();
        //这里设置默认提示音
        notification.defaults = Notification.DEFAULT_SOUND;

        // Must run on each start for the service to count as foreground. Because the id 110 stays
        // the same, later starts replace the shown notification instead of adding another.
        startForeground(110, notification);
        // The base call returns the base class's default start mode and also triggers onStart.
        return super.onStartCommand(intent, flags, startId);
    }

    class PollingThread extends Thread {
        @Override
        public void run() {
            System.out.println("Polling...");
            // Locking the service instance keeps increments from concurrent threads from being
            // lost. After five starts, the fifth thread sees count 5 and prints New message!
            synchronized (PollingService.this) {
                count++;
                // 每隔五次提示用户
                if (count % 5 == 0) {
                    System.out.println("New message!");
                }
            }
        }
    }

    /**
     * Fills mNotification field by field in the pre-builder style, adding sound to its defaults
     * and setting auto-cancel as its only flag.
     */
    private void initNotifiManager() {
        mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        int icon = R.mipmap.ic_launcher;
        mNotification = new Notification();
        mNotification.icon = icon;
        mNotification.tickerText = "New Message";
        mNotification.defaults |= Notification.DEFAULT_SOUND;
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
    }


    /**
     * Works like the builder in onStartCommand but takes a random channel id on each call, so on
     * Android O and later every call registers another channel. It posts the notification under id
     * i*10, which is at most 5,432,530 and cannot overflow, and returns a second, separately built
     * copy.
     */
    private Notification create() {
        Random random = new Random();
        int i = random.nextInt(543254);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, String.valueOf(i));

        //点击意图
        Intent intent1 = new Intent(this, SportMapActivity.class);
        intent1.setFlags(64);
        notificationBuilder.setContentTitle("试试")
                .setContentText("通知有")
                .setContentIntent(PendingIntent.getActivity(this, 0, intent1, 0))
                .setTicker("")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(true)
                .setDefaults(Notification.DEFAULT_VIBRATE);
        //android8.0判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mNotificationChannel = null;
            mNotificationChannel = new NotificationChannel(String.valueOf(i), "yourname", NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mNotificationChannel);
                //建造器中设置channelID
                notificationBuilder.setChannelId(String.valueOf(i));
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.icon_radiochecked);
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }

        if (notificationManager != null) {
            notificationManager.notify(i * 10, notificationBuilder.build());
        }

        return notificationBuilder.build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true removes the foreground notification as the service stops.
        stopForeground(true);
        System.out.println("Service:onDestroy");
    }
}
