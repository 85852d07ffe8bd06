/*
 * Pins how second-based epoch values, given as a long or as text, become a date-time or date
 * string in the default zone. It also checks that zero, null or empty input gives empty text,
 * while text already in date form passes through unchanged.
 */
package com.ixvera.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

/** Pay / receive times (seconds) and the birthday field, as the order and profile screens show them. */
public class DateUtilsTest {

    private TimeZone saved;

    @Before
    public void chinaTime() {
        // The expected strings hold only for this zone, and restore puts the saved zone back so
        // later tests in the same JVM keep theirs.
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void secondsBecomeDateTimeOrDate() {
        assertEquals("2023-11-15 06:13:20", DateUtils.formatDate(1700000000L));
        assertEquals("2023-11-15 06:13:20", DateUtils.formatDate("1700000000"));
        assertEquals("2023-11-15", DateUtils.format2Date(1700000000L));
        assertEquals("1990-05-04", DateUtils.format2Date("641750400"));
    }

    @Test
    public void noTimeGivesEmptyTextAndDatesPassThrough() {
        // Zero seconds counts as no time, not as the epoch start.
        assertEquals("", DateUtils.formatDate(0));
        assertEquals("", DateUtils.formatDate((String) null));
        assertEquals("", DateUtils.format2Date(""));
        assertEquals("1990-05-04", DateUtils.format2Date("1990-05-04"));
    }
}
