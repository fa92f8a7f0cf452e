/*
 * Loads exercise 3001 into an ExerciseViewModel for the "xingce" course and drives the pause
 * dialog and the question index header from QuestionDialogs. load waits for any load status and
 * asserts that it succeeded. textsOf joins the text of every TextView in a view tree, so the
 * dialog's message can be searched. The pause test gives the model a count-up timer from
 * ExerciseTimerController, then checks the timer's state after the dialog is shown and again after
 * it is dismissed. The index test shows the header first for a chapter page and then for a
 * question page.
 */
package com.vallenix.android.question;

import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.question.common.view.QuestionIndexView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.Deque;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.ExerciseTimerController;
import unnamed.QuestionDialogs;

import static org.robolectric.Shadows.shadowOf;

/**
 * The exercise screen's pause and index rules (QuestionDialogs over QuestionActivity's view model,
 * loaded from the stand-in server): tapping the timer stops the clock and tells how many of the
 * questions are still unanswered, closing that dialog starts the clock again; the index header
 * names a chapter page by its chapter and numbers a question page among all the questions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ExercisePauseAndIndexRuleTest {

    static {
        // Starts the server once per class, before any test loads the exercise.
        StandInServer.start();
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Drops any answers the server still holds for exercise 3001, so answers left by another
        // test do not change which questions count as answered.
        StandInServer.instance.reports.answers.remove(3001L);
    }

    /**
     * The wait ends as soon as the load status has any value, so a failed load ends it too, and
     * the success assertion then reports the failure.
     */
    static ExerciseViewModel load() {
        ExerciseViewModel viewModel = new ExerciseViewModel("xingce");
        viewModel.loadExerciseById(3001);
        await(() -> viewModel.getLoadStatusLiveData().getValue() != null);
        assertTrue(viewModel.getLoadStatusLiveData().getValue().isSuccess());
        return viewModel;
    }

    /**
     * Walks the tree breadth-first through a queue, so a parent's text comes before its
     * children's. Each text is followed by '|': a group holding the TextViews "A" and "B" gives
     * "A|B|".
     */
    static String textsOf(View view) {
        StringBuilder texts = new StringBuilder();
        Deque<View> views = new ArrayDeque<>();
        views.add(view);
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView) {
                texts.append(((TextView) v).getText()).append('|');
            }
            // The children are only queued here; nested groups are expanded when they reach the
            // head of the queue.
            if (v instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    views.add(group.getChildAt(i));
                }
            }
        }
        return texts.toString();
    }

    @Test
    public void pauseStopsTheClockAndCountsTheUnansweredUntilClosed() {
        ExerciseViewModel viewModel = load();
        // one of the two questions answered, the clock running up from 0
        viewModel.setAnswer(1001, new ChoiceAnswer("0"));
        // configure(0, 0, ...) sets neither a forced mode nor a routed countdown, and startTimer
        // with the untimed flag and 0 seconds spent makes the clock count up from 0.
        ExerciseTimerController policy = new ExerciseTimerController();
        policy.configure(0, 0, true, false, null);
        IExerciseTimer timer = policy.startTimer(null, viewModel.getExercise(), 0, false);
        viewModel.setTimer(timer);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        QuestionDialogs.showPauseDialog(activity, new DialogManager(activity), viewModel);
        // Runs the posted main-thread work, so the dialog is shown and the timer is paused before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(IExerciseTimer.State.PAUSE, timer.getState());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the pause dialog shows", dialog);
        // The message counts the two questions and the one still unanswered, because only 1001 was
        // given an answer.
        assertTrue(textsOf(dialog.getWindow().getDecorView()).contains("共2道题，还剩1道未做"));

        dialog.dismiss();
        // The dismissal is handled on the main looper, so it must run before the timer's state is
        // read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IExerciseTimer.State.RUNNING, timer.getState());
        // Stops the timer so that it does not keep ticking after the test.
        timer.stop();
    }

    @Test
    public void chapterPagesShowTheirNameAndQuestionPagesTheirNumber() {
        ExerciseViewModel viewModel = load();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QuestionIndexView index = new QuestionIndexView(activity);

        // page 0 opens the chapter, pages 1 and 2 are its questions
        QuestionDialogs.showIndex(index, viewModel, 0);
        // Page 0 is the chapter's own page: the title is the chapter's name and the number is
        // hidden.
        assertEquals("言语理解与表达", index.titleView.getText().toString());
        assertEquals(View.GONE, index.indexView.getVisibility());

        QuestionDialogs.showIndex(index, viewModel, 2);
        assertEquals("言语理解专项练习", index.titleView.getText().toString());
        // Page 2 is the second question page, because the chapter page comes first, so the number
        // is "2" out of a total of "/2".
        assertEquals("2", index.indexView.getText().toString());
        assertEquals("/2", index.indexTotalView.getText().toString());
    }
}
