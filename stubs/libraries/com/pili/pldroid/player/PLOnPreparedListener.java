// Stand-in for PLDroidPlayer's PLOnPreparedListener (not served): told when its media is ready to play.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
