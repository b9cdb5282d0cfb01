/*
 * Callback for the back label shown on the tips overlay.
 */
package com.tz.tiziread.AliPlayer.view.tipsview;

public interface OnTipsViewBackClickListener {
    void onBackClick();
}
