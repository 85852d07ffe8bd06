// Stands in for the CalendarView library (com.haibin.calendarview, not served by any registry):
// a month grid with a week bar, opening on the current month, where a first tap picks the start
// of a range and a second tap its end; a year panel of twelve months picks the month to show.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a fixed 42-cell month grid, six rows under a Sunday-first week bar, and a hidden
 * four-by-three month panel in one FrameLayout, and switches between them by toggling their
 * visibility. Each grid cell carries its day as a tag, which is null for padding cells, and fill
 * rewrites every cell from year, month, the range ends and the intercept listener, so each change
 * to these calls it again. A tap on an intercepted day goes only to onCalendarInterceptClick.
 * Otherwise, a tap on or after an open start closes the range, any other tap starts a new one, and
 * the range listener hears of both. The year panel only records panelYear; picking a month there
 * shows that month and fires the month listener. In this stub the range listener's two
 * out-of-range callbacks are never called.
 */
public class CalendarView extends FrameLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int TEXT = 0xFF333333;
    private static final int DISABLED = 0xFFBFBFBF;
    private static final int SELECTED = 0xFF126DF0;
    private static final int IN_RANGE = 0x33126DF0;

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int year;
    private int month;
    private int panelYear;
    private final LinearLayout monthLayout;
    private final TextView[] cells = new TextView[42];
    private final LinearLayout yearLayout;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarInterceptListener interceptListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        year = curYear;
        month = curMonth;
        int rowHeight = (int) (40 * getResources().getDisplayMetrics().density);

        monthLayout = new LinearLayout(context);
        monthLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = row(context);
        for (String name : WEEK) {
            TextView label = cell(context, weekBar);
            label.setText(name);
            label.setTextColor(DISABLED);
        }
        monthLayout.addView(weekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        for (int r = 0; r < 6; r++) {
            LinearLayout row = row(context);
            for (int c = 0; c < 7; c++) {
                TextView cell = cell(context, row);
                cell.setOnClickListener(v -> onDayClick((Calendar) v.getTag()));
                cells[r * 7 + c] = cell;
            }
            monthLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        addView(monthLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        yearLayout = new LinearLayout(context);
        yearLayout.setOrientation(LinearLayout.VERTICAL);
        for (int r = 0; r < 4; r++) {
            LinearLayout row = row(context);
            for (int c = 0; c < 3; c++) {
                final int m = r * 3 + c + 1;
                TextView cell = cell(context, row);
                cell.setText(m + "月");
                cell.setTextColor(TEXT);
                cell.setOnClickListener(v -> {
                    yearLayout.setVisibility(GONE);
                    monthLayout.setVisibility(VISIBLE);
                    showMonth(panelYear, m);
                });
            }
            yearLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight * 7 / 4));
        }
        yearLayout.setVisibility(GONE);
        addView(yearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        fill();
    }

    private static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private static TextView cell(Context context, LinearLayout row) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return cell;
    }

    /** Puts the days of the month shown into the grid, marking today, the range and intercepted days. */
    private void fill() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int day = i - lead + 1;
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            Calendar calendar = new Calendar(year, month, day);
            cell.setTag(calendar);
            cell.setText(String.valueOf(day));
            boolean intercepted = interceptListener != null && interceptListener.onCalendarIntercept(calendar);
            boolean edge = isSame(calendar, rangeStart) || isSame(calendar, rangeEnd);
            boolean inside = rangeStart != null && rangeEnd != null
                    && calendar.key() > rangeStart.key() && calendar.key() < rangeEnd.key();
            cell.setTextColor(edge ? Color.WHITE : intercepted ? DISABLED : TEXT);
            cell.setBackgroundColor(edge ? SELECTED : inside ? IN_RANGE : Color.TRANSPARENT);
            cell.setTypeface(null, year == curYear && month == curMonth && day == curDay ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private static boolean isSame(Calendar a, Calendar b) {
        return b != null && a.key() == b.key();
    }

    private void onDayClick(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        // A tap starts a range unless one is open and the day is not before its start.
        boolean isEnd = rangeStart != null && rangeEnd == null && calendar.key() >= rangeStart.key();
        if (isEnd) {
            rangeEnd = calendar;
        } else {
            rangeStart = calendar;
            rangeEnd = null;
        }
        fill();
        if (rangeSelectListener != null) {
            rangeSelectListener.onCalendarRangeSelect(calendar, isEnd);
        }
    }

    private void showMonth(int newYear, int newMonth) {
        year = newYear;
        month = newMonth;
        fill();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    public int getCurYear() {
        return curYear;
    }

    /** 1 to 12. */
    public int getCurMonth() {
        return curMonth;
    }

    public void scrollToPre() {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    public void scrollToNext() {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    /** Opens the year panel at that year; picking a month there shows it. */
    public void showYearSelectLayout(int year) {
        panelYear = year;
        monthLayout.setVisibility(GONE);
        yearLayout.setVisibility(VISIBLE);
    }

    public boolean isYearSelectLayoutVisible() {
        return yearLayout.getVisibility() == VISIBLE;
    }

    /** Moves the year panel to that year. */
    public void scrollToYear(int year) {
        panelYear = year;
        if (yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    /** No minimum range length is set: -1. */
    public int getMinSelectRange() {
        return -1;
    }

    /** No maximum range length is set: -1. */
    public int getMaxSelectRange() {
        return -1;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        fill();
    }

    public interface OnCalendarRangeSelectListener {
        /** A day outside the dates the calendar allows was tapped (none are set here). */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** The range would be shorter or longer than allowed (no limits are set here). */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        /** month is 1 to 12. */
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
}
