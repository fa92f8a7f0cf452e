package com.vallenix.android.question;

import static com.vallenix.android.question.QuestionActivityTest.requested;
import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.ImagesAnswer;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.sujective.input.AnswerImageCaptureActivity;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.report.primemanual.PrimeManualReportActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.InputTask;

/**
 * The manual image exercise route (/{tiCourse}/prime_manual/exercise/image/{exerciseId}) opens the
 * subjective page in the exercise container; its upload button opens the question's answer-photo
 * dialog, whose "add" opens the capture page (/capture/answer/image) through the app's router; a
 * photo that the device's camera takes there is uploaded to the stand-in and the question's answer
 * then holds it and shows it; a cancelled camera uploads nothing; a failed upload asks to retry and
 * leaves the answer without it. Two photos go up under paths of their own, and the exercise's
 * analysis shows both; the hand-in ends on the exercise's report (/{tiCourse}/prime_manual/report).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubjectiveAnswerPhotoTest {

    static {
        StandInServer.start();
    }

    static final int BLUE = Color.rgb(120, 170, 230), YELLOW = Color.rgb(230, 200, 60);

    int fileRoutes;

    @Before
    public void setUp() {
        StandInServer.start(); // the JVM's proxy (the photos' loads) points at this sandbox's server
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
        StandInServer.instance.reports.submitTimes.remove(3401L);
        synchronized (StandInServer.instance) {
            StandInServer.instance.requests.removeIf(r -> r.contains("/exercises/3401/"));
        }
        AccountManager.getInstance().logout();
    }

    @Test
    public void aPhotoTakenForTheAnswerIsUploadedAndShowsInTheAnswer() throws Exception {
        Activity page = openManualExercise();
        InputTask dialog = openPhotos(page);
        takePhoto(page, dialog, Activity.RESULT_OK, BLUE);
        await(() -> dialog.binding.inputEdit.getAdapter().getItemCount() == 2);

        assertTrue(requested("/android/shenlun/users/uploadData?type=2"));
        UserAnswer answer = dialog.answerStore.getAnswer(2001);
        String path = ((ImagesAnswer) answer.getAnswer()).getPathList().get(0);
        assertTrue(requested("PUT images.example/upload/" + path));
        assertEquals(Collections.singletonList("http://images.example/" + path), ((ImagesAnswer) answer.getAnswer()).getDownUrlList());
        // the answer under the question shows the photo
        await(() -> AppLauncher.views(page.findViewById(R.id.questions)).stream().anyMatch(v -> v instanceof ImageView && v.isShown()
                && ((ImageView) v).getDrawable() != null));
    }

    @Test
    public void aCancelledCameraUploadsNothing() throws Exception {
        Activity page = openManualExercise();
        int requests = StandInServer.instance.getRequests().size();
        InputTask dialog = openPhotos(page);
        takePhoto(page, dialog, Activity.RESULT_CANCELED, BLUE);
        assertEquals(requests, StandInServer.instance.getRequests().size());
        assertEquals(1, dialog.binding.inputEdit.getAdapter().getItemCount());
        assertNull(dialog.answerStore.getAnswer(2001));
    }

    @Test
    public void aFailedUploadAsksToRetryAndTheAnswerGetsNoPhoto() throws Exception {
        StandInServer.instance.addRoute("GET", "*/android/*/users/uploadData", "question-subjective-upload-info.json", 500);
        Activity page = openManualExercise();
        InputTask dialog = openPhotos(page);
        takePhoto(page, dialog, Activity.RESULT_OK, BLUE);
        // the progress dialog goes, the retry question comes
        await(() -> ShadowDialog.getLatestDialog().isShowing() && AppLauncher.views(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .stream().anyMatch(v -> v instanceof TextView && "上传失败，是否重试？".contentEquals(((TextView) v).getText())));
        assertNull(dialog.answerStore.getAnswer(2001));
    }

    @Test
    public void aPhotoThatThePlaceRefusesAsksToRetryAndTheAnswerGetsNoPhoto() throws Exception {
        // the place given is one that the image server answers with 404
        StandInServer.instance.addRoute("GET", "*/android/*/users/uploadData", "question-subjective-upload-refused.json", 200);
        Activity page = openManualExercise();
        InputTask dialog = openPhotos(page);
        takePhoto(page, dialog, Activity.RESULT_OK, BLUE);
        await(() -> ShadowDialog.getLatestDialog().isShowing() && AppLauncher.views(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .stream().anyMatch(v -> v instanceof TextView && "上传失败，是否重试？".contentEquals(((TextView) v).getText())));
        assertTrue(requested("PUT images.example/refused/answer/"));
        assertNull(dialog.answerStore.getAnswer(2001));
    }

    @Test
    public void twoPhotosGoUpUnderTheirOwnPathsAndTheAnalysisShowsBoth() throws Exception {
        Activity page = openManualExercise();
        InputTask dialog = openPhotos(page);
        takePhoto(page, dialog, Activity.RESULT_OK, BLUE);
        takePhoto(page, dialog, Activity.RESULT_OK, YELLOW);
        await(() -> dialog.getImages().size() == 2);
        List<String> paths = ((ImagesAnswer) dialog.answerStore.getAnswer(2001).getAnswer()).getPathList();
        assertNotEquals(paths.get(0), paths.get(1));

        // the answer with both photos has gone to the server; its analysis shows them under 我的作答
        await(() -> String.valueOf(StandInServer.instance.reports.answers.get(3401L)).contains(paths.get(1)));
        Activity analysis = AppLauncher.open(page, "/shenlun/prime_manual/analysis?exerciseId=3401");
        await(() -> AppLauncher.visibleTexts(analysis).contains("我的作答") && shows(analysis, BLUE) && shows(analysis, YELLOW));
    }

    @Test
    public void handingInThePhotosEndsOnTheExercisesReport() throws Exception {
        AccountManager.getInstance().saveUser("13800000000", new User());
        Activity page = openManualExercise();
        InputTask dialog = openPhotos(page);
        takePhoto(page, dialog, Activity.RESULT_OK, BLUE);
        takePhoto(page, dialog, Activity.RESULT_OK, YELLOW);
        await(() -> dialog.getImages().size() == 2);
        dialog.binding.inputConfirm.performClick();

        AppLauncher.idle(1000); // the bar's buttons let a quick second tap go
        page.findViewById(R.id.question_bar_submit).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> requested("/shenlun/async/exercises/3401/submit"));
        Activity report = AppLauncher.next();
        assertTrue(String.valueOf(report), report instanceof PrimeManualReportActivity);
        await(() -> AppLauncher.visibleTexts(report).contains("答对 0  答错 0  未答 0  已答 1"));
        assertTrue(AppLauncher.visibleTexts(report).toString(), AppLauncher.visibleTexts(report)
                .containsAll(Arrays.asList("老师批改中", "待批改", "申论批改练习", "查看解析")));
    }

    /** Whether a photo of this colour shows on the screen (the middle of a shown picture). */
    static boolean shows(Activity activity, int colour) {
        return AppLauncher.views(activity.getWindow().getDecorView()).stream().anyMatch(v -> v instanceof ImageView && v.isShown()
                && ((ImageView) v).getDrawable() instanceof BitmapDrawable && near(((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap(), colour));
    }

    static boolean near(Bitmap bitmap, int colour) {
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Math.abs(Color.red(pixel) - Color.red(colour)) + Math.abs(Color.green(pixel) - Color.green(colour))
                + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 30;
    }

    static Activity openManualExercise() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity opened = AppLauncher.open(host, "/shenlun/prime_manual/exercise/image/3401");
        assertTrue(String.valueOf(opened), opened instanceof ExerciseContainer);
        await(() -> opened.findViewById(R.id.upload_image) != null);
        return opened;
    }

    /** Opens the question's answer-photo dialog. */
    static InputTask openPhotos(Activity page) {
        page.findViewById(R.id.upload_image).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof InputTask && ShadowDialog.getLatestDialog().isShowing());
        return (InputTask) ShadowDialog.getLatestDialog();
    }

    /**
     * Taps the answer-photo dialog's "add" cell: the capture page opens and hands the photo to the
     * camera, which answers as the device's does (on OK it has written a photo of this colour where
     * it was asked to); the page's result goes back to the exercise page.
     */
    static void takePhoto(Activity page, InputTask dialog, int cameraResult, int colour) throws Exception {
        int photos = dialog.getImages().size();
        // the grid holds the photos taken, then the "add" cell
        await(() -> dialog.binding.inputEdit.getChildCount() == photos + 1);
        dialog.binding.inputEdit.getChildAt(photos).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnswerImageCaptureActivity.class.getName(), opened.getComponent().getClassName());
        Activity capture = Robolectric.buildActivity(AnswerImageCaptureActivity.class, opened).setup().get();
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        if (cameraResult == Activity.RESULT_OK) {
            photo(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), colour);
        }
        shadowOf(capture).receiveResult(camera, cameraResult, null);
        assertTrue(capture.isFinishing());
        shadowOf(page).receiveResult(opened, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    static void photo(Uri uri, int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
