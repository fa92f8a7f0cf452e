/*
 * Robolectric tests of the device test screen, opened through a Router that holds only
 * DeviceTestActivity's routes. Each test sets up its own device first: a camera feature, one
 * front-facing camera at id 0, and the CAMERA permission granted while RECORD_AUDIO is not. The
 * screen's steps are found by their fragment tags: f0 is the camera page and f1 the page after it,
 * and a permission_request fragment appears for the microphone. The failure texts travel as query
 * parameters of the route. The second test reads the camera page's private camera field by
 * reflection, to check that the camera is released when the step passes.
 */
package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static com.vallenix.android.souti.AppLauncher.clickInDialog;
import static com.vallenix.android.souti.AppLauncher.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.module.video.devicetest.DeviceTestActivity;
import com.vallenix.android.module.video.devicetest.DeviceTestCameraFragment;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import unnamed.AppContext;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The audio and video device test (/device/test): the front camera's step, then the microphone's,
 * with the failure texts that the route hands in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class KeDeviceTestTest {

    /**
     * Removes the app-wide router that each test installs, so it cannot leak into other test
     * classes.
     */
    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    @Test
    public void theCameraStepLeadsToTheMicrophoneWhoseRefusalEndsTheTest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // Without this feature the screen would find no camera to test.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A front-facing camera at id 0 for the camera step to open.
        ShadowCamera.addCameraInfo(0, front);
        // Only the camera is granted; the microphone stays ungranted, so its step has to ask for
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        List<RouteMeta> routes = AppLauncher.routesOf(DeviceTestActivity.class);
        RouteTable table = () -> routes;
        Router router = new Router(Collections.singletonList(table));
        AppLauncher.useRouter(router);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // Both failure texts are given in the URL, and the screen later shows them as they are.
        assertTrue(router.open(from, "/device/test?cameraTestFailedMsg=看不到画面&microphoneTestFailedMsg=听不到声音"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        FragmentActivity test = (FragmentActivity) Robolectric.buildActivity(DeviceTestActivity.class, intent).setup().get();
        // Waits until the camera page's buttons are laid out before clicking them.
        await(() -> test.findViewById(R.id.negative) != null);

        // The camera "doesn't work" button shows the route's text; 重新测试 checks the camera again.
        test.findViewById(R.id.negative).performClick();
        assertTrue(visibleTexts(test).contains("看不到画面"));
        // clickInDialog returns true only when it found and clicked a button with that text.
        assertTrue(clickInDialog("重新测试"));
        test.findViewById(R.id.positive).performClick();
        // f1 being resumed shows the pager moved past the camera step.
        await(() -> fragment(test, "f1") != null && fragment(test, "f1").isResumed());
        assertEquals(android.view.View.VISIBLE, test.findViewById(R.id.step_1_ok).getVisibility());

        // The microphone is refused: after the settings prompt, the route's text, and 退出测试 ends the test.
        await(() -> fragment(test, "permission_request") != null);
        Fragment ask = fragment(test, "permission_request");
        // The denial is handed straight to the permission fragment's callback instead of going
        // through a system dialog.
        ask.onRequestPermissionsResult(0x5045, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Dismisses the prompt to open the settings, after which the microphone failure text
        // shows.
        assertTrue(clickInDialog("取消"));
        assertTrue(visibleTexts(test).contains("听不到声音"));
        assertTrue(clickInDialog("退出测试"));
        // Leaving through 退出测试 ends the activity with result code -100.
        assertEquals(-100, shadowOf(test).getResultCode());
        assertTrue(test.isFinishing());
    }

    /**
     * The front camera that the camera step opened is let go once that step passes and the test moves on to
     * the microphone, though the camera's page is kept.
     */
    @Test
    public void theCameraIsLetGoOnceTheCameraStepPasses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        List<RouteMeta> routes = AppLauncher.routesOf(DeviceTestActivity.class);
        Router router = new Router(Collections.singletonList(() -> routes));
        AppLauncher.useRouter(router);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(router.open(from, "/device/test?cameraTestFailedMsg=看不到画面&microphoneTestFailedMsg=听不到声音"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        FragmentActivity test = (FragmentActivity) Robolectric.buildActivity(DeviceTestActivity.class, intent).setup().get();
        // The camera is held in a private field, so it is read by reflection.
        Field field = DeviceTestCameraFragment.class.getDeclaredField("camera");
        field.setAccessible(true);
        await(() -> fragment(test, "f0") != null && fragment(test, "f0").getView() != null);
        Fragment page = fragment(test, "f0");
        // The field is set only once the camera page has opened the camera.
        await(() -> getField(field, page) != null);
        Camera camera = (Camera) getField(field, page);

        test.findViewById(R.id.positive).performClick();
        await(() -> fragment(test, "f1") != null && fragment(test, "f1").isResumed());
        // The same camera page instance is still kept after the move to f1.
        assertEquals(page, fragment(test, "f0"));
        assertTrue(shadowOf(camera).isReleased());
    }

    /**
     * Turns the checked IllegalAccessException into an AssertionError, so the method can be called
     * inside await lambdas.
     */
    static Object getField(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns null while no fragment with that tag has been added yet, so callers poll it.
     */
    static Fragment fragment(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
