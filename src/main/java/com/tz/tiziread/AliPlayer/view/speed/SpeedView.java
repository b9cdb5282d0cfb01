/*
 * Exposes Normal as an alias for SpeedValue.One inside a holder class that cannot be instantiated.
 */
package com.tz.tiziread.AliPlayer.view.speed;

public class SpeedView {

    public static final class SpeedValue {
        public static final com.tz.tiziread.AliPlayer.view.speed.SpeedValue Normal =
                com.tz.tiziread.AliPlayer.view.speed.SpeedValue.One;

        private SpeedValue() {
        }
    }
}
