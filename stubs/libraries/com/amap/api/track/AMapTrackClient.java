// Stand-in for the AMap track SDK's AMapTrackClient (not served): no track service here; it keeps its settings.
package com.amap.api.track;

import android.content.Context;

public class AMapTrackClient {
    private int gatherInterval;
    private int packInterval;

    public AMapTrackClient(Context context) {
    }

    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }
}
