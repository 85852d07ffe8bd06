/*
 * Feeds key events and committed text into a PasswordView, records the listener callbacks in
 * order, and compares the whole sequence at the end. The seventh digit and the letter leave the
 * text at six digits. Completion fires on reaching six, and Enter reports the current text and
 * whether it is complete. Deleting down to empty fires clear once, and text committed through the
 * input connection is also cut to six digits.
 */
package com.ixvera.base.widget;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The pay-password / SMS-code boxes: six digits at most, completion reported once, deletions. */
@RunWith(RobolectricTestRunner.class)
public class PasswordViewTest {

    /**
     * Each press sends a down event and then an up event, as a hardware key would, so the view
     * sees whichever action it handles.
     */
    private static void press(PasswordView view, int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void takesSixDigitsAndReportsCompletionClearAndEnter() {
        PasswordView view = new PasswordView(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        view.setPasswordListener(new PasswordView.PasswordListener() {
            // Change events are not recorded, so the expected list holds only clear, complete and
            // enter.
            @Override
            public void passwordChange(String changeText) {
            }

            @Override
            public void passwordClear() {
                events.add("clear");
            }

            @Override
            public void passwordComplete() {
                events.add("complete");
            }

            @Override
            public void keyEnterPress(String password, boolean isComplete) {
                events.add("enter " + password + " " + isComplete);
            }
        });

        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3,
                KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_A}) {
            press(view, key);
        }
        assertEquals("123456", view.getPassword());
        press(view, KeyEvent.KEYCODE_ENTER);
        press(view, KeyEvent.KEYCODE_DEL);
        assertEquals("12345", view.getPassword());
        press(view, KeyEvent.KEYCODE_ENTER);
        // There are six deletes on five digits; the extra delete on an already empty view must not
        // add a second clear.
        for (int i = 0; i < 6; i++) {
            press(view, KeyEvent.KEYCODE_DEL);
        }
        assertEquals("", view.getPassword());
        // commitText is the path a soft keyboard uses, and seven digits here show that the
        // six-digit cap applies on this path too.
        view.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("9876543", 1);
        assertEquals("987654", view.getPassword());

        List<String> expected = new ArrayList<>();
        expected.add("complete");
        expected.add("enter 123456 true");
        expected.add("enter 12345 false");
        expected.add("clear");
        expected.add("complete");
        assertEquals(expected, events);
    }
}
