/*
 * Drives a MoneyInputFilter through a real EditText by appending one key at a time and checking
 * what text survives. The field keeps at most two decimals and one point, a leading point gains a
 * zero, and leading zeros collapse. Non-numeric keys are dropped, and any key that would push the
 * amount above the maximum is refused.
 */
package com.ixvera.base.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The withdrawal amount field: two decimals, no leading zeros, never above the balance. */
@RunWith(RobolectricTestRunner.class)
public class MoneyInputFilterTest {

    private static EditText field(double max) {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        MoneyInputFilter filter = new MoneyInputFilter();
        filter.setMaxValue(max);
        edit.setFilters(new InputFilter[]{filter});
        return edit;
    }

    /**
     * Each key is a separate insert at the end, so the filter judges every step the way typing
     * produces it.
     */
    private static String type(EditText edit, String keys) {
        for (char c : keys.toCharArray()) {
            edit.getText().insert(edit.getText().length(), String.valueOf(c));
        }
        return edit.getText().toString();
    }

    @Test
    public void keepsTwoDecimalsAndOnePoint() {
        assertEquals("12.34", type(field(1000), "12.345"));
        assertEquals("12.3", type(field(1000), "12.3."));
        assertEquals("0.5", type(field(1000), ".5"));
        assertEquals("0.5", type(field(1000), "00.5"));
        assertEquals("", type(field(1000), "-a"));
    }

    @Test
    public void refusesAmountsAboveTheMaximum() {
        // With a maximum of 100 the last 1 would make 1001, so only that key is refused and 100
        // stays.
        assertEquals("100", type(field(100), "1001"));
        assertEquals("99.9", type(field(99.9), "99.91"));
        EditText edit = field(50);
        // Here the two characters arrive in one insert, and 80 exceeds 50, so the whole insert is
        // refused and the field stays empty.
        edit.getText().insert(0, "80");
        assertEquals("", edit.getText().toString());
    }
}
