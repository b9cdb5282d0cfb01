// Stand-in for PLDroidPlayer's PLOnErrorListener (not served): told of an error (returns whether it was handled).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
