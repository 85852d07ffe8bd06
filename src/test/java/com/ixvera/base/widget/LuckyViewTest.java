/*
 * Runs the picker's single-box and five-box animations on the main looper with virtual time,
 * recording the position and message of each end callback. A second start while the first
 * animation runs must not add an end event. The single run must report a position from 0 to 15 and
 * a message naming that position plus one. The five-box run must report five numbers, the first
 * matching its position plus one.
 */
package com.ixvera.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The blind-box picker unlocks "open" only when its animation reports the end: it must, once each run. */
@RunWith(RobolectricTestRunner.class)
public class LuckyViewTest {

    @Test
    public void bothAnimationsEndOnceWithTheChosenBoxes() {
        LuckyView view = new LuckyView(RuntimeEnvironment.getApplication());
        List<String> ends = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        view.setLuckAnimationEndListener((position, message) -> {
            positions.add(position);
            ends.add(message);
        });

        view.setCurrentPosition(3);
        view.startAnim();
        // The repeated start is deliberate: the single end event asserted below requires that it
        // adds nothing.
        view.startAnim();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, ends.size());
        int one = positions.get(0);
        assertTrue(one >= 0 && one < 16);
        assertEquals("已选择" + (one + 1) + "号盒子", ends.get(0));

        view.startAnimFive();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, ends.size());
        // The fixed prefix and suffix are stripped, and the rest is split on the enumeration comma
        // between box numbers.
        String[] numbers = ends.get(1).replace("已选择", "").replace("号盒子", "").split("、");
        assertEquals(5, numbers.length);
        assertEquals(positions.get(1) + 1, Integer.parseInt(numbers[0]));
    }
}
