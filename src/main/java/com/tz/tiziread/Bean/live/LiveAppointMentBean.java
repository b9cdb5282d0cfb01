package com.tz.tiziread.Bean.live;

/** The same page of lives as {@link LiveListBean}: those the user booked. */
public class LiveAppointMentBean extends LiveListBean {
}
