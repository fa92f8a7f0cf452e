package com.vallenix.android.souti.suspend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.home.suspend.SuspendSoutiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import unnamed.AppContext;

/**
 * The older floating search ball (SuspendSoutiService, kept beside SoutiSuspendService; nothing in
 * the app starts it, so the test starts it by intent): with the overlay allowed its ball is put on
 * screen and the service reports itself running, a tap without the screen capture grant asks to
 * start it again; without the overlay it stops at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SuspendSoutiServiceTest {

    private ServiceController<SuspendSoutiService> controller;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        SuspendSoutiService.setProjectionData(null);
        // toasts go through the system's toast (with the overlay allowed and notifications off,
        // the toast library would draw them in a window of its own)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        ShadowSettings.setCanDrawOverlays(false);
    }

    SuspendSoutiService start() {
        controller = Robolectric.buildService(SuspendSoutiService.class,
                SuspendSoutiService.newStartIntent(RuntimeEnvironment.getApplication())).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    static List<View> windows(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    @Test
    public void ballShowsAndATapWithoutScreenCaptureAsksForARestart() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        SuspendSoutiService service = start();

        assertTrue(SuspendSoutiService.isRunning());
        List<View> shown = windows(service);
        assertEquals("the ball is on screen", 1, shown.size());

        ShadowToast.reset();
        shown.get(0).performClick();
        assertEquals("请尝试返回应用重新启动悬浮窗～", AppLauncher.toastText());

        controller.destroy();
        controller = null;
        assertFalse(SuspendSoutiService.isRunning());
        assertTrue("the ball is taken off the screen", windows(service).isEmpty());
    }

    @Test
    public void withoutTheOverlayTheServiceStops() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        SuspendSoutiService service = start();

        assertEquals("浮窗搜题启动失败，请重试～", AppLauncher.toastText());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(windows(service).isEmpty());
    }
}
