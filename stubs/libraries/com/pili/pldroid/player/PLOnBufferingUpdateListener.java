// Stand-in for PLDroidPlayer's PLOnBufferingUpdateListener (not served): told how much of the stream is buffered.
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
