package com.vallenix.android.question;

import static com.vallenix.android.question.QuestionActivityTest.page;
import static com.vallenix.android.question.QuestionActivityTest.requested;
import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.sujective.router.SubjectiveExerciseRouter;
import com.vallenix.android.exercise.sujective.router.SubjectiveSolutionRouter;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import com.vallenix.android.gwy.question.exercise.question.view.SingleQuestionExerciseView;
import com.vallenix.android.question.common.dialog.WritingInputDialog;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.fragment.BaseWritingFragment;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.Router;

/**
 * The subjective exercise route (/{tiCourse:shenlun}/exercise/{exerciseId}): its router opens the
 * exercise container, whose loader loads the exercise and hands a one-question writing sheet over
 * to the exercise screen, where the typed answer is submitted to the server. The shenlun analysis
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
        StandInServer.instance.addRoute("GET", "*/android/shenlun/exercises/3301", "question-shenlun-exercise.json", 200);
        StandInServer.instance.addRoute("GET", "*/android/shenlun/universal/questions", "question-shenlun-questions.json", 200);
        StandInServer.instance.addRoute("GET", "*/android/shenlun/universal/solutions", "question-shenlun-solutions.json", 200);
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(SubjectiveExerciseRouter.class, SubjectiveSolutionRouter.class))));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
        StandInServer.instance.routes.removeIf(r -> r.dataFile.startsWith("question-shenlun-"));
    }

    @Test
    public void theShenlunRouteLoadsTheExerciseInTheContainerAndSubmitsTheTypedAnswer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity page = AppLauncher.open(host, "/shenlun/exercise/3301");
        if (page instanceof ExerciseContainer) {
            await(page::isFinishing);
            page = AppLauncher.next();
        }
        assertTrue(String.valueOf(page), page instanceof QuestionActivity);
        QuestionActivity activity = (QuestionActivity) page;
        assertEquals(3301, activity.exerciseId);
        await(() -> page(activity, BaseWritingFragment.class) != null);

        page(activity, BaseWritingFragment.class).inputBar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((WritingInputDialog) ShadowDialog.getLatestDialog()).editView.setText("基层负担重，权责不清");
        shadowOf(Looper.getMainLooper()).idle();
        ((SingleQuestionExerciseView) activity.exerciseView).barSubmit.performClick();
        await(() -> requested("/exercises/3301/submit"));
        assertTrue(requested("/exercises/3301/submit"));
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
