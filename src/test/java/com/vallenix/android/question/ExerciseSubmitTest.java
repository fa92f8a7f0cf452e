package com.vallenix.android.question;

import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.business.question.data.report.AnswerReport;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import retrofit2.HttpException;
import stubs.server.StandInServer;
import unnamed.ApiUrls;
import unnamed.AppContext;
import unnamed.ExerciseStatus;

/**
 * The exercise screen's view model (QuestionActivity's ExerciseViewModel): it loads the exercise
 * and its questions from the stand-in server, the answers go up before the submit, and the report
 * that the server works out from them judges each one; a refused submit comes back with its code
 * and leaves the exercise open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ExerciseSubmitTest {

    static {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        StandInServer.instance.reports.answers.remove(3001L);
    }

    /** Exercise 3001 is also the scanned answer card's: it is left as that test expects it. */
    @After
    public void tearDown() {
        StandInServer.instance.reports.answers.remove(3001L);
        synchronized (StandInServer.instance) {
            StandInServer.instance.requests.removeIf(r -> r.contains("/exercises/3001/"));
        }
    }

    static boolean requested(String part) {
        return StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains(part));
    }

    static ExerciseViewModel load() {
        ExerciseViewModel viewModel = new ExerciseViewModel("xingce");
        viewModel.loadExerciseById(3001);
        await(() -> viewModel.getLoadStatusLiveData().getValue() != null);
        assertTrue("the exercise and its questions load", viewModel.getLoadStatusLiveData().getValue().isSuccess());
        return viewModel;
    }

    static void answer(ExerciseViewModel viewModel, long questionId, String choice) {
        viewModel.setAnswer(questionId, new ChoiceAnswer(choice));
        viewModel.getAnswerSync().saveAnswer(viewModel.getAnswerState().getUserAnswer(questionId));
    }

    @Test
    public void answersGoUpBeforeTheSubmitAndTheReportJudgesThem() {
        ExerciseViewModel viewModel = load();
        assertEquals(2, viewModel.questions.size());
        // the sheet's chapter opens with its own page, then one page a question
        assertEquals(3, viewModel.getSheetNavigator().getCount());
        assertTrue(viewModel.getSheetNavigator().isChapter(0));
        assertEquals(1002, viewModel.getSheetNavigator().getQuestionId(2));
        assertFalse(viewModel.isAllAnswered());
        answer(viewModel, 1001, "0");   // the right option
        answer(viewModel, 1002, "1");   // wrong: A and C are right

        viewModel.submit();
        await(() -> viewModel.getStatusLiveData().getValue() != null && viewModel.getStatusLiveData().getValue().getState() != 0);

        assertTrue(viewModel.getStatusLiveData().getValue().isSuccess());
        assertTrue("a submitted exercise is marked so", viewModel.getExercise().isSubmitted());
        assertTrue(requested("/async/exercises/3001/incr"));
        assertTrue(requested("/async/exercises/3001/submit"));
        MixReport report = AnswerCardRulesTest.get(ApiUrls.getQuestionApi("xingce").getExerciseReport(3001));
        assertEquals(1, report.getCorrectCount());
        AnswerReport[] answers = report.getAnswers();
        assertEquals(Answer.STATUS_CORRECT, answers[0].status);
        assertEquals(Answer.STATUS_WRONG, answers[1].status);
    }

    @Test
    public void aRefusedSubmitComesBackWithItsCodeAndLeavesTheExerciseOpen() {
        ExerciseViewModel viewModel = load();
        answer(viewModel, 1001, "0");
        StandInServer.instance.addRoute("POST", "*/android/*/async/exercises/3001/submit", "error-code.json", 409);
        try {
            viewModel.submit();
            await(() -> viewModel.getStatusLiveData().getValue() != null && viewModel.getStatusLiveData().getValue().getState() != 0);
        } finally {
            StandInServer.instance.routes.remove(0);
        }

        ExerciseStatus status = viewModel.getStatusLiveData().getValue();
        assertEquals(2, status.getState());
        assertEquals(409, ((HttpException) status.getError()).code());
        assertFalse(viewModel.getExercise().isSubmitted());
    }

    static long uploads() {
        return StandInServer.instance.getRequests().stream().filter(r -> r.contains("/async/exercises/3001/incr")).count();
    }

    @Test
    public void aFailedTimedUploadIsNotSentAgainOnEveryTick() throws Exception {
        ExerciseViewModel viewModel = load();
        answer(viewModel, 1001, "0");
        long before = uploads();
        StandInServer.instance.addRoute("POST", "*/android/*/async/exercises/3001/incr", "error-code.json", 500);
        try {
            viewModel.getAnswerSync().start();
            // two minutes with the answer waiting: the next tick (every 2 s) sends it, and it fails
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
            await(() -> uploads() == before + 1);
            // the ticks of the next five seconds leave it waiting for the next two minutes
            AppLauncher.idle(5_000);
            assertEquals(before + 1, uploads());
        } finally {
            viewModel.getAnswerSync().stop();
            StandInServer.instance.routes.remove(0);
        }
    }
}
