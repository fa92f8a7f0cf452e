/*
 * Tests the course-set paper's solution screen, opened through a fixed route that carries the
 * course, title, paper id and course id. open routes from a bare host activity, builds
 * PaperSolutionActivity from the started intent and waits until its solution config is set and its
 * solution text shows. One test checks the server requests (the paper sheet first, then the
 * solutions for the sheet's question ids), the pages, the first question's material panel and the
 * answer card turning the pager. The other opens the paper twice to show that the page last viewed
 * carries over to the next opening.
 */
package com.vallenix.android.souti.courseset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.souti.courseset.paper.solution.PaperSolutionActivity;
import com.vallenix.android.module.souti.courseset.paper.solution.PaperSolutionFragment;
import com.vallenix.android.module.souti.courseset.paper.solution.SoutiMaterialPanel;
import com.vallenix.android.question.common.answercard.SolutionAnswerCardFragment;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * A course-set paper's solutions (/souti/paper/solution, PaperSolutionActivity), which the paper
 * list opens: the paper's sheet and its questions' solutions from the server, one page a
 * question, the answer card, and the page last viewed kept for the next opening.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiPaperSolutionTest {

    static {
        // Starts the server once per class load, before any test sends a request.
        StandInServer.start();
    }

    /**
     * paperId 3102 goes into the sheet's path, and courseId 31 is sent as a query parameter on
     * both requests.
     */
    static final String ROUTE = "/souti/paper/solution?tiCourse=kyszyl&title=2022年数学一&paperId=3102&courseId=31";

    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new SoutiCoursesetReportTest.Config();
        }
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The table holds only PaperSolutionActivity's routes, because no test here routes on to
        // another screen.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(PaperSolutionActivity.class))));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    /**
     * Each call builds a new activity from a newly routed intent, so calling it twice gives two
     * separate pages.
     */
    PaperSolutionActivity open() {
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteBuilder().url(ROUTE).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        PaperSolutionActivity page = Robolectric.buildActivity(PaperSolutionActivity.class, started).setup().get();
        // Waits until the solution config is set and the solution text is visible, so callers can
        // check the requests, the ids and the fragments at once.
        SoutiCoursesetReportTest.waitFor("the paper's solutions show", () -> page.solutionConfig != null
                && AppLauncher.visibleTexts(page).contains("解析"));
        return page;
    }

    @Test
    public void thePapersSolutionsOpenOnePageAQuestionAndTheCardTurnsToTheTappedOne() {
        PaperSolutionActivity page = open();
        List<String> requests = StandInServer.instance.getRequests();
        assertTrue(requests.toString(), requests.contains("GET api.example/souti/android/paper/papers/3102/sheet?courseId=31"));
        // The question ids 3201 and 3202 from the sheet are joined with a comma, sent encoded as
        // %2C, together with the format and the course id.
        assertTrue(requests.toString(), requests.contains("GET api.example/souti/android/questions/pure/solutions?format=ubb&courseId=31&ids=3201%2C3202"));
        assertEquals(Arrays.asList(3201L, 3202L), page.getExerciseIds());
        // Two pages for the two questions.
        assertEquals(2, page.getPageCount());
        List<String> texts = AppLauncher.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains("2022年数学一") && texts.contains("/2"));
        // the first question's material shows above it in the paper's own panel, under its tag
        assertTrue(texts.toString(), texts.contains("材料"));
        // Fragments are picked by questionId, because the fragment manager holds other fragments
        // besides this page.
        PaperSolutionFragment first = (PaperSolutionFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaperSolutionFragment && ((PaperSolutionFragment) f).questionId == 3201L).findFirst().get();
        // The first panel holds material 51, which belongs to question 3201.
        assertEquals(51L, ((SoutiMaterialPanel) first.materialPanels.get(0)).material.getId());

        page.answerCardView.performClick();
        // The card's three items are the chapter row followed by the two questions, so adapter
        // position 2 maps to pager index 1.
        SoutiCoursesetReportTest.waitFor("the card shows the chapter and its two questions", () -> card(page) != null
                && card(page).recyclerView.getAdapter() != null && card(page).recyclerView.getAdapter().getItemCount() == 3
                && card(page).recyclerView.findViewHolderForAdapterPosition(2) != null);
        card(page).recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        SoutiCoursesetReportTest.waitFor("the pager turns to the second question", () -> page.getCurrentIndex() == 1);
    }

    @Test
    public void thePaperReopensOnThePageLastViewed() {
        PaperSolutionActivity first = open();
        first.setCurrentPage(1);
        // a page past the paper's end is ignored
        first.setCurrentPage(5);
        // The index stays at 1, the last valid index for a two-question paper.
        assertEquals(1, first.getCurrentIndex());

        PaperSolutionActivity again = open();
        // A separate activity opens on index 1, so the index set on the first page outlives that
        // activity.
        assertEquals(1, again.getCurrentIndex());
    }

    static SolutionAnswerCardFragment card(PaperSolutionActivity page) {
        // Returns the first answer card fragment that has a view, or null while the card is not
        // showing, which keeps the caller's waitFor polling.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SolutionAnswerCardFragment && fragment.getView() != null) {
                return (SolutionAnswerCardFragment) fragment;
            }
        }
        return null;
    }
}
