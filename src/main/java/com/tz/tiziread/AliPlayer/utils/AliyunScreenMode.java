/*
 * Two screen modes; Full also switches the activity to landscape.
 */
package com.tz.tiziread.AliPlayer.utils;

public enum AliyunScreenMode {
    Small, Full
}
