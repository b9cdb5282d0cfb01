// Stand-in for the Aliyun player SDK's InfoCode.
package com.aliyun.player.bean;

public enum InfoCode {
    BufferedPosition(1),
    CurrentPosition(2),
    CacheSuccess(3),
    CacheError(4),
    SwitchToSoftwareVideoDecoder(5);

    private final int value;

    InfoCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
