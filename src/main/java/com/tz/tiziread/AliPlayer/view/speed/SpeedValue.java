/*
 * Playback speed choices, each carrying its multiplier for the player's setSpeed.
 */
package com.tz.tiziread.AliPlayer.view.speed;

public enum SpeedValue {
    One(1.0f), OneQuartern(1.25f), OneHalf(1.5f), Twice(2.0f);

    private final float value;

    SpeedValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
