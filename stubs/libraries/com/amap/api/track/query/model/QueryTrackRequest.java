// Stand-in for the AMap track SDK's QueryTrackRequest (not served): the parameters of a track query.
package com.amap.api.track.query.model;

public class QueryTrackRequest {
    private final long serviceId;
    private final long terminalId;
    private final long trackId;
    private final long startTime;
    private final long endTime;
    private final int[] settings;

    public QueryTrackRequest(long serviceId, long terminalId, long trackId, long startTime, long endTime,
                             int denoise, int bindRoad, int threshold, int recoup, int gap, int mode,
                             int order, int page, int pageSize) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
        this.trackId = trackId;
        this.startTime = startTime;
        this.endTime = endTime;
        // These values are only stored: no method here reads any field, whereas the SDK sends this
        // request through its track client.
        this.settings = new int[]{denoise, bindRoad, threshold, recoup, gap, mode, order, page, pageSize};
    }
}
