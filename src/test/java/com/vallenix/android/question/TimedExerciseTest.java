/*
 * Runs ExerciseActivity against StandInServer, opened through a router. The looper clock drives
 * the per-question timers. open() routes to exercise 3101, builds the recorded intent into the
 * activity and waits until question 1001's page shows its options. After that, question(),
 * choose() and requested() find a page, tap an option and check which server paths were called.
 * The server instance is shared by all tests, so tearDown removes the 3101 routes, answers and
 * requests that a test added or caused.
 */
package com.vallenix.android.question;

import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.report.AnswerReport;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.normal.exercise.ExerciseActivity;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.normal.exercise.ManualSubmitChoiceFragment;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.ApiUrls;
import unnamed.AppContext;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The timed single-question exercise (/{tiCourse}/exercise/normal/singleQuestionTimeLimit/{id}):
 * one question a page, each with its share of the sheet's time (20 s over 2 questions); a chosen
 * answer goes up on the page's submit and the next question follows, the last one submits the
 * exercise; a page whose time runs out moves on without an answer, and a refused submit leaves
 * the exercise open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class TimedExerciseTest {

    static {
        // Started once per class in a static block, before the router or any request needs it.
        StandInServer.start();
    }

    /**
     * A router built only from the routes that AppLauncher reports for ExerciseActivity. open()
     * resolves the timed-exercise path against just these routes.
     */
    static final Router ROUTER = new Router(Collections.singletonList(
            (RouteTable) () -> AppLauncher.routesOf(ExerciseActivity.class)));

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // Set only when no config exists yet, so a config installed earlier in the same JVM is
        // kept.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new EditNoteTest.OnlineConfig();
        }
    }

    @After
    public void tearDown() {
        // Removes routes whose pattern mentions 3101, such as the 409 submit route the second test
        // adds, so the next test gets the server's usual answers.
        StandInServer.instance.routes.removeIf(r -> r.pattern.pattern().contains("3101"));
        StandInServer.instance.reports.answers.remove(3101L);
        synchronized (StandInServer.instance) {
            // The request list is changed while holding the server instance's lock.
            StandInServer.instance.requests.removeIf(r -> r.contains("/exercises/3101/"));
        }
    }

    static ExerciseActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ROUTER.open(from, "/xingce/exercise/normal/singleQuestionTimeLimit/3101"));
        // The router only records the intent on the application. It is then built into the
        // activity with a full setup() lifecycle.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExerciseActivity page = Robolectric.buildActivity(ExerciseActivity.class, intent).setup().get();
        // The exercise loads asynchronously, so this waits for the adapter and for the first
        // question's page to be rendered.
        await(() -> page.pagerAdapter != null && question(page, 1001) != null);
        return page;
    }

    static ManualSubmitChoiceFragment question(ExerciseActivity page, long questionId) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // A page counts only once its view exists and contentView holds more than one child,
            // because choose() reads the option panel as child 1.
            if (f instanceof ManualSubmitChoiceFragment && ((ManualSubmitChoiceFragment) f).questionId == questionId
                    && f.getView() != null && ((ManualSubmitChoiceFragment) f).contentView.getChildCount() > 1) {
                return (ManualSubmitChoiceFragment) f;
            }
        }
        return null;
    }

    static void choose(ManualSubmitChoiceFragment question, int option) {
        OptionPanel panel = (OptionPanel) question.contentView.getChildAt(1);
        // option is the child index inside the panel, 0 for the first option.
        panel.getChildAt(option).performClick();
    }

    static boolean requested(String part) {
        // True if any recorded request contains the part, so it shows only that such a request was
        // sent at least once since tearDown last cleared the list.
        return StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains(part));
    }

    @Test
    public void eachAnswerGoesUpOnItsSubmitAndTheLastSubmitsTheExercise() {
        ExerciseActivity page = open();
        assertEquals(0, page.getCurrentIndex());
        ManualSubmitChoiceFragment first = question(page, 1001);
        // nothing chosen: the page stays and nothing is sent
        first.submitButton.performClick();
        // Idling runs whatever the click posted before the test checks that the index has not
        // moved.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, page.getCurrentIndex());
        assertFalse(requested("/async/exercises/3101/incr"));

        choose(first, 0);                      // right
        first.submitButton.performClick();
        // Waits for both the move to index 1 and the second page's rendering before checking that
        // the first answer went up.
        await(() -> page.getCurrentIndex() == 1 && question(page, 1002) != null);
        assertTrue(requested("/async/exercises/3101/incr"));

        ManualSubmitChoiceFragment second = question(page, 1002);
        choose(second, 1);                     // wrong: A and C are right
        second.submitButton.performClick();
        // Submitting the last question submits the whole exercise and finishes the screen.
        await(page::isFinishing);
        assertTrue(requested("/async/exercises/3101/submit"));

        // Reads the server's report for exercise 3101 in the xingce course. One correct out of two
        // matches the choices above.
        MixReport report = AnswerCardRulesTest.get(ApiUrls.getQuestionApi("xingce").getExerciseReport(3101));
        assertEquals(1, report.getCorrectCount());
        AnswerReport[] answers = report.getAnswers();
        assertEquals(Answer.STATUS_CORRECT, answers[0].status);
        assertEquals(Answer.STATUS_WRONG, answers[1].status);
    }

    @Test
    public void aQuestionWhoseTimeRunsOutMovesOnAndARefusedSubmitLeavesTheExerciseOpen() throws Exception {
        // Refuses the exercise submit with 409 for this test only; tearDown removes the route.
        StandInServer.instance.addRoute("POST", "*/android/*/async/exercises/3101/submit", "error-code.json", 409);
        ExerciseActivity page = open();
        // 20 s shared by 2 questions gives 10 s each. After 9 s the first page is still current; 2
        // more seconds, 11 in all, pass its limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("10 s a question: still on the first", 0, page.getCurrentIndex());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> page.getCurrentIndex() == 1);
        // A page whose time runs out moves on without an incr request.
        assertFalse("no answer was sent for it", requested("/async/exercises/3101/incr"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        AppLauncher.idle(300);
        // 8 s into the second page is under its own 10 s, so the exercise has not been submitted
        // yet.
        assertFalse("the second question has its own 10 s", requested("/async/exercises/3101/submit"));

        // the last question's time runs out: the exercise is submitted, and the server refuses it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Waits for the submit request and for a result whose state is no longer 0 before reading
        // whether it succeeded.
        await(() -> requested("/async/exercises/3101/submit")
                && page.controller.getSubmitResult().getValue() != null
                && page.controller.getSubmitResult().getValue().getState() != 0);
        assertFalse(page.controller.getSubmitResult().getValue().isSuccess());
        // A refused submit leaves the exercise unsubmitted and the screen open.
        assertFalse(page.controller.getExercise().isSubmitted());
        assertFalse(page.isFinishing());
    }
}
