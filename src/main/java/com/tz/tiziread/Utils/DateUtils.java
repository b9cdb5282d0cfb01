/*
 * Converts server date texts, Date values and display strings. Every text comes in through parse
 * and goes out through format, which builds a fresh Locale.CHINA SimpleDateFormat per call, and
 * add shifts a date by a Calendar field. parse yields null on bad text, so the day-before and
 * day-after helpers need a parseable day.
 */
package com.tz.tiziread.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Parses "yyyy-MM-dd HH:mm:ss", or a plain "yyyy-MM-dd"; null when neither fits. */
    private static Date parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            // The date-time pattern must come first: parse(String) need not consume the whole
            // text, so the bare date pattern would also accept "2020-05-01 08:30:00" and drop its
            // time.
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat(DATE, Locale.CHINA).parse(text.trim());
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public static Date getNow() {
        return new Date();
    }

    public static long getTime(Date date) {
        return date.getTime();
    }

    /** A server time shown as its date, "2020-05-01 08:30:00" -> "2020-05-01". */
    public static String strToDate(String time) {
        Date date = parse(time);
        // Text that is not a date goes through AppUtils.StrIsEmpty instead of being dropped.
        return date == null ? AppUtils.StrIsEmpty(time) : format(date, DATE);
    }

    public static Date strToDate2(String time) {
        return parse(time);
    }

    public static Date strToDate3(String time) {
        return parse(time);
    }

    public static Date rollYear(Date date, int years) {
        return add(date, Calendar.YEAR, years);
    }

    public static Date getAfterMonth(Date date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    public static boolean beforeCalendar(Date date, Date other) {
        return date.before(other);
    }

    public static boolean afterCalendar(Date date, Date other) {
        return date.after(other);
    }

    public static String dateStr2(Date date) {
        return format(date, "yyyy年MM月dd日");
    }

    public static String dateStr4(Date date) {
        return format(date, DATE);
    }

    public static String dateStr11(Date date) {
        return format(date, DATE);
    }

    /** Seconds as a clock time, "mm:ss" or "h:mm:ss". */
    public static String formatTime(String seconds) {
        // "75.9" becomes 75 s and then 75000 ms, the unit stringForAudioTime takes.
        return UIUtils.stringForAudioTime(toSeconds(seconds) * 1000L);
    }

    /** Seconds as "h时m分s秒". */
    public static String formatTime2(String seconds) {
        long s = toSeconds(seconds);
        // 3725 s gives 3725/3600 = 1, then 125/60 = 2, then 5, so "1时2分5秒"; hours are not wrapped
        // at 24.
        return s / 3600 + "时" + s % 3600 / 60 + "分" + s % 60 + "秒";
    }

    private static long toSeconds(String seconds) {
        // Decimal text is truncated toward zero; null or non-numeric text throws.
        return (long) Double.parseDouble(seconds.trim());
    }

    /** The "yyyy-MM-dd" date n days before the given day. */
    public static String getSpecifiedDayBefore(String day, int n) {
        // Calendar.DATE arithmetic rolls over months and years: "2020-03-01" with n = 1 gives
        // "2020-02-29".
        return format(add(parse(day), Calendar.DATE, -n), DATE);
    }

    public static String getSpecifiedDayAfter(String day, int n) {
        return format(add(parse(day), Calendar.DATE, n), DATE);
    }
}
