/*
 * Drives ExerciseActivity under Robolectric: open() lets ROUTER start the exercise from a plain
 * activity, builds the page from the captured intent and waits for its data and first choice page.
 * Each test then moves the main looper on by set amounts to pass the question timer and the 2 s
 * pause. It checks what the page posted by reading StandInServer's store under the answer and
 * finish keys. The server is started once for the class and shared by every test, so tearDown
 * clears those keys, the exercise answers the server recorded and the AppLauncher router that the
 * report test installs.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.ExerciseActivity;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.InputQuestionFragment;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.OptionQuestionFragment;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.SolutionActivity;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.ReportActivity;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The timed math exercise (/exercise/math/{id}): a choice question (10 s) and an input question
 * (15 s) from the stand-in server; each answer goes up with the seconds spent on it, the page
 * moves on 2 s later, and the last answer finishes the exercise. A question whose time runs out
 * shows its solution and moves on; the whole exercise gets the questions' seconds plus 2 s each,
 * less what was used before, and then is handed in. The report after the hand-in judges each
 * question from what the stand-in server kept of the answers, and a question's cell opens its
 * solution.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MathExerciseTest {

    static {
        // Runs in the static initializer, so the server is up before ROUTER or any test touches it
        // and stays up for the whole class.
        StandInServer.start();
    }

    /**
     * ROUTER knows only ExerciseActivity's routes and is used by open() directly; it is separate
     * from the AppLauncher router that the report test sets for the pages opened after the
     * hand-in.
     */
    static final Router ROUTER = new Router(Collections.singletonList(
            (RouteTable) () -> AppLauncher.routesOf(ExerciseActivity.class)));
    /**
     * These are keys into StandInServer.instance.store, whose entry the tests read as the body
     * sent to that endpoint; after the second answer the ANSWER entry holds the input answer, so
     * it keeps the latest body.
     */
    static final String ANSWER = "api.example/live_tiku/rapid_exercises/submit_answer";
    static final String FINISH = "api.example/live_tiku/rapid_exercises/finish_exercise";

    @Before
    public void setUp() {
        // Both are initialised in every test because Robolectric gives each test a new
        // Application.
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // FbAppConfig.instance is static and outlives a test, so the online config is set only
        // when no earlier test has set one.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new EditNoteTest.OnlineConfig();
        }
    }

    @After
    public void tearDown() {
        // Without these removals, the containsKey(ANSWER) and containsKey(FINISH) checks in a
        // later test would see this test's requests.
        StandInServer.instance.store.remove(ANSWER);
        StandInServer.instance.store.remove(FINISH);
        StandInServer.instance.mathExercises.answers.clear();
        StandInServer.instance.mathExercises.finished.clear();
        // Only the report test installs a router, but resetting it here keeps it from reaching
        // whichever test runs next.
        AppLauncher.useRouter(null);
    }

    static ExerciseActivity open(String url) {
        // A bare activity serves only as the context the router starts from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ROUTER.open(from, url));
        // The router only fires the intent; Robolectric does not launch it, so the intent is taken
        // from the shadow application and the activity is built from it by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExerciseActivity page = Robolectric.buildActivity(ExerciseActivity.class, intent).setup().get();
        // Both conditions are needed: reportLiveData shows the exercise data has arrived, and the
        // choice fragment with a view shows the first question is on screen.
        await(() -> page.reportLiveData.getValue() != null && page(page, OptionQuestionFragment.class) != null);
        return page;
    }

    /**
     * Returns the first fragment of that type whose view has been created, or null; callers wait
     * on a non-null result because pager pages are attached asynchronously.
     */
    static <T extends Fragment> T page(FragmentActivity page, Class<T> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void aChoiceAndAnInputAreAnsweredAndTheLastFinishesTheExercise() {
        ExerciseActivity page = open("/exercise/math/3201");
        assertEquals("口算练习", page.titleView.getText().toString());
        assertEquals("1/2", page.indexView.getText().toString());
        // 00:10 is the choice question's 10 s limit, shown before any time passes.
        assertEquals("00:10", page.timeView.getText().toString());

        // 3.5 s on the looper makes the choice go up with an elapsedTime of 3, the whole seconds
        // spent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_500));
        OptionQuestionFragment choice = page(page, OptionQuestionFragment.class);
        ((ViewGroup) choice.optionView).getChildAt(0).performClick();     // 27, right
        // the question's timer stops once the answer is taken
        await(() -> page.questionTimer.getState() == IExerciseTimer.State.IDLE);
        String sent = StandInServer.instance.store.get(ANSWER);
        assertTrue(sent, sent.contains("\"choiceAnswer\":\"27\"") && sent.contains("\"elapsedTime\":3")
                && sent.contains("\"questionId\":32011"));

        // The 2 s pause after an answer, after which the pager is expected on item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> page.viewPager.getCurrentItem() == 1 && page(page, InputQuestionFragment.class) != null);
        assertEquals("2/2", page.indexView.getText().toString());
        assertEquals("00:15", page.timeView.getText().toString());
        InputQuestionFragment input = page(page, InputQuestionFragment.class);
        assertEquals(1, input.mathView.getInputViews().size());
        // The input box is empty, so the click is refused and the submit button stays visible.
        input.submitView.performClick();                                   // empty: stays
        // Runs whatever the click posted to the main looper before the visibility check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, input.submitView.getVisibility());
        input.mathView.getInputViews().get(0).setText("8");                // wrong: 7
        input.submitView.performClick();
        assertEquals("正确答案：7", input.correctView.getText().toString());
        // The second answer is the last, so it both posts FINISH and closes the page.
        await(() -> StandInServer.instance.store.containsKey(FINISH) && page.isFinishing());
        assertTrue(StandInServer.instance.store.get(ANSWER).contains("\"inputAnswer\":\"8\""));
        assertTrue(StandInServer.instance.store.get(FINISH).contains("\"exerciseId\":3201"));
    }

    @Test
    public void aWrongChoiceShowsTheCorrectAnswer() {
        ExerciseActivity page = open("/exercise/math/3201");
        OptionQuestionFragment choice = page(page, OptionQuestionFragment.class);
        ((ViewGroup) choice.optionView).getChildAt(1).performClick();     // 37, wrong
        assertEquals(View.VISIBLE, choice.correctView.getVisibility());
        assertEquals("正确答案：27", choice.correctView.getText().toString());
        // the answer is taken before the test ends, so that it comes to no later test's exercise
        await(() -> page.questionTimer.getState() == IExerciseTimer.State.IDLE);
    }

    @Test
    public void aQuestionOutOfTimeMovesOnAndTheExerciseOutOfTimeIsHandedIn() {
        // 10 + 15 s and 2 s a question, 13 s used before: 16 s left (the checks fall half a second
        // after each step)
        ExerciseActivity page = open("/exercise/math/3201?exerciseElapsedSeconds=13");
        // The choice's 10 s plus half a second: the time has run out, so the solution shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_500));
        OptionQuestionFragment choice = page(page, OptionQuestionFragment.class);
        assertEquals("正确答案：27", choice.correctView.getText().toString());
        assertEquals(View.VISIBLE, choice.correctView.getVisibility());
        // A question that times out sends no answer.
        assertFalse("no answer was sent for it", StandInServer.instance.store.containsKey(ANSWER));
        // 12.5 s in, past the 2 s pause, the pager is on the input question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, page.viewPager.getCurrentItem());

        // 15.5 s in, still half a second short of the 16 s budget, so no time-up dialog yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // 16.5 s in, past the 16 s budget, so the dialog is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("16 s: the time is up", ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the time-up dialog is what hands the exercise in.
        ShadowDialog.getLatestDialog().dismiss();
        await(() -> StandInServer.instance.store.containsKey(FINISH) && page.isFinishing());
    }

    @Test
    public void theReportAfterTheHandInShowsARightAndAWrongQuestionAndOpensItsSolution() throws Exception {
        // The report and solution pages are opened through AppLauncher's router, so this test
        // installs one covering both; tearDown removes it.
        AppLauncher.useRouter(new Router(Collections.singletonList((RouteTable) () -> AppLauncher.routesOf(
                ReportActivity.class, SolutionActivity.class))));
        ExerciseActivity page = open("/exercise/math/3201");
        ((ViewGroup) page(page, OptionQuestionFragment.class).optionView).getChildAt(0).performClick();  // right
        await(() -> page.questionTimer.getState() == IExerciseTimer.State.IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> page(page, InputQuestionFragment.class) != null);
        InputQuestionFragment input = page(page, InputQuestionFragment.class);
        input.mathView.getInputViews().get(0).setText("8");                                            // wrong
        input.submitView.performClick();

        // The first answer is right and the second wrong, so the hand-in leads to the report,
        // taken here as the next started page.
        Activity report = AppLauncher.next();
        assertTrue(report instanceof ReportActivity);
        // One right (27), one wrong (8 for 7) and none unanswered; "2" is the label of the second
        // question's cell.
        await(() -> AppLauncher.visibleTexts(report).containsAll(Arrays.asList("答对 1  答错 1  未答 0", "2")));
        // The cell is found by its "2" label, and the click goes to the label's parent, which is
        // the cell itself.
        for (View v : AppLauncher.views(report.getWindow().getDecorView())) {
            if (v instanceof TextView && "2".contentEquals(((TextView) v).getText())) {
                ((View) v.getParent()).performClick();
                break;
            }
        }
        SolutionActivity solution = (SolutionActivity) AppLauncher.next();
        await(() -> page(solution, InputQuestionFragment.class) != null);
        assertEquals("2/2", solution.binding.questionIndex.getText().toString());
        InputQuestionFragment wrong = page(solution, InputQuestionFragment.class);
        // Child 1 of the math view is read as the field showing the given input.
        assertEquals("the input given, marked wrong", "8", ((TextView) wrong.mathView.getChildAt(1)).getText().toString());
        assertEquals("正确答案：7", wrong.correctView.getText().toString());
    }
}
