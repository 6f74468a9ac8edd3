package com.fenrirex.edu.utils;

/**
 * 时间格式
 */
public class TimeUtils {

    /**
     * Seconds as "HH:MM:SS", two digits each below 100 hours, e.g. 65 -> "00:01:05".
     */
    public static String secToTime(int time) {
        // At 100 hours or more the hour has three digits: 360000 gives "100:00:00".
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
    }

    private static String unitFormat(int i) {
        return i < 10 ? "0" + i : String.valueOf(i);
    }
}
