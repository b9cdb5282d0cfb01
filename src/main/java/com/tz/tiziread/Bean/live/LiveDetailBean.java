/*
 * Read-only live session entry that serves as the element type of LiveListBean's list, and so of
 * LiveAppointMentBean too. Its status is an int that reads 0 when unset, and the appoint flag is
 * read through isAppoint(), reading false when unset.
 */
package com.tz.tiziread.Bean.live;

public class LiveDetailBean {

    private int id;
    private String title;
    private String imageUrl;
    private String typeName;
    private int peopleNum;
    private String beginTime;
    private int status;
    private boolean appoint;
    private String expertName;
    private String expertPosition;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAppoint() {
        return appoint;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getExpertPosition() {
        return expertPosition;
    }
}
