/*
 * Holds three values, issignin, days and nums, with plain accessors and a toString that prints all
 * three.
 */
package com.tz.tiziread.Bean;

public class DateBean {

    private int issignin;
    private String days;
    private int nums;

    public int getIssignin() {
        return issignin;
    }

    public void setIssignin(int issignin) {
        this.issignin = issignin;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    /**
     * Only days is quoted, being the only String; issignin=1, days=null, nums=3 prints
     * DateBean{issignin=1, days='null', nums=3}.
     */
    @Override
    public String toString() {
        return "DateBean{" +
                "issignin=" + issignin +
                ", days='" + days + '\'' +
                ", nums=" + nums +
                '}';
    }
}
