// Stand-in for PLDroidPlayer's PLOnCompletionListener (not served): told when playback reached the end.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
