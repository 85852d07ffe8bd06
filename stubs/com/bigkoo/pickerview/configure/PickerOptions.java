// Stands in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry):
// what a builder collected for the picker it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    /** Year, month, day, hours, minutes, seconds: which are shown. */
    public boolean[] type = {true, true, true, true, true, true};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String titleText = "";
    /** Colours and text size; 0 leaves the platform's. */
    public int titleColor;
    public int cancelColor;
    public int submitColor;
    public int textColorCenter;
    public int textColorOut;
    public int contentTextSize;
    public boolean cancelable = true;
    public int layoutRes;
    public CustomListener customListener;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
