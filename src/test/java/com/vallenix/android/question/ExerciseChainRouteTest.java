package com.vallenix.android.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import com.vallenix.android.gwy.question.exercise.report.ReportActivity;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.gwy.question.exercise.solution.ExerciseSolutionActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Optional;
import java.util.function.Supplier;

import stubs.server.StandInServer;
import unnamed.ActivityManager2;
import unnamed.AppContext;

/**
 * The exercise, its report and its wrong-answer solutions as the app's own router opens them
 * (/{tiCourse}/exercise/{exerciseId}; the report and solution routes go to the souti app's own
 * report and solution screens): one answer right and one wrong are submitted, the report counts
 * them from the stand-in server's check (also where /{tiCourse}/report opens it), and 错题解析
 * shows only the wrong one. A keypoint exercise's solutions end in 继续练习, which creates a new
 * exercise of its keypoint (/{tiCourse}/exercise/create).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w360dp-h3000dp")
public class ExerciseChainRouteTest {

    static {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.instance.reports.answers.remove(3001L);
        StandInServer.instance.reports.submitTimes.remove(3001L);
        synchronized (StandInServer.instance) {
            StandInServer.instance.requests.removeIf(r -> r.contains("/exercises/3001/"));
        }
    }

    /** Taps the option with this letter on the given one of the pages that show it, once it shows. */
    static void tap(Activity page, String letter, int nth) throws InterruptedException {
        Supplier<Optional<View>> shown = () -> AppLauncher.views(page.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof TextView && v.isShown() && letter.contentEquals(((TextView) v).getText()))
                .skip(nth).findFirst();
        AppLauncher.await(() -> shown.get().isPresent());
        View option = shown.get().get();
        while (!option.isClickable()) {
            option = (View) option.getParent();
        }
        option.performClick();
        AppLauncher.idle(300);
    }

    /** A screen to open routes from, with the app's own router. */
    static Activity host() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new EditNoteTest.OnlineConfig();
        }
        AppLauncher.useRouter(null);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aSubmittedExercisesReportAndWrongSolutionsFollowTheAnswers() throws Exception {
        Activity host = host();
        QuestionActivity exercise = (QuestionActivity) AppLauncher.open(host, "/xingce/exercise/3001");
        AppLauncher.await(() -> exercise.exerciseController.getExercise() != null);
        // the pager holds the pages of both questions: A on the first (right), B on the second (wrong: A and C)
        exercise.viewPager.setCurrentItem(1);
        AppLauncher.idle(500);
        tap(exercise, "A", 0);
        exercise.viewPager.setCurrentItem(2);
        AppLauncher.idle(500);
        tap(exercise, "B", 1);
        Waits.tap(exercise, "答题卡");
        // both answered: 交卷 hands in at once
        String handedIn = ScoreRender.formatTime(System.currentTimeMillis());
        Waits.tap(exercise, "交卷");

        Activity report = AppLauncher.next();
        assertTrue(report.getClass().getName(), report instanceof ReportActivity);
        AppLauncher.await(() -> AppLauncher.visibleTexts(report).contains("答对 1  答错 1  未答 0"));
        assertTrue(AppLauncher.visibleTexts(report).toString(), AppLauncher.visibleTexts(report).contains("答对 1  答错 1  未答 0"));
        // 交卷时间 is the hand-in's (to the minute)
        String shown = AppLauncher.visibleTexts(report).get(AppLauncher.visibleTexts(report).indexOf("交卷时间：") + 1);
        assertTrue(shown, shown.equals(handedIn) || shown.equals(ScoreRender.formatTime(System.currentTimeMillis())));

        Waits.tap(report, "错题解析");
        Activity solution = AppLauncher.next();
        assertTrue(solution.getClass().getName(), solution instanceof ExerciseSolutionActivity);
        AppLauncher.await(() -> ExerciseSolutionRouteTest.ubbTexts(solution).contains("下列属于可再生能源的有："));
        assertEquals(1, ((ExerciseSolutionActivity) solution).getExerciseIds().size());
        assertFalse(ExerciseSolutionRouteTest.ubbTexts(solution).contains("“绳锯木断，水滴石穿”说明的道理是："));

        // the report's second route takes the exercise from the query
        Activity again = AppLauncher.open(host, "/xingce/report?exerciseId=3001");
        AppLauncher.await(() -> AppLauncher.visibleTexts(again).contains("答对 1  答错 1  未答 0"));
        assertTrue(AppLauncher.visibleTexts(again).toString(), AppLauncher.visibleTexts(again).contains("答对 1  答错 1  未答 0"));
    }

    @Test
    public void aKeypointExercisesSolutionsEndInANewExerciseOfItsKeypoint() throws Exception {
        StandInServer.instance.store.remove("api.example/android/xingce/exercises");
        Activity solution = AppLauncher.open(host(), "/xingce/exercise/3001/solution");
        Waits.tap(solution, "继续练习");

        Activity created = AppLauncher.next();
        assertTrue(String.valueOf(created), created instanceof QuestionActivity);
        AppLauncher.await(() -> ((QuestionActivity) created).exerciseController.getExercise() != null);
        assertEquals(3001L, ((QuestionActivity) created).exerciseId);
        // the form is the sheet's: its keypoint, its type and its question count
        String form = StandInServer.instance.store.get("api.example/android/xingce/exercises");
        assertEquals("{\"keypointId\":\"0\",\"type\":\"3\",\"limit\":\"2\"}", form);
    }

    @Test
    public void aKeypointExercisesSolutionsGoBackHomeClosingOnlyThemselves() throws Exception {
        ActivityManager2.getInstance().activities.clear();
        ActivityManager2.getInstance().init(RuntimeEnvironment.getApplication());
        Activity home = host();
        Activity solution = AppLauncher.open(home, "/xingce/exercise/3001/solution");
        Waits.tap(solution, "返回首页");

        assertTrue(solution.isFinishing());
        assertFalse(home.isFinishing());
    }
}
