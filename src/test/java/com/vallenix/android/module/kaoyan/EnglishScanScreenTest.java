/*
 * Drives the camera-input screen end to end under Robolectric. The app's router starts it with a
 * question id. The shadowed camera hands back a white JPEG on each shot, and the crop view puts up
 * a box. The crop button uploads the cropped image to the recognize route of StandInServer, whose
 * text comes back as the activity's result. openAndShoot is the shared path up to the crop box and
 * relies on setUp's camera permission and saved user. Both failure tests switch the recognize
 * route to an error body and put the normal body back in a finally block, so later tests see the
 * usual response whatever the order.
 */
package com.vallenix.android.module.kaoyan;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.kaoyan.english.scan.EnglishScanActivity;
import com.vallenix.android.module.kaoyan.english.scan.R;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.Router;

/**
 * The camera input (/{tiCourse}/camera/input): a photo is taken, cropped and sent to the stand-in
 * server, whose recognized text goes back to the caller. The app's router opens it through its
 * route table.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = Application.class, shadows = EnglishScanScreenTest.PhotoCamera.class)
public class EnglishScanScreenTest {

    static {
        // Runs when the class loads, before any setUp, so every test's requests reach a running
        // server.
        StandInServer.start();
    }

    /** The phone's camera: a shot hands over an 800 x 600 JPEG, as a camera does. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        /**
         * Replaces Camera.takePicture: the shutter and raw callbacks are never called, and the
         * JPEG callback gets the bytes with a null camera, on the caller's thread before the call
         * returns.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // 800 x 600 landscape, so turning it upright gives 600 x 800 and halving gives the 300
            // x 400 the first test checks.
            Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.WHITE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    /**
     * The plain activity the router starts the screen from; the intent it starts is read back from
     * the application shadow.
     */
    private Activity from;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // Granted up front so the screen has camera permission at once and cameraPermitted is true
        // with no prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Set to null here and again in tearDown, so every test starts and ends with the same
        // router setting.
        AppLauncher.useRouter(null);
        User user = new User();
        user.setId(10001);
        AccountManager.getInstance().saveUser("13800000000", user);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    EnglishScanActivity openAndShoot() throws Exception {
        // The router only records the start; the queued intent is fetched next and the screen is
        // built from it, carrying questionId 7 from the query string.
        assertTrue(Router.getInstance().open(from, "/kyyy1/camera/input?questionId=7"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EnglishScanActivity scan = Robolectric.buildActivity(EnglishScanActivity.class, intent).setup().get();
        assertEquals(7, scan.questionId);
        // The preview starts once the permission is granted and the surface is there.
        assertTrue(scan.cameraPermitted);
        // The test calls the surface callback itself, with the screen's own holder, to start the
        // preview.
        scan.surfaceCallback.surfaceCreated(scan.surfaceHolder);
        assertTrue(scan.cameraController.previewing);

        // The click reaches PhotoCamera.takePicture, whose JPEG switches the screen from preview
        // to crop.
        scan.findViewById(R.id.btn_capture).performClick();
        assertEquals(View.VISIBLE, scan.cropContainer.getVisibility());
        assertEquals(View.GONE, scan.previewContainer.getVisibility());
        // The crop box comes once the picture is laid out in the crop view.
        await(() -> scan.cropController.highlightView != null);
        assertNotNull(scan.cropController.highlightView);
        return scan;
    }

    @Test
    public void aShotIsCroppedRecognizedAndItsTextReturned() throws Exception {
        EnglishScanActivity scan = openAndShoot();
        // The shot is turned upright (and halved on a phone with under 1.5 GB); the crop box is four
        // fifths of it, centred.
        assertEquals(300, scan.cropController.rotatedImage.getWidth());
        assertEquals(400, scan.cropController.rotatedImage.getHeight());
        // Trace: four fifths of 300 x 400 is 240 x 320, leaving (300 - 240) / 2 = 30 and (400 -
        // 320) / 2 = 40 on each side, so the box runs from (30, 40) to (270, 360).
        assertEquals(new Rect(30, 40, 270, 360), scan.cropController.highlightView.getCropRect(1));

        scan.findViewById(R.id.btn_crop).performClick();
        assertEquals(View.VISIBLE, scan.uploadContainer.getVisibility());
        // Recognition runs after the click returns, so the test waits until the screen finishes
        // with its result.
        await(scan::isFinishing);
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The expected text carries 240×320, the crop box's size.
        assertEquals("照片 240×320，白色",
                shadowOf(scan).getResultIntent().getStringExtra("recognition"));
        assertTrue(StandInServer.instance.getRequests().contains("POST api.example/android/ocr/images/recognize"));
    }

    @Test
    public void aFailedRecognitionSaysSoAndGoesBackToTheCamera() throws Exception {
        // The error body is served with HTTP 200, so the failure the screen reports comes from the
        // response body, not the status.
        StandInServer.instance.addRoute("POST", "*/android/ocr/images/recognize", "error-code.json", 200);
        try {
            EnglishScanActivity scan = openAndShoot();
            scan.findViewById(R.id.btn_crop).performClick();
            await(() -> "识别遇到一些问题\n请重新拍照".equals(lastToast()));
            assertEquals("识别遇到一些问题\n请重新拍照", lastToast());
            // On failure the screen stays open with a toast instead of returning a result.
            assertTrue(!scan.isFinishing());
            // The screen is drawn: the scan line runs over the picture as it shows.
            View root = scan.getWindow().getDecorView();
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));

            // A second later the camera is back, ready for another shot.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            assertEquals(View.VISIBLE, scan.previewContainer.getVisibility());
            assertEquals(View.GONE, scan.uploadContainer.getVisibility());
            assertTrue(scan.cameraController.previewing);
        } finally {
            // Restored in finally so that even a failed assertion leaves the normal response for
            // later tests.
            StandInServer.instance.addRoute("POST", "*/android/ocr/images/recognize", "kaoyan-scan-recognize.json", 200);
        }
    }

    @Test
    public void aShotRetakenAfterAFailedRecognitionIsRecognized() throws Exception {
        EnglishScanActivity scan;
        StandInServer.instance.addRoute("POST", "*/android/ocr/images/recognize", "error-code.json", 200);
        try {
            scan = openAndShoot();
            scan.findViewById(R.id.btn_crop).performClick();
            await(() -> "识别遇到一些问题\n请重新拍照".equals(lastToast()));
        } finally {
            // The normal route is back before the retake, so only the first upload fails.
            StandInServer.instance.addRoute("POST", "*/android/ocr/images/recognize", "kaoyan-scan-recognize.json", 200);
        }
        View root = scan.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(scan.cameraController.previewing);
        // Baseline count; an equal count after the second upload shows that no further error toast
        // appeared.
        int toasts = ShadowToast.shownToastCount();

        // The second shot is recognized, with no second error.
        scan.findViewById(R.id.btn_capture).performClick();
        // Runs the work the capture posted, so the crop box is in place before crop is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        scan.findViewById(R.id.btn_crop).performClick();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        await(scan::isFinishing);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("照片 240×320，白色",
                shadowOf(scan).getResultIntent().getStringExtra("recognition"));
    }

    /**
     * Wraps the InterruptedException of AppLauncher.toastText in an AssertionError so the call
     * fits inside an await lambda.
     */
    static String lastToast() {
        try {
            return AppLauncher.toastText();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
