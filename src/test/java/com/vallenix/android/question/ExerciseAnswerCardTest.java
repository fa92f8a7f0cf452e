/*
 * Robolectric tests that host AnswerCardFragment inside Host, a NormalQuestionActivity whose view
 * model loads exercise 3001 from StandInServer, and then drive the card's grid and submit button.
 * Host keeps the current page in a public field, so a test can see which page a tapped cell turns
 * to. waitFor pumps the main looper until a condition holds. openCard adds the fragment and waits
 * until the grid's last cell is bound before returning the recycler. setUp and tearDown clear the
 * server's stored answers for 3001, and tearDown also drops its recorded exercise requests, so a
 * submit in one test does not carry into another.
 */
package com.vallenix.android.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.gwy.question.exercise.question.AnswerCardFragment;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.activity.NormalQuestionActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.ExerciseContext;
import unnamed.FragmentResultUtils;
import unnamed.QuestionAnswerCardAdapter;
import unnamed.ViewModelProviderFactory;

/**
 * The answer card of an exercise being answered (the floating card of the exercise screens): it
 * lays out the sheet's chapter and questions, fills the cells of the questions answered, turns to
 * a question's page when its cell is tapped, and its submit asks first while questions are open,
 * then submits the exercise to the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ExerciseAnswerCardTest {

    static {
        // Static initializer, so the server starts once per class load.
        StandInServer.start();
    }

    /** An exercise screen as QuestionActivity is one: its view model loads exercise 3001. */
    public static class Host extends NormalQuestionActivity implements ExerciseContext {
        /**
         * The index the card last asked to show; it stays 0 until a cell is tapped.
         */
        public int page;

        @Override
        public void onCreateContent(Bundle savedInstanceState) {
            // The model is obtained through this activity with a factory given the course and a
            // false flag, then asked for exercise 3001; getExercise stays null until that load
            // finishes.
            exerciseController = new ViewModelProviderFactory(this,
                    new ExerciseViewModel.ExerciseViewModelFactory("xingce", false)).get(ExerciseViewModel.class);
            ((ExerciseViewModel) exerciseController).loadExerciseById(3001);
        }

        @Override
        public unnamed.ExerciseController getController() {
            // Returns the same controller that the card reads answers from and submits through.
            return exerciseController;
        }

        @Override
        public String getTiCourse() {
            return "xingce";
        }

        @Override
        public long getExerciseId() {
            return 3001;
        }

        @Override
        public List<Long> getQuestionIds() {
            // Delegates to the controller, so the ids follow whatever the controller has loaded.
            return exerciseController.getQuestionIds();
        }

        @Override
        public int getCurrentIndex() {
            return page;
        }

        @Override
        public void setCurrentIndex(int index) {
            // Only records the index; no pager moves, and the test reads the field directly.
            page = index;
        }

        /**
         * Does nothing; paging is observed only through setCurrentIndex.
         */
        @Override
        public void scrollPage(boolean reverse, long delayMillis) {
        }
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Clears any answers the server kept for 3001 from an earlier submit, so the exercise
        // starts unanswered.
        StandInServer.instance.reports.answers.remove(3001L);
    }

    @After
    public void tearDown() {
        StandInServer.instance.reports.answers.remove(3001L);
        // Prunes the requests while holding the server instance's lock, so the removal does not
        // interleave with other code that synchronizes on it.
        synchronized (StandInServer.instance) {
            StandInServer.instance.requests.removeIf(r -> r.contains("/exercises/3001/"));
        }
    }

    /** Runs the main looper until the condition holds; fails after a generous limit. */
    static void waitFor(String what, BooleanSupplier done) {
        // A wall-clock deadline of 60 seconds; each pass runs everything queued on the main
        // looper, then checks again.
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Idling runs posted tasks, such as the view model's results delivered to the main
            // thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static boolean requested(String part) {
        return StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains(part));
    }

    static boolean filled(RecyclerView recycler, int position) {
        // Throws NullPointerException if no holder is bound at that position, so callers must
        // first let the grid lay out; openCard waits for the last cell.
        TextView cell = recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.answer_card_item_option);
        // A cell counts as answered when its label is drawn in white.
        return cell.getCurrentTextColor() == Color.WHITE;
    }

    static RecyclerView openCard(Host host) {
        // Adds the card over the whole content area.
        FragmentResultUtils.addFragment(host.getSupportFragmentManager(), AnswerCardFragment.newInstance(false),
                android.R.id.content, 0, false);
        waitFor("the card's grid", () -> {
            RecyclerView recycler = host.findViewById(R.id.answer_card_recycler);
            // A holder at the last position means every cell has been bound.
            return recycler != null && recycler.getAdapter() != null
                    && recycler.findViewHolderForAdapterPosition(recycler.getAdapter().getItemCount() - 1) != null;
        });
        return host.findViewById(R.id.answer_card_recycler);
    }

    @Test
    public void theCardShowsTheAnsweredQuestionAndItsSubmitReachesTheServer() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        waitFor("the exercise", () -> host.exerciseController.getExercise() != null);
        // Records a choice answer for question 1001 before the card opens, so its cell is drawn
        // filled.
        host.exerciseController.setAnswer(1001, new ChoiceAnswer("0"));

        RecyclerView recycler = openCard(host);
        assertTrue(recycler.getAdapter() instanceof QuestionAnswerCardAdapter);
        // the sheet's chapter heads the grid, then one cell a question
        assertEquals(3, recycler.getAdapter().getItemCount());
        assertEquals("1", ((TextView) recycler.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.answer_card_item_option)).getText().toString());
        assertTrue("question 1 is answered", filled(recycler, 1));
        assertFalse("question 2 is open", filled(recycler, 2));

        // one question is still open: the submit asks first
        host.findViewById(R.id.answer_card_submit).performClick();
        assertTrue(AppLauncher.clickInDialog("确定"));
        // State 0 is taken to mean the submit has not finished; any other value marks its outcome.
        waitFor("the submit", () -> host.exerciseController.getStatusLiveData().getValue() != null
                && host.exerciseController.getStatusLiveData().getValue().getState() != 0);
        assertTrue(host.exerciseController.getStatusLiveData().getValue().isSuccess());
        // The submit goes through the async exercise endpoint.
        assertTrue(requested("/async/exercises/3001/submit"));
    }

    @Test
    public void aCellTurnsToItsQuestionsPage() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        waitFor("the exercise", () -> host.exerciseController.getExercise() != null);
        RecyclerView recycler = openCard(host);

        // Position 2 is question 2's cell.
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Runs the click's posted work, so setCurrentIndex has been called before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // page 0 is the chapter's, so question 2 is on page 2
        assertEquals(2, host.page);
    }
}
