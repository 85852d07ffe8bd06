package com.ixvera.base.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    /** Mainland mobile numbers: 11 digits, "1" then 3-9, e.g. 13800138000. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * null becomes "", anything else is returned as it is.
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 是否是手机号
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * Parses an amount such as "12.50"; null, "" or text that is not a number give 0.
     */
    public static double toDouble(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Parses an id such as "12"; null, "" or text that is not an integer give 0.
     */
    public static int toInt(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
