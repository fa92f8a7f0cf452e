/*
 * Robolectric tests for the browse solution screens, each opened by route from a blank host
 * activity. setUp merges the im module's generated route list with four listed classes, so the im
 * route for a quick-ask question can hand off to QuickAskSolutionRouter and then to the solution
 * activity. awaitSolution is shared by the screen tests: it waits on the screen's data source and
 * visible text, and on timeout rethrows with the requests StandInServer recorded. The favourites
 * test opens the same route three times to check that the page is remembered between opens and
 * clamped when the list shrinks. The seek bar test drives PageSeekBar directly, with no route or
 * server.
 */
package com.vallenix.android.question;

import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.question.browse.FavoriteSolutionActivity;
import com.vallenix.android.gwy.question.browse.NoteSolutionActivity;
import com.vallenix.android.gwy.question.quick_ask.QuickAskSolutionActivity;
import com.vallenix.android.gwy.question.quick_ask.QuickAskSolutionRouter;
import com.vallenix.android.question.common.view.PageSeekBar;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.router.route.VallenixRouter_im;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.BrowseHost;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The browse solution screens: a favourite list's solutions (/{tiCourse}/question/favorite/solution)
 * one page a question, reopened on the page last viewed; a note list's (/{tiCourse}/note/solution);
 * and a quick-ask question's solution, which im's /userQuickQuestion/{askId} opens through
 * /quickAsk/solution/{askId}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BrowseSolutionTest {

    static {
        // Static block, so the server starts once when the class loads, before any setUp.
        StandInServer.start();
    }

    /**
     * Two question ids, so pages 0 and 1 exist; the tests rewrite this id list to get a shorter
     * one.
     */
    static final String FAVORITES = "/xingce/question/favorite/solution?title=我的收藏&keypointId=7&questionIds=1001,1002";

    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // The shared static config is installed only when no other class has set it.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new EditNoteTest.OnlineConfig();
        }
        host = Robolectric.buildActivity(Activity.class).setup().get();
        AppLauncher.useRouter(new Router(Collections.singletonList((RouteTable) () -> {
            // The lambda builds a fresh list each time it is called: the im routes, plus the four
            // classes added next.
            List<RouteMeta> routes = new VallenixRouter_im().routeList();
            routes.addAll(AppLauncher.routesOf(FavoriteSolutionActivity.class, NoteSolutionActivity.class, QuickAskSolutionRouter.class,
                    QuickAskSolutionActivity.class));
            return routes;
        })));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    /** The question's solution has loaded and its page shows it, under the analysis heading. */
    static void awaitSolution(BrowseHost page, long questionId) {
        // await throws AssertionError on timeout; catching it here adds the recorded request log
        // to the message and keeps the original error as the cause.
        try {
            // Both the data and the rendered heading are required, because the data can arrive
            // before the page is drawn.
            await(() -> page.getDataSource() != null && page.getDataSource().getSolution(questionId) != null
                    && AppLauncher.visibleTexts((Activity) page).contains("解析"));
        } catch (AssertionError e) {
            throw new AssertionError("no solution shows; requests: " + StandInServer.instance.getRequests(), e);
        }
    }

    @Test
    public void favouritesShowTheirSolutionsAndReopenOnThePageLastViewed() throws Exception {
        FavoriteSolutionActivity page = (FavoriteSolutionActivity) AppLauncher.open(host, FAVORITES);
        awaitSolution(page, 1001L);
        assertEquals(Arrays.asList(1001L, 1002L), page.getExerciseIds());
        assertTrue(AppLauncher.visibleTexts(page).toString(), AppLauncher.visibleTexts(page).contains("我的收藏"));
        // The ids travel as one comma-separated parameter, and URL encoding turns the comma into
        // %2C.
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.contains("/android/xingce/universal/solutions") && r.contains("1001%2C1002")));

        // Moves to the second question; a later open of the same route restores this page index.
        page.setCurrentPage(1);
        // a page past the list's end is ignored
        page.setCurrentPage(2);
        // Page 2 is past the end of a two-page list, so the page stays at 1.
        assertEquals(1, page.getCurrentPage());

        FavoriteSolutionActivity again = (FavoriteSolutionActivity) AppLauncher.open(host, FAVORITES);
        // The restored page can only be read once the pager has an adapter, so the wait ends there
        // and not on the solution.
        await(() -> again.viewPager.getAdapter() != null);
        assertEquals(1, again.getCurrentPage());

        // a list that shrank below the page last viewed reopens on its last page
        FavoriteSolutionActivity shorter = (FavoriteSolutionActivity) AppLauncher.open(host,
                FAVORITES.replace("1001,1002", "1001"));
        await(() -> shorter.viewPager.getAdapter() != null);
        // The remembered page 1 no longer exists with a single id, so the screen falls back to
        // index 0, its last page.
        assertEquals(0, shorter.getCurrentPage());
    }

    @Test
    public void theSeekBarPicksThePageWhoseStepIsTouched() {
        PageSeekBar bar = new PageSeekBar(host);
        bar.measure(View.MeasureSpec.makeMeasureSpec(340, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, 340, bar.getMeasuredHeight());
        // Gives the bar ten pages, so a touch position maps onto one of ten steps.
        bar.setPageCount(0, 10);
        List<Integer> picked = new ArrayList<>();
        bar.setOnPageChangeListener(picked::add);
        // two thirds into the second page's step
        float x = bar.progressLeftMargin + bar.pageStepWidth * (1 + 2f / 3);
        MotionEvent up = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 0, 0);
        bar.dispatchTouchEvent(up);
        up.recycle();
        // The listener gets a zero-based index while the label shows the one-based page number: 1
        // against "2".
        assertEquals(Collections.singletonList(1), picked);
        assertEquals("2", bar.pageTextView.getText().toString());
    }

    @Test
    public void notesShowTheirQuestionsSolutions() throws Exception {
        NoteSolutionActivity page = (NoteSolutionActivity) AppLauncher.open(host,
                "/xingce/note/solution?title=我的笔记&keypointId=7&questionIds=1002");
        awaitSolution(page, 1002L);
        assertEquals(Collections.singletonList(1002L), page.getExerciseIds());
    }

    @Test
    public void aQuickAskQuestionOpensItsSolutionWithTheUsersAnswer() throws Exception {
        Activity page = AppLauncher.open(host, "/userQuickQuestion/5001");
        // the quick-ask router asks the server for the question, then opens its solution and finishes
        if (page instanceof QuickAskSolutionRouter) {
            // Takes the next activity that was started, which is the one the router launched.
            page = AppLauncher.next();
        }
        assertTrue(page.getClass().getName(), page instanceof QuickAskSolutionActivity);
        QuickAskSolutionActivity solution = (QuickAskSolutionActivity) page;
        awaitSolution(solution, 1001L);
        // The route carries no course, yet one still reached the solution screen.
        assertEquals("xingce", solution.getTiCourse());
        assertEquals(Collections.singletonList(1001L), solution.getExerciseIds());
        // The data source holds the user's own answer for the question, keyed by its question id.
        assertEquals(1001L, solution.getDataSource().getUserAnswer(1001L).getQuestionId());
    }

    @Test
    public void aQuickAskThatFailsToLoadClosesItsRouterAndOpensNothing() throws Exception {
        // the server knows no quick ask 5404
        Activity router = AppLauncher.open(host, "/userQuickQuestion/5404");
        assertTrue(router.getClass().getName(), router instanceof QuickAskSolutionRouter);
        // The router finishes itself after the failed load.
        await(router::isFinishing);
        // Nothing was started after the router, so no solution screen follows a failed load.
        assertNull(AppLauncher.next());
    }
}
