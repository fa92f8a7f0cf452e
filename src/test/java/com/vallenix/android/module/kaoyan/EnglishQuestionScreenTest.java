/*
 * Runs the English exercise screens under Robolectric against StandInServer, opening them through
 * a Router built from the activity's own routes. open routes from a plain activity, checks which
 * screen was started and builds it from the captured intent; page returns the resumed fragment of
 * a type, or null while none is. Tests type a writing answer and submit past the unanswered
 * warning, answer a reading suite's choice, and open the course-set screen by its route. The last
 * test builds an EnglishQuestionViewModel by hand and checks how ExerciseSuiteSource maps
 * questions to pages.
 */
package com.vallenix.android.module.kaoyan;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.question.data.Chapter;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.EnglishQuestion;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishAnswerCardFragment;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishInputFragment;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishNormalFragment;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishQuestionActivity;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishQuestionView;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishWritingFragment;
import com.vallenix.android.module.souti.courseset.paper.question.SoutiEnglishQuestionActivity;
import com.vallenix.android.question.common.fragment.ChapterFragment;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.EnglishQuestionViewModel;
import unnamed.ExerciseSuiteSource;
import unnamed.RouteTable;
import unnamed.Router;
import unnamed.SheetNavigator;
import unnamed.ViewPagerUtils;

