/*
 * Tests the course-set solution screen, reached by routing "/xingce/exercise/3001/solution" from a
 * bare host activity and building SoutiSolutionActivity from the started intent. The tests drive
 * the page's PagerExerciseSolutionView to cover the page count, the ids, the favourite toggle,
 * turning pages through the answer card and the card's grid geometry. They also open the quick-ask
 * chat through a reflected private entry view, and check the empty result of an only-wrong-answers
 * request. setUp reuses the report test's Config and adds a quick-ask chat route that resolves to
 * ChatTarget. tearDown destroys every page opened and then clears the router.
 */
package com.vallenix.android.souti.courseset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.question.exercise.solution.view.PagerExerciseSolutionView;
import com.vallenix.android.question.common.answercard.SolutionAnswerCardFragment;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskHelper;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.module.souti.courseset.paper.solution.SoutiSolutionActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.DensityUtils2;
import unnamed.PageGridConfig;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.robolectric.Shadows.shadowOf;

/**
 * The course-set solution screen (/{tiCourse}/exercise/{exerciseId}/solution, SoutiSolutionActivity
 * on question's ExerciseSolutionActivity): the exercise's solutions, one page a question, with the
 * bar's favourite and answer card and the quick-ask entry of a question that the server offers it for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiCoursesetSolutionTest {

    static {
        // Starts the server once, when the class loads; waitFor calls later poll for its answers.
        StandInServer.start();
    }

    private Activity host;
    /** The pages opened, destroyed after each test so that an answer that comes later reaches none of them. */
    private final List<ActivityController<SoutiSolutionActivity>> pages = new ArrayList<>();

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            // The config is installed only if no earlier test installed one, because the instance
            // is static.
            FbAppConfig.instance = new SoutiCoursesetReportTest.Config();
        }
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = new ArrayList<>(AppLauncher.routesOf(SoutiSolutionActivity.class));
        // The chat route is added so that the quick-ask entry resolves to ChatTarget, whose intent
        // the test can inspect.
        routes.add(new RouteMeta("/im/quickAsk/chat/{identify}", 0, ChatTarget.class, RouteMeta.Type.ACTIVITY));
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        // Pages are destroyed before the router is cleared, in the order they were opened.
        pages.forEach(ActivityController::destroy);
        AppLauncher.useRouter(null);
    }

    SoutiSolutionActivity open(String route) {
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteBuilder().url(route).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SoutiSolutionActivity.class.getName(), started.getComponent().getClassName());
        // The controller is kept as well as the activity, because only the controller can destroy
        // the page in tearDown.
        ActivityController<SoutiSolutionActivity> page = Robolectric.buildActivity(SoutiSolutionActivity.class, started).setup();
        pages.add(page);
        return page.get();
    }

    @Test
    public void theExercisesSolutionsOpenOnePageAQuestion() {
        SoutiSolutionActivity page = open("/xingce/exercise/3001/solution");
        SoutiCoursesetReportTest.waitFor("the exercise's solutions are shown", () -> page.solutionView != null
                && AppLauncher.visibleTexts(page).contains("解析"));
        PagerExerciseSolutionView view = (PagerExerciseSolutionView) page.solutionView;
        // the sheet's two questions, then the page that goes back (a practice sheet, type 3)
        assertEquals(3, view.getPageCount());
        // These are the question ids in sheet order; 1001 is the id that the favourite request and
        // the quick-ask extra carry below.
        assertEquals(Arrays.asList(1001L, 1002L), page.getExerciseIds());
        List<String> texts = AppLauncher.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains("言语理解专项练习") && texts.contains("/2"));

        // the first question becomes a favourite on the course's collects, tapped once the pager
        // knows which of its questions are favourites (that answer would undo an earlier tap)
        SoutiCoursesetReportTest.waitFor("the favourites are read", () -> view.pagerViewModel.favoriteIds.getValue() != null);
        view.favoriteView.performClick();
        SoutiCoursesetReportTest.waitFor("the favourite is added", () -> view.favoriteView.isSelected());
        // The whole request line must match exactly: the method, the host, the platform, the
        // course prefix from the route ("xingce") and the first question's id.
        assertTrue(StandInServer.instance.getRequests().contains("POST api.example/android/xingce/collects/1001"));

        // Index 1 is the second question; the favourite mark must follow the current question, so
        // it has to clear here.
        page.setCurrentPage(1);
        SoutiCoursesetReportTest.waitFor("the second question shows, not a favourite", () -> view.getCurrentIndex() == 1
                && !view.favoriteView.isSelected());
    }

    @Test
    public void theAnswerCardTurnsToTheTappedQuestion() {
        SoutiSolutionActivity page = open("/xingce/exercise/3001/solution");
        SoutiCoursesetReportTest.waitFor("the solutions are shown", () -> page.solutionView != null);
        PagerExerciseSolutionView view = (PagerExerciseSolutionView) page.solutionView;
        // Opens the answer card fragment, which card() finds once it has a view.
        view.answerCardView.performClick();
        SoutiCoursesetReportTest.waitFor("the card shows the chapter and its two questions", () -> card(page) != null
                && card(page).recyclerView.getAdapter() != null && card(page).recyclerView.getAdapter().getItemCount() == 3
                && card(page).recyclerView.findViewHolderForAdapterPosition(2) != null);
        // The card lists the chapter row at adapter position 0 and the questions at 1 and 2, so
        // position 2 is the second question, which is pager index 1.
        card(page).recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        SoutiCoursesetReportTest.waitFor("the pager turns to the second question", () -> view.getCurrentIndex() == 1);
    }

    @Test
    public void theCardsQuestionsStandSideBySideInTheirColumns() {
        SoutiSolutionActivity page = open("/xingce/exercise/3001/solution");
        SoutiCoursesetReportTest.waitFor("the solutions are shown", () -> page.solutionView != null);
        ((PagerExerciseSolutionView) page.solutionView).answerCardView.performClick();
        SoutiCoursesetReportTest.waitFor("the card shows the chapter's two questions", () -> card(page) != null
                && card(page).recyclerView.findViewHolderForAdapterPosition(2) != null);
        // Positions 1 and 2 are the chapter's two questions, because position 0 is the chapter
        // row.
        RecyclerView grid = card(page).recyclerView;
        View first = grid.findViewHolderForAdapterPosition(1).itemView;
        View second = grid.findViewHolderForAdapterPosition(2).itemView;
        // the chapter's first question in its row's first column, the second in the next one
        PageGridConfig config = new PageGridConfig(grid.getMeasuredWidth(),
                page.getResources().getDimensionPixelOffset(R.dimen.answer_card_item_width),
                DensityUtils2.dpToPx(20F), DensityUtils2.dpToPx(15F), DensityUtils2.dpToPx(15F));
        // Equal tops mean that both questions share one row.
        assertEquals(first.getTop(), second.getTop());
        assertEquals(config.edgeMargin, first.getLeft());
        // The second item sits one item width and one gap past the first; for example, with an
        // edge margin of 40, an item width of 120 and a gap of 30, the first item's left is 40 and
        // the second's is 190.
        assertEquals(config.edgeMargin + config.itemWidth + config.gap, second.getLeft());
    }

    static SolutionAnswerCardFragment card(SoutiSolutionActivity page) {
        // Returns the first answer card fragment that has a view; a card fragment without a view
        // is skipped, so null tells the calling waitFor to keep polling.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SolutionAnswerCardFragment && fragment.getView() != null) {
                return (SolutionAnswerCardFragment) fragment;
            }
        }
        return null;
    }

    /** Stands for the quick-ask chat that the entry opens (im's screen). */
    public static class ChatTarget extends Activity {
    }

    @Test
    public void theQuickAskEntryOpensTheChatWithTheQuestionsTeacher() throws Exception {
        SoutiSolutionActivity page = open("/xingce/exercise/3001/solution");
        SoutiCoursesetReportTest.waitFor("the solutions are shown", () -> page.solutionView != null);
        QuickAskHelper helper = ((PagerExerciseSolutionView) page.solutionView).quickAskHelper;
        // entryImage is a private field of QuickAskHelper, so it is read by reflection;
        // setAccessible is called once, and field() then reads it on every poll.
        Field entryField = QuickAskHelper.class.getDeclaredField("entryImage");
        entryField.setAccessible(true);
        // The entry stays null until the first question's quick-ask answer has arrived and the
        // helper has created it.
        SoutiCoursesetReportTest.waitFor("the first question's card brings the quick-ask entry", () -> field(entryField, helper) != null);

        View entry = (View) field(entryField, helper);
        // The tap is sent as raw touch events: a DOWN at time 0 and an UP at 10 ms, both at point
        // (10, 10) inside the view.
        entry.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        entry.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        // A one-element array lets the lambda keep the intent; getNextStartedActivity removes the
        // intent it returns, so the first one that is not null must be stored rather than read
        // again.
        Intent[] chat = new Intent[1];
        SoutiCoursesetReportTest.waitFor("the one teacher's chat opens",
                () -> chat[0] != null || (chat[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(ChatTarget.class.getName(), chat[0].getComponent().getClassName());
        // "8801" fills the {identify} segment of the chat route.
        assertEquals("8801", chat[0].getStringExtra("identify"));
        // The extra is read through getExtras().get and String.valueOf, so the check holds whether
        // the id was stored as a number or as a string.
        assertEquals("1001", String.valueOf(chat[0].getExtras().get("questionId")));
    }

    /**
     * Turns IllegalAccessException into an AssertionError so that the reflected read can run
     * inside a BooleanSupplier, which cannot throw checked exceptions.
     */
    static Object field(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void onlyWrongAnswersWithNoneAnsweredLeavesThePagerEmpty() {
        // answers that another test handed in for exercise 3001 are not this user's
        StandInServer.instance.reports.answers.remove(3001L);
        // onlyError=true asks for the wrongly answered questions only; with the answers removed,
        // none qualifies.
        SoutiSolutionActivity page = open("/xingce/exercise/3001/solution?onlyError=true");
        SoutiCoursesetReportTest.waitFor("the exercise is read", () -> page.solutionView != null);
        assertTrue(page.getExerciseIds().isEmpty());
        // With no question ids, the pager is never given an adapter.
        assertEquals(null, page.viewPager.getAdapter());
    }
}
