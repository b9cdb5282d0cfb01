/*
 * Holds one course entry with snake_case fields alongside a camelCase counter. Every value is
 * stored and returned unchanged, with no parsing or checks.
 */
package com.tz.tiziread.Bean;

/**
 * des：课程
 */

public class CourseBean {


    /**
     * Kept as a String, unlike the int viewCount in ClassDetailBean.DataBean, so numeric use needs
     * parsing by the caller.
     */
    private String view_count;//浏览次数
    /**
     * An unparsed string; no date handling happens here.
     */
    private String ground_time;
    private String course_name;
    private String aurhor;
    private String content;
    private String image_rul;
    private String course_uuid;
    /**
     * definedCount and defined_count are separate fields with separate accessors; setting one
     * never changes the other, and each reads 0 until set.
     */
    private int definedCount;//定义document数量
    private int defined_count;//请回答数量

    public int getDefinedCount() {
        return definedCount;
    }

    public void setDefinedCount(int definedCount) {
        this.definedCount = definedCount;
    }

    public int getDefined_count() {
        return defined_count;
    }

    public void setDefined_count(int defined_count) {
        this.defined_count = defined_count;
    }

    public String getAurhor() {
        return aurhor;
    }

    public void setAurhor(String aurhor) {
        this.aurhor = aurhor;
    }

    public String getCourse_uuid() {
        return course_uuid;
    }

    public void setCourse_uuid(String course_uuid) {
        this.course_uuid = course_uuid;
    }

    public String getGround_time() {
        return ground_time;
    }

    public void setGround_time(String ground_time) {
        this.ground_time = ground_time;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getImage_rul() {
        return image_rul;
    }

    public void setImage_rul(String image_rul) {
        this.image_rul = image_rul;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }
}
