/*
 * Turns millisecond timestamps into date, date-and-time or clock-time text, and gives the current
 * time in the same unit; the three formatters share one private helper.
 */
package com.fenrirex.edu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳转换; stamps are in milliseconds, shown in the device's time zone.
 */
public class DateUtil {

    private static String format(String pattern, long stamp) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads; Locale.CHINA fixes the locale while the time zone stays the device default.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(stamp));
    }

    /**
     * e.g. "2019-05-01"
     */
    public static String stampToDate(long stamp) {
        return format("yyyy-MM-dd", stamp);
    }

    /**
     * e.g. "2019-05-01 14:30"
     */
    public static String stampToDateAndTime(long stamp) {
        return format("yyyy-MM-dd HH:mm", stamp);
    }

    /**
     * e.g. "14:30"
     */
    public static String stampToHour(long stamp) {
        return format("HH:mm", stamp);
    }

    /**
     * 当前时间 (milliseconds)
     */
    public static long getCurrentDate() {
        return System.currentTimeMillis();
    }
}
