package com.tz.tiziread.Bean.excellent.newExcellent;

/** The same page of courses as {@link Excellent_FineCourseList}: the hot ones. */
public class Excellent_HotCourse_ListBean extends Excellent_FineCourseList {
}
