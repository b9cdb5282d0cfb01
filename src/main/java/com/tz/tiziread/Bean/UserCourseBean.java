package com.tz.tiziread.Bean;

/** The same page of courses as {@link SearchResultBean}: those in the user's school bag. */
public class UserCourseBean extends SearchResultBean {
}
