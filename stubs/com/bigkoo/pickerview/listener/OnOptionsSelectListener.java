// Stands in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Indexes picked in the first, second and third column; v is the view that confirmed it, or null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