/**
 * The English exercise (/{tiCourse:kyyy\d+}/exercise/{exerciseId}): a sheet opens on its chapter's
 * read page, a writing page takes the answer typed on its input page, a reading suite shows its
 * material over its questions' options, and the answer card's submit asks first while a question is
 * unanswered, then submits. The course set's English exercise opens by its own route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class EnglishQuestionScreenTest {

    static {
        // Started in the static block, before the first route is opened.
        StandInServer.start();
    }

    /**
     * A Router whose single table holds the routes of EnglishQuestionActivity.
     */
    static final Router ROUTER = new Router(Collections.singletonList(
            (RouteTable) () -> AppLauncher.routesOf(EnglishQuestionActivity.class)));

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Holding the server instance's monitor, drops the requests for exercise 4101 so requested
        // in a later test does not see an earlier submit.
        synchronized (StandInServer.instance) {
            StandInServer.instance.requests.removeIf(r -> r.contains("/exercises/4101"));
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(EnglishQuestionActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a fragment with a view that is resumed counts; while none is, the method
            // returns null, which the awaits test for.
            if (type.isInstance(f) && f.getView() != null && f.isResumed()) {
                return (T) f;
            }
        }
        return null;
    }

    /** Opens the route through the router, checks the screen it starts and brings that up loaded. */
    static <T extends EnglishQuestionActivity> T open(Router router, String route, Class<T> screen) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // open must report that the route matched.
        assertTrue(router.open(from, route));
        // The started intent is read from the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Checks the route chose the expected screen class before building it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // A non-null pager adapter means the exercise has loaded.
        await(() -> activity.pagerAdapter != null);
        return activity;
    }

    static boolean requested(String part) {
        return StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains(part));
    }

    @Test
    public void aWritingAnswerIsTypedAndTheExerciseSubmittedAfterTheUnansweredWarning() throws Exception {
        EnglishQuestionActivity activity = open(ROUTER, "/kyyy1/exercise/4101", EnglishQuestionActivity.class);

        // a chapter's read page, one page a writing question, one page for the reading suite, the card
        assertEquals(6, activity.pagerAdapter.getCount());
        await(() -> page(activity, ChapterFragment.class) != null);
        assertEquals("写作", page(activity, ChapterFragment.class).chapterNameView.getText().toString());

        activity.viewPager.setCurrentItem(1);
        await(() -> page(activity, EnglishWritingFragment.class) != null);
        EnglishWritingFragment writing = page(activity, EnglishWritingFragment.class);
        // Clicking the input status opens the input page for this writing question.
        writing.getView().findViewById(R.id.input_status).performClick();
        await(() -> page(activity, EnglishInputFragment.class) != null);
        page(activity, EnglishInputFragment.class).editView.setText("Dear Tom, thank you.");
        // Idling the main looper runs what the text change posted, so the answer state and the
        // status text are updated.
        shadowOf(Looper.getMainLooper()).idle();
        // The typed text is kept as the WritingAnswer of question 4201 and shown back on the
        // writing page.
        assertEquals("Dear Tom, thank you.",
                ((WritingAnswer) activity.exerciseController.getAnswerState().getAnswer(4201)).getAnswer());
        assertEquals("Dear Tom, thank you.",
                ((TextView) writing.getView().findViewById(R.id.input_status)).getText().toString());

        // the second question is unanswered: the submit asks first
        activity.viewPager.setCurrentItem(5);
        await(() -> page(activity, EnglishAnswerCardFragment.class) != null);
        page(activity, EnglishAnswerCardFragment.class).titleView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Before the warning is confirmed, no submit request has gone out.
        assertFalse(requested("/exercises/4101/submit"));
        assertTrue(AppLauncher.clickInDialog("确定"));
        // Confirming with 确定 sends the submit.
        await(() -> requested("/exercises/4101/submit"));
    }

    @Test
    public void aReadingSuiteShowsItsMaterialAndTakesAChoiceThenTurnsToItsNextQuestion() throws Exception {
        EnglishQuestionActivity activity = open(ROUTER, "/kyyy1/exercise/4101", EnglishQuestionActivity.class);
        // Page 4 is the reading suite, with its material over an inner pager of questions.
        activity.viewPager.setCurrentItem(4);
        await(() -> page(activity, EnglishNormalFragment.class) != null
                && page(activity, EnglishNormalFragment.class).viewPager.getAdapter() != null);
        EnglishNormalFragment suite = page(activity, EnglishNormalFragment.class);

        // The material's rendered document has at least one block, and its source line begins with
        // 来源：.
        assertTrue(suite.materialView.materialUbb.getDocumentRender().getBlocks().size() > 0);
        assertEquals("来源：", ((TextView) suite.materialView.findViewById(R.id.source)).getText().toString().substring(0, 3));
        assertEquals(2, suite.viewPager.getAdapter().getCount());
        // The suite holds two questions, and the first page's title is 3.
        assertEquals("3", suite.viewPager.getAdapter().getPageTitle(0).toString());

        EnglishQuestionView first = (EnglishQuestionView) ViewPagerUtils.getCurrentPageView(suite.viewPager);
        // Clicking the first option records choice 0 for question 4203 once the looper has idled.
        first.optionPanel.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", ((ChoiceAnswer) activity.exerciseController.getAnswerState().getAnswer(4203)).getChoice());
        // a single choice turns to the suite's next question, and the exercise's index follows
        assertEquals(1, suite.viewPager.getCurrentItem());
        assertEquals(Integer.valueOf(3), ((EnglishQuestionViewModel) activity.exerciseController).getCurrentQuestionIndex().getValue());
    }

    @Test
    public void theCourseSetEnglishExerciseOpensByItsRouteOnTheSamePages() throws Exception {
        // A Router built from SoutiEnglishQuestionActivity's routes only.
        Router router = new Router(Collections.singletonList(
                (RouteTable) () -> AppLauncher.routesOf(SoutiEnglishQuestionActivity.class)));
        // The recite route is expected to start SoutiEnglishQuestionActivity.
        EnglishQuestionActivity activity = open(router, "/kyyy1/exercise/recite/4101", SoutiEnglishQuestionActivity.class);
        // The same six pages as the plain screen, with the same two-question suite on page 4.
        assertEquals(6, activity.pagerAdapter.getCount());
        activity.viewPager.setCurrentItem(4);
        await(() -> page(activity, EnglishNormalFragment.class) != null
                && page(activity, EnglishNormalFragment.class).viewPager.getAdapter() != null);
        assertEquals(2, page(activity, EnglishNormalFragment.class).viewPager.getAdapter().getCount());
    }

    static EnglishQuestion question(long id, Material material) {
        EnglishQuestion question = new EnglishQuestion();
        question.id = id;
        question.material = material;
        return question;
    }

    @Test
    public void questionsOnOneMaterialShareAPageAndAChapterIsAReadPage() {
        // Questions 1 and 2 share material 7; question 3 has no material.
        Material material = new Material();
        material.id = 7;
        EnglishQuestionViewModel viewModel = new EnglishQuestionViewModel("kyyy1");
        for (EnglishQuestion q : new EnglishQuestion[]{question(1, material), question(2, material), question(3, null)}) {
            viewModel.questions.add(q);
            viewModel.questionMap.put(q.id, q);
        }
        Chapter chapter = new Chapter();
        chapter.questionCount = 3;
        // One chapter of three questions, with ids 1, 2 and 3 in sheet order.
        viewModel.sheetNavigator = new SheetNavigator(new Chapter[]{chapter}, new long[]{1, 2, 3});

        ExerciseSuiteSource source = viewModel.getSuiteSource();
        // Three pages: the chapter's read page, one page for the two questions on material 7, and
        // one for question 3.
        assertEquals(3, source.getPageCount());
        assertTrue(source.isReadPage(0));
        assertEquals(2, source.getSuite(1).getQuestionCount());
        // The last suite starts at index 2, the place of question 3 among all questions, and the
        // second question on the shared page shows as 2.
        assertEquals(2, source.getSuite(2).getStartIndexOfTotal());
        assertEquals(2, ((EnglishQuestion) source.getSuite(1).getQuestions().get(1)).getShowIndex());
        // the second question sits on the first suite page, second place; its sheet page is 2
        assertEquals(new Pair<>(1, 1), source.getPagePosition(1));
        // Question index 2 sits on page 2, first place.
        assertEquals(new Pair<>(2, 0), source.getPagePosition(2));
        assertEquals(2, source.mapQuestionIndex(1));
        // The end index is expected to be 4 here, one more than the page count.
        assertEquals(4, source.getEndIndex());
    }
}
