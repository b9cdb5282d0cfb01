/*
 * Callback run when the wrapped player reports its stopped state.
 */
package com.tz.tiziread.AliPlayer.listener;

public interface OnStoppedListener {
    void onStop();
}
