/*
 * Plain holder for the settings the more panel shows, defaulting to normal speed, volume 0,
 * aspect-fit and no loop. ShowMoreView reads it once when built, so later changes to an instance
 * don't update a panel already created.
 */
package com.tz.tiziread.AliPlayer.view.more;

import com.aliyun.player.IPlayer;
import com.tz.tiziread.AliPlayer.view.speed.SpeedValue;

public class AliyunShowMoreValue {
    private SpeedValue speed = SpeedValue.One;
    private int volume;
    private IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private boolean loop;

    public SpeedValue getSpeed() {
        return speed;
    }

    public void setSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public IPlayer.ScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }
}
