/*
 * Holds a serializable snapshot of audio playback: progress, buffered progress, duration, speed
 * multiplier and a nested record of track details. Fields are plain values set and read through
 * accessors with no checks, so keeping progress and duration consistent is up to callers.
 * AudioInfo rides inside the message and must stay Serializable for the whole object to serialize.
 */
package com.tz.tiziread.Bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * fields changes it, and copies serialized before the change will not deserialize.
 */
public class AudioMessage implements Serializable {
    /**
     * Fixed string exposed for callers; no member of this class reads it.
     */
    public static final String KEY = "com.tizi.key";
    private long playProgress;      //播放进度
    private long playBufferProgress;    //缓冲进度
    private long duration;     // 长度
    private AudioInfo audioInfo;    //音频信息
    /**
     * Starts at 1.0 so a freshly built message reports normal rate; the long fields start at 0 and
     * audioInfo at null.
     */
    private float speed = 1.0f;       // 播放倍数


    public long getPlayBufferProgress() {
        return playBufferProgress;
    }

    public void setPlayBufferProgress(long playBufferProgress) {
        this.playBufferProgress = playBufferProgress;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * No range check: zero or negative values are stored as given.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Accepts any long, including one smaller than the stored progress; nothing clamps progress or
     * buffer progress to duration.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public AudioInfo getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public long getPlayProgress() {
        return playProgress;
    }

    public void setPlayProgress(long playProgress) {
        this.playProgress = playProgress;
    }

    /**
     * Prints the four numeric fields only and leaves audioInfo out; a new message gives
     * AudioMessage{playProgress=0, playBufferProgress=0, duration=0, speed=1.0}.
     */
    @Override
    public String toString() {
        return "AudioMessage{" +
                "playProgress=" + playProgress +
                ", playBufferProgress=" + playBufferProgress +
                ", duration=" + duration +
                ", speed=" + speed +
                '}';
    }

    /**
     * Static nested so it can be built without an enclosing message; it implements Serializable
     * because serializing an AudioMessage whose audioInfo is set would otherwise throw
     * NotSerializableException.
     */
    public static class AudioInfo implements Serializable{
        private String audioname;
        private String audiourl;
        private String imgurl;
        private String UUID;
        private String courseid;
        /**
         * chapterdurition and chapterno are kept as strings, so any numeric use needs parsing by
         * the caller.
         */
        private String chapterdurition;
        private String chapterno;
        private String chapteractor;
        /**
         * The only int field of AudioInfo, so it reads 0 until set; no values for it are defined
         * here.
         */
        private int audiostate;

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        public String getChapterdurition() {
            return chapterdurition;
        }

        public void setChapterdurition(String chapterdurition) {
            this.chapterdurition = chapterdurition;
        }

        public String getChapterno() {
            return chapterno;
        }

        public void setChapterno(String chapterno) {
            this.chapterno = chapterno;
        }

        public String getChapteractor() {
            return chapteractor;
        }

        public void setChapteractor(String chapteractor) {
            this.chapteractor = chapteractor;
        }

        public String getUUID() {
            return UUID;
        }

        public void setUUID(String UUID) {
            this.UUID = UUID;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getAudioname() {
            return audioname;
        }

        public void setAudioname(String audioname) {
            this.audioname = audioname;
        }

        public String getAudiourl() {
            return audiourl;
        }

        public void setAudiourl(String audiourl) {
            this.audiourl = audiourl;
        }

        public int getAudiostate() {
            return audiostate;
        }

        public void setAudiostate(int audiostate) {
            this.audiostate = audiostate;
        }

        /**
         * Prints every field except audiostate; a null string shows inside its quotes, e.g.
         * audioname='null'.
         */
        @Override
        public String toString() {
            return "AudioInfo{" +
                    "audioname='" + audioname + '\'' +
                    ", audiourl='" + audiourl + '\'' +
                    ", imgurl='" + imgurl + '\'' +
                    ", UUID='" + UUID + '\'' +
                    ", courseid='" + courseid + '\'' +
                    ", chapterdurition='" + chapterdurition + '\'' +
                    ", chapterno='" + chapterno + '\'' +
                    ", chapteractor='" + chapteractor + '\'' +
                    '}';
        }
    }

}
