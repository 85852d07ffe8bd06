// Stands in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The date and time picked; v is the view that confirmed it, or null. */
    void onTimeSelect(Date date, View v);
}
