package com.vallenix.android.question;

import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.dalrilor.bpen.service.BluetoothLEService;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.module.kaoyan.english.scan.EnglishScanActivity;
import com.vallenix.android.question.common.dialog.WritingInputDialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;

/**
 * The camera of the written-answer box (the shenlun exercise's answer dialog): it opens the camera
 * input (/{tiCourse}/ocr/{questionId}), whose photo the recognition reads; the text lands in the
 * box after what was typed, photo after photo, and a camera left with 取消 adds nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = Application.class, shadows = AnswerCameraTest.ColourCamera.class)
public class AnswerCameraTest {

    static {
        StandInServer.start();
    }

    /** The phone's camera: a shot hands over an 800 x 600 JPEG of one colour. */
    @Implements(Camera.class)
    public static class ColourCamera extends ShadowCamera {
        static int colour;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colour);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        Utils.init(app);
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new EditNoteTest.OnlineConfig();
        }
        AccountManager.getInstance().saveUser("13800000000", new User());
        AppLauncher.useRouter(null);
        // the user allows the camera; the answer control binds the app's pen service, which Robolectric must be handed
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        BluetoothLEService pen = Robolectric.buildService(BluetoothLEService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLEService.class), pen.onBind(new Intent()));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
        AccountManager.getInstance().logout();
        StandInServer.instance.reports.answers.remove(3301L);
    }

    @Test
    public void aPhotosTextLandsInTheAnswerBox() throws Exception {
        Activity page = AppLauncher.open(Robolectric.buildActivity(Activity.class).setup().get(), "/shenlun/exercise/3301");
        await(() -> page.findViewById(R.id.keyboard_view) != null && page.findViewById(R.id.keyboard_view).isShown());
        page.findViewById(R.id.keyboard_view).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof WritingInputDialog);
        WritingInputDialog dialog = (WritingInputDialog) ShadowDialog.getLatestDialog();
        dialog.editView.setText("基层负担重。");
        dialog.editView.setSelection(dialog.editView.length());

        shoot(page, dialog, Color.rgb(50, 110, 220), true);
        await(() -> dialog.editView.getText().toString().equals("基层负担重。照片 240×320，蓝色"));
        shoot(page, dialog, Color.rgb(240, 210, 40), true);
        await(() -> dialog.editView.getText().toString().equals("基层负担重。照片 240×320，蓝色照片 240×320，黄色"));
        shoot(page, dialog, Color.WHITE, false);
        assertEquals("基层负担重。照片 240×320，蓝色照片 240×320，黄色", dialog.editView.getText().toString());
    }

    /**
     * Taps the box's camera: the camera input opens, a photo of this colour is taken and
     * recognized (or the camera is left with 取消 at once); its result goes back to the exercise page.
     */
    static void shoot(Activity page, WritingInputDialog dialog, int colour, boolean recognize) {
        ColourCamera.colour = colour;
        dialog.cameraView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EnglishScanActivity.class.getName(), opened.getComponent().getClassName());
        EnglishScanActivity scan = Robolectric.buildActivity(EnglishScanActivity.class, opened).setup().get();
        scan.surfaceCallback.surfaceCreated(scan.surfaceHolder);
        if (recognize) {
            scan.findViewById(com.vallenix.android.module.kaoyan.english.scan.R.id.btn_capture).performClick();
            await(() -> scan.cropController.highlightView != null);
            scan.findViewById(com.vallenix.android.module.kaoyan.english.scan.R.id.btn_crop).performClick();
            // the screen is laid out and drawn, as a phone does in its next frame (the scan line runs over the picture)
            View root = scan.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        } else {
            scan.findViewById(com.vallenix.android.module.kaoyan.english.scan.R.id.btn_cancel).performClick();
        }
        await(scan::isFinishing);
        shadowOf(page).receiveResult(opened, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    }
}
