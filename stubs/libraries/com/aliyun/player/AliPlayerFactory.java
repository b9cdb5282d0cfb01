// Stand-in for the Aliyun player SDK's AliPlayerFactory; both kinds of player are the MediaPlayer-backed AliPlayer.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }

    public static AliPlayer createAliListPlayer(Context context) {
        return new AliPlayer();
    }
}
