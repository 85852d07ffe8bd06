/*
 * Registers three activities with the shared AppManager and removes one, then checks that
 * finishAllActivity finishes exactly the two still registered; AppExit is then checked on a fresh
 * activity.
 */
package com.ixvera.base.baseapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Double-Back on the main screen and the result screens close every registered screen. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @Test
    public void finishAllActivityFinishesEveryRegisteredScreenOnly() {
        Activity main = Robolectric.buildActivity(Activity.class).create().get();
        Activity detail = Robolectric.buildActivity(Activity.class).create().get();
        Activity gone = Robolectric.buildActivity(Activity.class).create().get();
        AppManager manager = AppManager.getAppManager();
        manager.addActivity(main);
        manager.addActivity(detail);
        manager.addActivity(gone);
        // gone is removed before the finish, so it must stay open, which shows that removal takes
        // it off the list.
        manager.removeActivity(gone);

        manager.finishAllActivity();
        assertTrue(main.isFinishing());
        assertTrue(detail.isFinishing());
        assertFalse(gone.isFinishing());

        Activity later = Robolectric.buildActivity(Activity.class).create().get();
        manager.addActivity(later);
        // true is passed as the second argument; the test checks only that later ends up
        // finishing.
        manager.AppExit(later, true);
        assertTrue(later.isFinishing());
    }
}
