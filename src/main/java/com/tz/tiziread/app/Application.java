/*
 * The app's Application subclass, which stores itself in a static field in onCreate so getInstance
 * and getContext can reach it anywhere. It also holds process-wide playback state through plain
 * accessors: the current audio item, its list, the position in that list, a status code, the ISEC
 * flag, a start time string and a tab index. init registers the app with the WeChat SDK using
 * Constants.APPID. init relies on onCreate having already stored the instance.
 */
package com.tz.tiziread.app;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tz.tiziread.Bean.AudioMessage;

import java.util.List;

public class Application extends android.app.Application {

    /**
     * Null until onCreate runs, so getInstance and getContext return null before that.
     */
    private static Application instance;

    private AudioMessage audioMessage;
    private List<AudioMessage> audioMessages;
    private int currentPosition;
    private int playStatus;
    private boolean ISEC;
    private String playStartTime;
    private int playTabSelect;

    public static Application getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate, so static access works for the rest of the process's
        // life.
        instance = this;
    }

    public void init() {
        // The SDK object is created, registered and then dropped; later callers create their own
        // through WXAPIFactory.
        WXAPIFactory.createWXAPI(getContext(), Constants.APPID, true).registerApp(Constants.APPID);
    }

    public AudioMessage getAudioMessage() {
        return audioMessage;
    }

    public void setAudioMessage(AudioMessage audioMessage) {
        this.audioMessage = audioMessage;
    }

    public List<AudioMessage> getAudioMessages() {
        return audioMessages;
    }

    public void setAudioMessages(List<AudioMessage> audioMessages) {
        this.audioMessages = audioMessages;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public boolean isISEC() {
        return ISEC;
    }

    public void setISEC(boolean ISEC) {
        this.ISEC = ISEC;
    }

    public String getPlayStartTime() {
        return playStartTime;
    }

    public void setPlayStartTime(String playStartTime) {
        this.playStartTime = playStartTime;
    }

    public void setPlayTabSelect(int playTabSelect) {
        this.playTabSelect = playTabSelect;
    }
}
