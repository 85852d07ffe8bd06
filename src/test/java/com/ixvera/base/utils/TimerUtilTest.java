/*
 * Follows the verification-code button through one countdown on the Robolectric main looper.
 * timers() sets the first label and disables the view at once. The looper is then advanced by
 * virtual time in two 30-second steps. After 60 seconds the view is enabled again, relabelled, and
 * the finish callback has run exactly once.
 */
package com.ixvera.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The SMS "get code" button: 60 s countdown, disabled meanwhile, callback at the end. */
@RunWith(RobolectricTestRunner.class)
public class TimerUtilTest {

    @Test
    public void countsDownSixtySecondsThenReenablesAndCallsBack() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        button.setText("获取验证码");
        AtomicInteger finished = new AtomicInteger();
        TimerUtil timer = new TimerUtil(button);
        timer.setOnTimeFinishCallback(finished::incrementAndGet);

        // The label and the disabled state change immediately, before any tick runs.
        timer.timers();
        assertEquals("60s后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());

        // idleFor runs the posted ticks in virtual time, so no real minute passes; at the halfway
        // point the callback must not have fired yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals(0, finished.get());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals(1, finished.get());

        // Five more seconds check that the countdown stops itself instead of calling back again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, finished.get());
    }
}
