/*
 * Builds two NoBackActivity subclasses under Robolectric and presses back on each. It uses
 * isFinishing to check that only the subclass whose isBackPressAllowed returns true is closed.
 */
package com.vallenix.android.base.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Back on a screen that blocks it, and on one that allows it, with no keyboard shown. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class NoBackActivityTest {

    /**
     * Keeps the inherited isBackPressAllowed, so back is expected to leave this screen open.
     */
    public static class Blocking extends NoBackActivity {
    }

    public static class Allowing extends NoBackActivity {
        @Override
        protected boolean isBackPressAllowed() {
            // This is the only difference from Blocking, so any difference in whether the screen
            // finishes comes from this hook.
            return true;
        }
    }

    @Test
    public void backClosesOnlyTheScreenThatAllowsIt() {
        Blocking blocking = Robolectric.buildActivity(Blocking.class).setup().get();
        blocking.onBackPressed();
        // A blocked back press leaves the activity alive, so isFinishing stays false.
        assertFalse(blocking.isFinishing());

        Allowing allowing = Robolectric.buildActivity(Allowing.class).setup().get();
        allowing.onBackPressed();
        assertTrue(allowing.isFinishing());
    }
}
