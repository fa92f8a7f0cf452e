/*
 * Opens solution routes from a plain host activity and checks the ExerciseContainer that each one
 * starts. setUp initialises the app context, the utils and the app config, then installs a Router
 * that knows only the three solution routers, and tearDown removes it again. openedSolutions waits
 * until the container's QuestionLoader is ready and returns it, so each test can check its
 * exercise ids, the visible titles and the requests StandInServer recorded. The failing-load test
 * opens its route through Router.getInstance() and waits for the container to finish.
 */
package com.vallenix.android.question;

import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.objective.browsersolution.routers.FavoriteSolutionRouter;
import com.vallenix.android.exercise.objective.browsersolution.routers.KeyPointSolutionRouter;
import com.vallenix.android.exercise.objective.browsersolution.routers.SearchSolutionRouter;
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

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.QuestionLoader;
import unnamed.Router;

/**
 * The favourite solutions route (/{tiCourse}/question/favorite/solution) as the route table has
 * it: its router opens the exercise container with a loader creator, and the container loads the
 * exercise and shows its questions' solutions, reopened on the page last viewed. A search hit on a
 * material (/{tiCourse}/search/solution) shows all the material's questions, in the server's order;
 * a keypoint (/{tiCourse}/keypoint/{keypointId}/solution) shows the questions the server names for
 * it; an exercise that fails to load closes the container.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ExerciseContainerTest {

    static {
        // Runs once, when the class loads, so the server is answering before setUp or any test
        // opens a route.
        StandInServer.start();
    }

    /**
     * The favourites route carries the title shown in the bar and the ids 1001 and 1002; the first
     * test expects the ids in the request as "1001%2C1002", with the comma URL-encoded.
     */
    static final String FAVORITES = "/xingce/question/favorite/solution?title=我的收藏&keypointId=8&questionIds=1001,1002";

    /**
     * The activity that each route is opened from, built anew in every setUp.
     */
    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // Installs the online config only when none is set, so an instance already in the static
        // field is kept.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new EditNoteTest.OnlineConfig();
        }
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router gets a single route table listing exactly the favourite, search and keypoint
        // solution routers, so only those three routes open in these tests.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(FavoriteSolutionRouter.class, SearchSolutionRouter.class, KeyPointSolutionRouter.class))));
    }

    @After
    public void tearDown() {
        // Clears the router so later test classes do not route through this table.
        AppLauncher.useRouter(null);
    }

    /**
     * Fails with the page's class name when the route opened something else. The wait needs all
     * four conditions: the solution page and its view pager must exist before getCurrentItem is
     * read, and the solution of 1001 and the "解析" label show that the load has reached the screen.
     */
    static QuestionLoader openedSolutions(Activity page) {
        assertTrue(page.getClass().getName(), page instanceof ExerciseContainer);
        ExerciseContainer container = (ExerciseContainer) page;
        await(() -> container.solutionPage != null && ((QuestionLoader) container.solutionPage).viewPager != null
                && container.getViewModelProvider().getSolution(1001L) != null
                && AppLauncher.visibleTexts(container).contains("解析"));
        return (QuestionLoader) container.solutionPage;
    }

    @Test
    public void favouritesOpenInTheContainerWithTheirSolutionsAndReopenOnThePageLastViewed() throws Exception {
        Activity page = AppLauncher.open(host, FAVORITES);
        QuestionLoader solutions = openedSolutions(page);
        // The ids come back in the order of the route's questionIds parameter.
        assertEquals(Arrays.asList(1001L, 1002L), solutions.getExerciseIds());
        assertTrue(AppLauncher.visibleTexts(page).toString(), AppLauncher.visibleTexts(page).contains("我的收藏"));
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.contains("/android/xingce/universal/solutions") && r.contains("1001%2C1002")));

        // Moves to the second question; reopening the same route must then land on index 1, which
        // holds only if the container kept the position from the first visit.
        solutions.setCurrentPage(1);
        QuestionLoader again = openedSolutions(AppLauncher.open(host, FAVORITES));
        assertEquals(1, again.viewPager.getCurrentItem());
    }

    @Test
    public void aSearchedMaterialShowsAllItsQuestionsInTheServersOrder() throws Exception {
        // The route names question 1001 first, but the expected list is 1002 then 1001, the order
        // the server gives for material 77.
        QuestionLoader solutions = openedSolutions(AppLauncher.open(host, "/xingce/search/solution?questionId=1001&materialId=77"));
        assertEquals(Arrays.asList(1002L, 1001L), solutions.getExerciseIds());
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.contains("/android/xingce/solutions") && r.contains("materialId=77")));
    }

    @Test
    public void aKeypointShowsTheSolutionsOfTheQuestionsTheServerNamesForIt() throws Exception {
        Activity page = AppLauncher.open(host, "/xingce/keypoint/31/solution?title=常识判断");
        assertEquals(Arrays.asList(1001L, 1002L), openedSolutions(page).getExerciseIds());
        assertTrue(AppLauncher.visibleTexts(page).toString(), AppLauncher.visibleTexts(page).contains("常识判断"));
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.contains("/android/xingce/keypoints/31/questionIds")));
    }

    @Test
    public void anExerciseThatFailsToLoadClosesTheContainer() throws Exception {
        // the server fails the material's solutions of this course
        Router.getInstance().open(host, "/gaokao/search/solution?questionId=1001&materialId=77");
        // The page that the route started is taken with AppLauncher.next(), because the test needs
        // only its class and whether it finishes.
        Activity page = AppLauncher.next();
        assertTrue(page.getClass().getName(), page instanceof ExerciseContainer);
        await(page::isFinishing);
        // The solution page is still null, so the container closed without ever showing solutions.
        assertNull(((ExerciseContainer) page).solutionPage);
    }
}
