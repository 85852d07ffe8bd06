// Stands in for the CalendarView library (com.haibin.calendarview, not served by any registry):
// one day of the calendar.
package com.haibin.calendarview;

import java.util.Locale;

public class Calendar {
    final int year;
    /** 1 to 12. */
    final int month;
    final int day;

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Orders days: later days give larger values. */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%d-%02d-%02d", year, month, day);
    }
}
