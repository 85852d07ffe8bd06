// Stands in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry):
// a date/time picker, one column each for the year, month, day, hours, minutes and seconds the
// type shows, kept within the range given.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate;
        end = options.endDate;
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        current.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type[i]) {
                final int field = FIELDS[i];
                pickers[i] = addColumn(options.labels[i]);
                pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    set(field, newVal - offset(field));
                    update();
                });
            }
        }
        update();
    }

    /** Months are shown from 1. */
    private static int offset(int field) {
        return field == Calendar.MONTH ? 1 : 0;
    }

    /** Sets a field; a day past the end of a new month becomes its last day. */
    private void set(int field, int value) {
        if (field == Calendar.DAY_OF_MONTH) {
            current.set(field, value);
            return;
        }
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(field, value);
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Keeps the time within the range and gives each column the values possible for the others. */
    private void update() {
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : current.getActualMinimum(field);
            int max = atEnd ? end.get(field) : current.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = atStart ? min : 1900;
                max = atEnd ? max : 2100;
            }
            if (pickers[i] != null) {
                pickers[i].setMinValue(min + offset(field));
                pickers[i].setMaxValue(max + offset(field));
                pickers[i].setValue(current.get(field) + offset(field));
            }
            atStart = atStart && current.get(field) == start.get(field);
            atEnd = atEnd && current.get(field) == end.get(field);
        }
    }

    /** Hands the time shown to the listener. */
    public void returnData() {
        returnData(null);
    }

    @Override
    protected void returnData(View clickView) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }
}
