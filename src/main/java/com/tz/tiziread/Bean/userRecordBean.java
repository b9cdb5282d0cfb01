/*
 * Holds two Strings, downDateTime and phoneName, each null until its setter runs, with no other
 * logic.
 */
package com.tz.tiziread.Bean;

public class userRecordBean {

    private String downDateTime;
    private String phoneName;


    public String getDownDateTime() {
        return downDateTime;
    }

    public void setDownDateTime(String downDateTime) {
        this.downDateTime = downDateTime;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }


}
