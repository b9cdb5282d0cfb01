/*
 * Carries four feedback values, an int id plus describe, phone and images strings, each set and
 * read through plain accessors with no validation.
 */
package com.tz.tiziread.Bean;

public class ErrorFeedbackInfoBean {

    /**
     * An int, so it reads 0 until set.
     */
    private int feedbackErrorId;
    private String feedbackInfoDescribe;
    /**
     * Kept as a String, so leading zeros and symbols survive; no format check is made.
     */
    private String feedbackInfoPhone;
    /**
     * A single String; how several images, if any, are packed into it is decided by the code that
     * sets it.
     */
    private String feedbackInfoImages;

    public String getFeedbackInfoImages() {
        return feedbackInfoImages;
    }

    public void setFeedbackInfoImages(String feedbackInfoImages) {
        this.feedbackInfoImages = feedbackInfoImages;
    }

    public int getFeedbackErrorId() {
        return feedbackErrorId;
    }

    public void setFeedbackErrorId(int feedbackErrorId) {
        this.feedbackErrorId = feedbackErrorId;
    }

    public String getFeedbackInfoDescribe() {
        return feedbackInfoDescribe;
    }

    public void setFeedbackInfoDescribe(String feedbackInfoDescribe) {
        this.feedbackInfoDescribe = feedbackInfoDescribe;
    }

    public String getFeedbackInfoPhone() {
        return feedbackInfoPhone;
    }

    public void setFeedbackInfoPhone(String feedbackInfoPhone) {
        this.feedbackInfoPhone = feedbackInfoPhone;
    }
}
