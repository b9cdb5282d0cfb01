package com.tz.tiziread.Bean.sport;

import java.io.Serializable;

public class SportDetails implements Serializable {

    private long tid;
    private long trid;
    private String detailStartTime;
    private String detailEndTime;

    public long getTid() {
        return tid;
    }

    public long getTrid() {
        return trid;
    }

    public String getDetailStartTime() {
        return detailStartTime;
    }

    public String getDetailEndTime() {
        return detailEndTime;
    }
}
