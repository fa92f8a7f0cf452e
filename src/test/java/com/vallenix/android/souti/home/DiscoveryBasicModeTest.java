/*
 * Tests DiscoveryBasicConfigActivity by opening it through a router built from the screen's own
 * routes, passing the starting mode as the useBasicMode parameter. Each test then flips the
 * switch, presses Back and reads the result code the page set. The router is kept in a field and
 * called directly instead of being installed through AppLauncher, so there is nothing to undo
 * after each test.
 */
package com.vallenix.android.souti.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.home.moment.noprivacy.DiscoveryBasicConfigActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The discovery tab's basic mode (/discovery/basic/mode): the switch starts from the mode it is
 * given, and leaving with Back reports the switch's state (on: RESULT_OK, off: RESULT_CANCELED).
 * Its route table (moment's) is still left out, so the router is built from the screen's @Route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DiscoveryBasicModeTest {

    private Activity host;
    /**
     * A router local to each test, built afresh in setUp from the screen's own routes.
     */
    private Router router;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        router = new Router(Collections.singletonList(() -> AppLauncher.routesOf(DiscoveryBasicConfigActivity.class)));
    }

    DiscoveryBasicConfigActivity open(boolean useBasicMode) {
        // The flag is added as a route parameter; the page's starting switch state, checked by the
        // tests, shows that it arrives.
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().path("/discovery/basic/mode")
                .addParam("useBasicMode", useBasicMode).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        // Built from the intent the host's shadow recorded, so the page sees the parameter the
        // router put in it.
        return Robolectric.buildActivity(DiscoveryBasicConfigActivity.class, started).setup().get();
    }

    @Test
    public void switchingBasicModeOnIsReportedOnBack() {
        DiscoveryBasicConfigActivity page = open(false);
        // Starting from false, one click turns the switch on.
        assertFalse(page.binding.basicSwitch.isChecked());

        page.binding.basicSwitch.performClick();
        // Back goes through the OnBackPressedDispatcher, the path whose result code the assertions
        // read after the page finishes.
        page.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(page.isFinishing());
        // The switch ended on, so the result is RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void switchingBasicModeOffIsReportedAsCanceled() {
        DiscoveryBasicConfigActivity page = open(true);
        assertTrue(page.binding.basicSwitch.isChecked());

        page.binding.basicSwitch.performClick();
        page.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(page.isFinishing());
        // The switch ended off, so the result is RESULT_CANCELED, even though the page was opened
        // with basic mode on.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }
}
