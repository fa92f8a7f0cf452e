/*
 * Opens QuestionActivity or KeTangQuestionActivity by letting ROUTER start them from a plain
 * activity, building the screen from the captured intent and waiting until exerciseView is set.
 * setUp adds server routes that serve shenlun exercise 3201 and its questions from JSON files.
 * tearDown removes those routes, the answers the server kept for 3201 and every logged request
 * naming 3201. That matters because requested() scans the whole request log, so a leftover submit
 * would satisfy or break another test's check. page() returns the first fragment of a type whose
 * view exists, so tests wait on it.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.question.exercise.ketang.KeTangAnswerCardFragment;
import com.vallenix.android.gwy.question.exercise.ketang.KeTangQuestionActivity;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import com.vallenix.android.gwy.question.exercise.question.view.PagerExerciseView;
import com.vallenix.android.gwy.question.exercise.question.view.SingleQuestionExerciseView;
import com.vallenix.android.question.common.dialog.WritingInputDialog;
import com.vallenix.android.question.common.fragment.BaseInputFragment;
import com.vallenix.android.question.common.fragment.BaseWritingFragment;
import com.vallenix.android.question.common.fragment.ChapterFragment;
import com.vallenix.android.question.common.fragment.KeyWordWritingFragment;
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

import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The exercise screen (/{tiCourse}/exercise/{exerciseId}): a sheet opens on its pager, chapter
 * page first, and a question's 标记 toggles on tap; a single-question writing sheet (type 172)
 * opens one page a question, refuses a submit while an answer is empty, takes the answers typed in
 * its input dialog and input page, and then submits. The classroom exercise (/ketang/{tiCourse}/exercise/{exerciseId}) shows 视频 in
 * place of back, and in view mode its answer card's submit is locked as 已提交.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class QuestionActivityTest {

    static {
        // Started once for the class; routes and the request log live on this shared instance.
        StandInServer.start();
    }

    /**
     * This router covers both exercise screens, and open() uses it directly rather than
     * AppLauncher's router.
     */
    static final Router ROUTER = new Router(Collections.singletonList(
            (RouteTable) () -> AppLauncher.routesOf(QuestionActivity.class, KeTangQuestionActivity.class)));

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new EditNoteTest.OnlineConfig();
        }
        // Both routes are added for every test, so tearDown must remove them by their data file
        // names.
        StandInServer.instance.addRoute("GET", "*/android/shenlun/exercises/3201", "question-exercise-writing.json", 200);
        StandInServer.instance.addRoute("GET", "*/android/shenlun/universal/questions", "question-writing-questions.json", 200);
    }

    @After
    public void tearDown() {
        StandInServer.instance.routes.removeIf(r -> r.dataFile.startsWith("question-exercise-writing")
                || r.dataFile.startsWith("question-writing-questions"));
        StandInServer.instance.reports.answers.remove(3201L);
        // The request list is edited while holding the server instance's monitor.
        synchronized (StandInServer.instance) {
            StandInServer.instance.requests.removeIf(r -> r.contains("/exercises/3201"));
        }
    }

    static QuestionActivity open(String route) {
        return open(route, QuestionActivity.class);
    }

    /**
     * The routed intent is caught from the shadow application and built into the requested screen
     * type; exerciseView is set only once the sheet is loaded.
     */
    static <T extends QuestionActivity> T open(String route, Class<T> screen) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ROUTER.open(from, route));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        T page = Robolectric.buildActivity(screen, intent).setup().get();
        await(() -> page.exerciseView != null);
        return page;
    }

    /**
     * The cast is unchecked but follows the isInstance check, so it cannot fail.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(QuestionActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return (T) f;
            }
        }
        return null;
    }

    static boolean requested(String part) {
        return StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains(part));
    }

    @Test
    public void aSheetOpensOnItsPagerWithTheChapterPageFirst() {
        QuestionActivity activity = open("/xingce/exercise/3001");
        assertTrue(activity.exerciseView instanceof PagerExerciseView);
        await(() -> page(activity, ChapterFragment.class) != null);
        assertEquals("言语理解与表达", page(activity, ChapterFragment.class).chapterNameView.getText().toString());

        // a question's 标记 shows selected once tapped, and plain again on a second tap
        PagerExerciseView view = (PagerExerciseView) activity.exerciseView;
        // Item 0 is the chapter page, so item 1 is the first question, 1001.
        activity.viewPager.setCurrentItem(1);
        await(() -> view.barMark.isShown());
        view.barMark.performClick();
        assertTrue(view.barMark.isSelected() && activity.exerciseController.isMarked(1001));
        view.barMark.performClick();
        assertFalse(view.barMark.isSelected() || activity.exerciseController.isMarked(1001));
    }

    @Test
    public void aWritingSheetRefusesAnEmptySubmitThenSubmitsTheTypedAnswers() throws Exception {
        QuestionActivity activity = open("/shenlun/exercise/3201");
        assertTrue(activity.exerciseView instanceof SingleQuestionExerciseView);
        SingleQuestionExerciseView view = (SingleQuestionExerciseView) activity.exerciseView;
        await(() -> page(activity, BaseWritingFragment.class) != null);

        view.barSubmit.performClick();
        // Lets the toast posted by the refused submit show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提交答案不可为空", AppLauncher.toastText());
        assertFalse(requested("/exercises/3201/submit"));

        // the writing page: its input bar opens the input dialog, and what is typed is its answer
        BaseWritingFragment writing = page(activity, BaseWritingFragment.class);
        writing.inputBar.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof WritingInputDialog);
        WritingInputDialog dialog = (WritingInputDialog) ShadowDialog.getLatestDialog();
        dialog.editView.setText("基层负担重，权责不清");
        shadowOf(Looper.getMainLooper()).idle();
        // text() gives null for any answer that is not a WritingAnswer, so a wrong answer kind
        // fails this check.
        assertEquals("基层负担重，权责不清", text(activity.exerciseController.getAnswerState().getAnswer(2001)));

        // the keyword page: its input bar opens the input page over the screen
        activity.viewPager.setCurrentItem(1);
        await(() -> page(activity, KeyWordWritingFragment.class) != null);
        page(activity, KeyWordWritingFragment.class).inputBar.performClick();
        await(() -> page(activity, BaseInputFragment.class) != null);
        page(activity, BaseInputFragment.class).editView.setText("生态 发展 共赢");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("生态 发展 共赢", text(activity.exerciseController.getAnswerState().getAnswer(2002)));

        view.barSubmit.performClick();
        await(() -> requested("/exercises/3201/submit"));
    }

    @Test
    public void aClassroomPaperInViewModeShowsTheVideoButtonAndALockedSubmit() {
        // isViewMode=true puts the classroom screen in view mode, which locks the answer card's
        // submit.
        KeTangQuestionActivity activity = open("/ketang/xingce/exercise/3001?isViewMode=true", KeTangQuestionActivity.class);
        assertEquals("视频", ((TextView) activity.exerciseBar.backContainer.getChildAt(0)).getText().toString());

        // The answer card is the pager's last page.
        activity.viewPager.setCurrentItem(activity.viewPager.getAdapter().getCount() - 1);
        await(() -> page(activity, KeTangAnswerCardFragment.class) != null);
        KeTangAnswerCardFragment card = page(activity, KeTangAnswerCardFragment.class);
        assertEquals("已提交", card.titleView.getText().toString());
        assertFalse(card.titleView.isEnabled());
    }

    /**
     * Gives the typed text of a writing answer, or null for any other answer kind or for null.
     */
    static String text(Answer answer) {
        return answer instanceof WritingAnswer ? ((WritingAnswer) answer).getAnswer() : null;
    }
}
