package com.ixvera.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。The server sends times as Unix timestamps in seconds (as a number or a numeric
 * string); 0, null or "" mean "no time yet" and give "".
 */
public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    /** Seconds → "yyyy-MM-dd HH:mm:ss", e.g. 1700000000 → "2023-11-15 06:13:20" in UTC+8. */
    public static String formatDate(long seconds) {
        return format(seconds, DATE_TIME);
    }

    /** A numeric string is read as seconds; text that is already a date is returned unchanged. */
    public static String formatDate(String seconds) {
        return format(seconds, DATE_TIME);
    }

    /** Seconds → "yyyy-MM-dd" (the form the birthday picker writes back). */
    public static String format2Date(long seconds) {
        return format(seconds, DATE);
    }

    public static String format2Date(String seconds) {
        return format(seconds, DATE);
    }

    private static String format(long seconds, String pattern) {
        if (seconds <= 0) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    private static String format(String seconds, String pattern) {
        if (StringUtils.isEmpty(seconds)) {
            return "";
        }
        String s = seconds.trim();
        if (!s.matches("\\d+")) {
            return s;
        }
        return format(Long.parseLong(s), pattern);
    }
}
