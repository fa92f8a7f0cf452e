package com.vallenix.android.question;

import static com.vallenix.android.question.QuestionActivityTest.requested;
import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.dalrilor.bpen.service.BluetoothLEService;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.sujective.router.SubjectiveExerciseRouter;
import com.vallenix.android.exercise.sujective.router.SubjectiveSolutionRouter;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.dialog.WritingInputDialog;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.ubb.UbbView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.Router;

/**
 * The subjective exercise route (/{tiCourse:shenlun}/exercise/{exerciseId}): its router opens the
 * exercise container, whose loader loads the exercise and its solutions and shows the subjective
 * page, where the typed answer is saved and handed in to the server, and the report that opens is
 * this exercise's. The shenlun analysis
 * route (/{tiCourse:shenlun|zhyynl}/analysis) opens the container too, whose loader loads the
 * exercise, its solutions and its report, and the subjective solution page shows the question with
 * its 解析 from what was loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SubjectiveExerciseRouteTest {

    static {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new EditNoteTest.OnlineConfig();
        }
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(SubjectiveExerciseRouter.class, SubjectiveSolutionRouter.class))));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
        StandInServer.instance.routes.removeIf(r -> r.dataFile.equals("question-shenlun-exercise-answered.json"));
        StandInServer.instance.reports.answers.remove(3301L);
        synchronized (StandInServer.instance) {
            StandInServer.instance.requests.removeIf(r -> r.contains("/exercises/3301/"));
        }
        AccountManager.getInstance().logout();
    }

    @Test
    public void theShenlunRouteOpensTheSubjectivePageAndSubmitsTheTypedAnswer() throws Exception {
        // the answer control binds the app's pen service, which Robolectric must be handed
        BluetoothLEService pen = Robolectric.buildService(BluetoothLEService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothLEService.class), pen.onBind(new Intent()));
        AccountManager.getInstance().saveUser("13800000000", new User());
        AppLauncher.useRouter(null); // the app's own router, which also opens the report after handing in
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity page = AppLauncher.open(host, "/shenlun/exercise/3301");
        assertTrue(String.valueOf(page), page instanceof ExerciseContainer);
        await(() -> AppLauncher.views(page.getWindow().getDecorView()).stream().anyMatch(v -> v instanceof UbbView && v.isShown()
                && ((UbbView) v).getDocumentRender().getText(0, 100).contains("概括基层治理中存在的问题")));

        await(() -> page.findViewById(R.id.keyboard_view) != null && page.findViewById(R.id.keyboard_view).isShown());
        page.findViewById(R.id.keyboard_view).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof WritingInputDialog);
        WritingInputDialog dialog = (WritingInputDialog) ShadowDialog.getLatestDialog();
        dialog.editView.setText("基层负担重，权责不清");
        dialog.confirmView.performClick();
        await(() -> AppLauncher.visibleTexts(page).contains("基层负担重，权责不清"));

        AppLauncher.idle(1000); // the bar's buttons let a quick second tap go
        page.findViewById(R.id.question_bar_submit).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> requested("/shenlun/async/exercises/3301/submit"));
        // the answer typed went to the server before the hand-in
        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains("/shenlun/async/exercises/3301/incr")));
        // the report that opens is this exercise's: its name, its one question, answered
        Activity report = AppLauncher.next();
        await(() -> AppLauncher.visibleTexts(report).contains("共1道题，作答1道，答对0道，用时00:00"));
        assertTrue(AppLauncher.visibleTexts(report).toString(), AppLauncher.visibleTexts(report)
                .containsAll(java.util.Arrays.asList("申论模拟练习", "共1道题，作答1道，答对0道，用时00:00", "答对 0  答错 0  未答 0  已答 1")));
    }

    @Test
    public void theShenlunAnalysisShowsTheQuestionWithItsSolution() throws Exception {
        StandInServer.instance.addRoute("GET", "*/android/shenlun/exercises/3301", "question-shenlun-exercise-answered.json", 200);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity opened = AppLauncher.open(host, "/shenlun/analysis?exerciseId=3301");
        assertTrue(String.valueOf(opened), opened instanceof ExerciseContainer);
        ExerciseContainer page = (ExerciseContainer) opened;
        await(() -> page.solutionPage != null && page.getViewModelProvider().getSolution(2001L) != null
                && AppLauncher.visibleTexts(page).contains("解析"));
        Solution solution = page.getViewModelProvider().getSolution(2001L);
        assertEquals("根据给定资料，概括基层治理中存在的问题。", solution.content);
        assertEquals("要点：基层负担重；权责不清；考核过多过滥。", solution.solution);
        assertEquals(Collections.singletonList(2001L), page.getExerciseIds());
        // the page shows the solution's text and, under 我的作答, the written answer
        assertTrue(AppLauncher.views(page.getWindow().getDecorView()).stream().anyMatch(v -> v instanceof UbbView && v.isShown()
                && ((UbbView) v).getDocumentRender().getText(0, 100).contains("考核过多过滥")));
        assertTrue(AppLauncher.visibleTexts(page).containsAll(java.util.Arrays.asList("我的作答", "基层负担重，权责不清")));
        // the answers' side came from the exercise's shenlun report
        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains("/android/shenlun/exercises/3301/report/v2")));
    }
}
