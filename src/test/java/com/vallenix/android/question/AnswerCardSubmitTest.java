package com.vallenix.android.question;

import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.report.AnswerReport;
import com.vallenix.android.gwy.question.scan.ScanAnswerItem;
import com.vallenix.android.gwy.question.scan.SubmitExerciseActivity;
import com.vallenix.android.module.souti.courseset.paper.SoutiReportActivity;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.ApiUrls;
import unnamed.AppContext;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The scanned answer card (/{tiCourse}/exercise/{exerciseId}/answercard): it loads the exercise
 * from the stand-in server, the answers tapped on its rows are uploaded and the exercise is
 * submitted, and the report then worked out by the server judges them against the correct
 * answers and opens; an unanswered question asks first, and a failed upload submits nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AnswerCardSubmitTest {

    static {
        StandInServer.start();
    }

    /** The answer card's route as the question part's route table declares it. */
    static final Router ROUTER = new Router(Collections.singletonList((RouteTable) () -> {
        List<RouteMeta> routes = new ArrayList<>();
        routes.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId}/answercard", Integer.MAX_VALUE,
                SubmitExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        return routes;
    }));

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // the hand-in is awaited by its request: one that another test sent is not this one's
        synchronized (StandInServer.instance) {
            StandInServer.instance.requests.removeIf(r -> r.contains("/exercises/3001/"));
        }
    }

    /** The answers handed in for exercise 3001 are left behind for no other test. */
    @After
    public void tearDown() {
        StandInServer.instance.reports.answers.remove(3001L);
        StandInServer.instance.reports.submitTimes.remove(3001L);
    }

    static boolean requested(String part) {
        return StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains(part));
    }

    static SubmitExerciseActivity openCard(long exerciseId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ROUTER.open(from, "/xingce/exercise/" + exerciseId + "/answercard"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SubmitExerciseActivity card = Robolectric.buildActivity(SubmitExerciseActivity.class, intent).setup().get();
        await(() -> card.listView.getAdapter() != null);
        assertNotNull("the card shows the exercise's rows", card.listView.getAdapter());
        return card;
    }

    static ScanAnswerItem row(ListView list, int position) {
        return (ScanAnswerItem) list.getAdapter().getView(position, null, list);
    }

    static void tap(ScanAnswerItem row, int option) {
        row.findViewById(row.flow.getReferencedIds()[option]).performClick();
    }

    @Test
    public void tappedAnswersAreSubmittedAndTheReportJudgesThem() {
        SubmitExerciseActivity card = openCard(3001);
        assertEquals(2, card.listView.getAdapter().getCount());
        tap(row(card.listView, 0), 0);   // 1001: A, the right option
        tap(row(card.listView, 1), 1);   // 1002: B, where A and C are right

        card.submitBtn.performClick();
        await(() -> requested("POST") && requested("/async/exercises/3001/submit"));

        assertTrue(requested("/async/exercises/3001/incr"));
        assertTrue(requested("/async/exercises/3001/submit"));
        MixReport report = AnswerCardRulesTest.get(ApiUrls.getQuestionApi("xingce").getExerciseReport(3001));
        assertEquals(2, report.getQuestionCount());
        assertEquals(1, report.getCorrectCount());
        AnswerReport[] answers = report.getAnswers();
        assertEquals(Answer.STATUS_CORRECT, answers[0].status);
        assertEquals(Answer.STATUS_WRONG, answers[1].status);
        // the app's router then opens the report
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SoutiReportActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unansweredQuestionAsksAndAFailedUploadSubmitsNothing() throws Exception {
        StandInServer.instance.addRoute("POST", "*/android/*/async/exercises/3002/incr", "error-code.json", 500);
        SubmitExerciseActivity card = openCard(3002);
        tap(row(card.listView, 0), 2);

        card.submitBtn.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("submitting with an open question asks first", dialog);
        assertFalse(requested("/async/exercises/3002/incr"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> requested("/async/exercises/3002/incr"));
        // the refusal reaches the page: the server's message is shown, and nothing follows it
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("stand-in error", AppLauncher.toastText());

        assertTrue(requested("/async/exercises/3002/incr"));
        assertFalse("a failed upload submits nothing", requested("/async/exercises/3002/submit"));
        assertFalse(card.isFinishing());
    }
}
