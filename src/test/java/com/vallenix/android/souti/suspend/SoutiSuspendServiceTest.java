/*
 * Starts the floating search service the way its own start intent asks, with the overlay
 * permission granted or refused, and checks what it puts on screen. start() builds the service
 * through a Robolectric controller, runs one start command and lets a second of main-looper time
 * pass, so delayed work has run before the asserts. The overlay permission is shadow state set
 * before start() and reset in tearDown. The tests read the service's icon, crop and solution
 * components and its static isRunning flag.
 */
package com.vallenix.android.souti.suspend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.module.souti.suspend.souti.SoutiSuspendService;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import unnamed.AppContext;

/**
 * The floating search service (SoutiSuspendService), as the home screen's 浮窗搜题 starts it: with
 * the overlay allowed it shows its ball and reports itself running, and without the screen capture
 * grant a tap on the ball captures nothing to crop; without the overlay it stops at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiSuspendServiceTest {

    /**
     * Kept so tearDown can destroy a service that a test left running; a test that destroys it
     * itself sets this to null first.
     */
    private ServiceController<SoutiSuspendService> controller;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Skips a second destroy when the test already destroyed the service and cleared the
        // field.
        if (controller != null) {
            controller.destroy();
        }
        // The overlay permission is Robolectric's static settings state, so it is put back to
        // refused for the next test.
        ShadowSettings.setCanDrawOverlays(false);
    }

    SoutiSuspendService start() {
        // The second argument of the start intent is null here.
        Intent intent = SoutiSuspendService.createStartIntent(RuntimeEnvironment.getApplication(), null);
        // startCommand(0, 1) delivers the intent with no flags and start id 1, as a first start
        // from the system would.
        controller = Robolectric.buildService(SoutiSuspendService.class, intent).create().startCommand(0, 1);
        // Advances the main looper clock by one second so work the service posts with a delay up
        // to that time has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller.get();
    }

    @Test
    public void ballShowsAndATapWithoutScreenCaptureCropsNothing() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        SoutiSuspendService service = start();

        // isRunning is static, so it is read from the class, not from the service instance.
        assertTrue(SoutiSuspendService.isRunning());
        assertTrue("the ball is on screen", service.iconComponent.added);
        assertFalse(service.cropComponent.added || service.solutionComponent.added);
        // without the screen capture grant a tap has nothing to crop
        service.iconComponent.contentView.performClick();
        // The same one-second wait as in start(), so any delayed reaction to the tap has had its
        // chance before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("nothing was captured to crop", service.iconComponent.added);
        assertFalse(service.cropComponent.added);

        controller.destroy();
        // Cleared so tearDown does not destroy the service a second time.
        controller = null;
        // Destroying the service must turn the static running flag off.
        assertFalse(SoutiSuspendService.isRunning());
    }

    @Test
    public void withoutTheOverlayTheServiceStops() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        SoutiSuspendService service = start();

        assertEquals("浮窗搜题启动失败，请重试～", AppLauncher.toastText());
        // The service stops itself instead of being stopped by the test.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(service.iconComponent.added);
    }
}
