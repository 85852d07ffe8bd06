// Stands in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called with the root of the picker's custom layout, to wire its own buttons. */
    void customLayout(View v);
}
