/*
 * Pins the results of the date, time, price, count and number helpers at month and year ends, at
 * rounding edges and on bad input.
 */
package com.tz.tiziread.Utils;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;

public class UtilsRulesTest {

    @Test
    public void signInStripDaysCrossMonthAndYearEnds() {
        // Covers the end of February in a leap year, a date-time input whose time part is ignored,
        // and a step into the next year.
        assertEquals("2020-02-29", DateUtils.getSpecifiedDayBefore("2020-03-01", 1));
        assertEquals("2020-08-12", DateUtils.getSpecifiedDayBefore("2020-08-18 10:00:00", 6));
        assertEquals("2021-01-02", DateUtils.getSpecifiedDayAfter("2020-12-31", 2));
    }

    @Test
    public void vipExpiryAddsYearsThenMonths() {
        Date active = DateUtils.strToDate2("2020-01-31 10:00:00");
        // One year and then one month after the 31st of January clamps to the 28th of February,
        // because that year is not a leap year.
        Date expiry = DateUtils.getAfterMonth(DateUtils.rollYear(active, 1), 1);
        assertEquals("2021-02-28", DateUtils.dateStr11(expiry));
        assertTrue(DateUtils.beforeCalendar(active, expiry));
        assertFalse(DateUtils.beforeCalendar(expiry, active));
        assertTrue(DateUtils.afterCalendar(DateUtils.strToDate3("2020-09-18 00:00:01"), DateUtils.strToDate3("2020-09-18 00:00:00")));
        assertEquals("2020-05-01", DateUtils.strToDate("2020-05-01 08:30:00"));
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds.
        assertEquals("1时2分5秒", DateUtils.formatTime2("3725"));
    }

    @Test
    public void audioTimeIsMinutesAndSeconds() {
        assertEquals("00:00", UIUtils.stringForAudioTime(0));
        // 65999 ms becomes 65 s, because the leftover 999 ms is cut and not rounded up; an hour or
        // more adds an hour field without a leading zero.
        assertEquals("01:05", UIUtils.stringForAudioTime(65_999));
        assertEquals("1:02:05", UIUtils.stringForAudioTime(3725 * 1000L));
    }

    @Test
    public void pricesCountsAndCourseIds() {
        assertEquals("9.9", AppUtils.DeleteRMBZero("9.90"));
        assertEquals("10", AppUtils.DeleteRMBZero("10.00"));
        assertEquals("100", AppUtils.DeleteRMBZero("100"));
        assertEquals("", AppUtils.DeleteRMBZero(null));
        // The two counts are summed: 9000 + 999 stays 9999, and 12000 + 345 = 12345 becomes 1.2万.
        assertEquals("9999", AppUtils.intChange2Str(9000, 999));
        assertEquals("1.2万", AppUtils.intChange2Str(12000, 345));
        assertEquals("1万", AppUtils.intChange2Str2(10000, 0));
        assertTrue(AppUtils.isInteger_32("123"));
        assertFalse(AppUtils.isInteger_32("3f2a9c0e5b7d4e1f8a6c2b9d0e4f7a1c"));
        // Eleven digits exceed the 32-bit int range.
        assertFalse(AppUtils.isInteger_32("99999999999"));
        assertFalse(AppUtils.isInteger_32(null));
    }

    @Test
    public void bargainPriceAndMobileNumbers() {
        // 388 - 100.5 is 287.5, and a whole number keeps its .0.
        assertEquals("287.5", PublicStatics.isDot(388 - 100.5));
        assertEquals("5.0", PublicStatics.isDot(5));
        assertTrue(PublicStatics.isMobileNO("13800000001"));
        assertFalse(PublicStatics.isMobileNO("12800000001"));
        assertFalse(PublicStatics.isMobileNO("1380000000"));
    }
}
