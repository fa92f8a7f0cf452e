package com.vallenix.android.question;

import static com.vallenix.android.question.QuestionActivityTest.requested;
import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.ImagesAnswer;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.sujective.input.AnswerImageCaptureActivity;
import com.vallenix.android.gwy.question.R;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.InputTask;

/**
 * The manual image exercise route (/{tiCourse}/prime_manual/exercise/image/{exerciseId}) opens the
 * subjective page in the exercise container; its upload button opens the question's answer-photo
 * dialog, whose "add" opens the capture page (/capture/answer/image) through the app's router; a
 * photo that the device's camera takes there is uploaded to the stand-in and the question's answer
 * then holds it and shows it; a cancelled camera uploads nothing; a failed upload asks to retry and
 * leaves the answer without it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubjectiveAnswerPhotoTest {

    static {
        StandInServer.start();
    }

    int fileRoutes;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new EditNoteTest.OnlineConfig();
        }
        fileRoutes = StandInServer.instance.routes.size();
        StandInServer.instance.addRoute("GET", "*/android/shenlun/universal/questions", "question-shenlun-questions.json", 200);
        StandInServer.instance.addRoute("GET", "*/android/shenlun/universal/solutions", "question-shenlun-solutions.json", 200);
        StandInServer.instance.addRoute("GET", "*/android/*/users/uploadData", "question-subjective-upload-info.json", 200);
        AppLauncher.useRouter(null);
        // the user allows the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
        // the routes this test added stand ahead of the file's
        while (StandInServer.instance.routes.size() > fileRoutes) {
            StandInServer.instance.routes.remove(0);
        }
        StandInServer.instance.reports.answers.remove(3401L);
    }

    @Test
    public void aPhotoTakenForTheAnswerIsUploadedAndShowsInTheAnswer() throws Exception {
        Activity page = openManualExercise();
        InputTask dialog = takePhoto(page, Activity.RESULT_OK);
        await(() -> dialog.binding.inputEdit.getAdapter().getItemCount() == 2);

        assertTrue(requested("/android/shenlun/users/uploadData?type=2"));
        assertTrue(requested("PUT images.example/upload/answer/81001.jpg"));
        UserAnswer answer = dialog.answerStore.getAnswer(2001);
        assertEquals(Collections.singletonList("http://images.example/answer/81001.jpg"), ((ImagesAnswer) answer.getAnswer()).getDownUrlList());
        assertEquals(Collections.singletonList("answer/81001.jpg"), ((ImagesAnswer) answer.getAnswer()).getPathList());
        // the answer under the question shows the photo
        await(() -> AppLauncher.views(page.findViewById(R.id.questions)).stream().anyMatch(v -> v instanceof ImageView && v.isShown()
                && ((ImageView) v).getDrawable() != null));
    }

    @Test
    public void aCancelledCameraUploadsNothing() throws Exception {
        Activity page = openManualExercise();
        int requests = StandInServer.instance.getRequests().size();
        InputTask dialog = takePhoto(page, Activity.RESULT_CANCELED);
        assertEquals(requests, StandInServer.instance.getRequests().size());
        assertEquals(1, dialog.binding.inputEdit.getAdapter().getItemCount());
        assertNull(dialog.answerStore.getAnswer(2001));
    }

    @Test
    public void aFailedUploadAsksToRetryAndTheAnswerGetsNoPhoto() throws Exception {
        StandInServer.instance.addRoute("GET", "*/android/*/users/uploadData", "question-subjective-upload-info.json", 500);
        InputTask dialog = takePhoto(openManualExercise(), Activity.RESULT_OK);
        // the progress dialog goes, the retry question comes
        await(() -> ShadowDialog.getLatestDialog().isShowing() && AppLauncher.views(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .stream().anyMatch(v -> v instanceof TextView && "上传失败，是否重试？".contentEquals(((TextView) v).getText())));
        assertNull(dialog.answerStore.getAnswer(2001));
    }

    static Activity openManualExercise() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity opened = AppLauncher.open(host, "/shenlun/prime_manual/exercise/image/3401");
        assertTrue(String.valueOf(opened), opened instanceof ExerciseContainer);
        await(() -> opened.findViewById(R.id.upload_image) != null);
        return opened;
    }

    /**
     * Opens the question's answer-photo dialog and taps its "add" cell: the capture page opens and
     * hands the photo to the camera, which answers as the device's does (on OK it has written the
     * photo where it was asked to); the page's result goes back to the exercise page.
     */
    static InputTask takePhoto(Activity page, int cameraResult) throws Exception {
        page.findViewById(R.id.upload_image).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof InputTask && ShadowDialog.getLatestDialog().isShowing());
        InputTask dialog = (InputTask) ShadowDialog.getLatestDialog();
        // the grid holds no photo yet, only the "add" cell
        await(() -> dialog.binding.inputEdit.getChildCount() == 1);
        dialog.binding.inputEdit.getChildAt(0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnswerImageCaptureActivity.class.getName(), opened.getComponent().getClassName());
        Activity capture = Robolectric.buildActivity(AnswerImageCaptureActivity.class, opened).setup().get();
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        if (cameraResult == Activity.RESULT_OK) {
            photo(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        }
        shadowOf(capture).receiveResult(camera, cameraResult, null);
        assertTrue(capture.isFinishing());
        shadowOf(page).receiveResult(opened, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return dialog;
    }

    static void photo(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(120, 170, 230));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
