/*
 * Holds one sport record. Callers fill the user, type, distance, timings and the start and end
 * strings through setters. They can read back only the two long ids and the two time strings. It
 * is Serializable, so it can be passed in an Intent.
 */
package com.tz.tiziread.Bean.sport;

import java.io.Serializable;

public class SportDetails implements Serializable {

    /**
     * tid and trid have getters but no setters, so they stay zero unless filled by
     * deserialization.
     */
    private long tid;
    private long trid;
    private String userId;
    private int detailType;
    private double detailKm;
    private long detailKmTime;
    private long detailTime;
    /**
     * Start and end are plain strings; nothing here checks their format or that the end follows
     * the start.
     */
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public void setDetailKm(double detailKm) {
        this.detailKm = detailKm;
    }

    public void setDetailKmTime(long detailKmTime) {
        this.detailKmTime = detailKmTime;
    }

    public void setDetailTime(long detailTime) {
        this.detailTime = detailTime;
    }

    public void setDetailStartTime(String detailStartTime) {
        this.detailStartTime = detailStartTime;
    }

    public void setDetailEndTime(String detailEndTime) {
        this.detailEndTime = detailEndTime;
    }
}
