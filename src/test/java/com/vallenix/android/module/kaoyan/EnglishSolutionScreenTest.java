package com.vallenix.android.module.kaoyan;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.module.kaoyan.english.exercise.practice.EnglishExerciseContainer;
import com.vallenix.android.module.kaoyan.english.exercise.practice.EnglishNoteSolutionRouter;
import com.vallenix.android.module.kaoyan.english.exercise.solution.EnglishNormalSolutionFragment;
import com.vallenix.android.module.kaoyan.english.exercise.solution.EnglishSolutionActivity;
import com.vallenix.android.module.kaoyan.english.exercise.solution.EnglishSolutionView;
import com.vallenix.android.module.souti.courseset.paper.solution.SoutiEnglishSolutionActivity;
import com.vallenix.android.module.souti.courseset.paper.solution.SoutiEnglishWritingSolutionFragment;
import com.vallenix.android.souti.AppLauncher;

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
import unnamed.RouteTable;
import unnamed.Router;
import unnamed.ViewPagerUtils;

/**
 * The English exercise's solutions (/{tiCourse:kyyy\d+}/exercise/{exerciseId}/solution, as the
 * exercise's report opens them): one page a question suite, a reading suite's questions under its
 * material with their solutions, and the answer card's cell turning to its question. The course
 * set's English solutions open by the same route, a writing question on their writing page. A note
 * list's English questions (/{tiCourse:kyyy\d+}/note/solution) open in the English exercise
 * container with their solutions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class EnglishSolutionScreenTest {

    static {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
    }

    static EnglishNormalSolutionFragment readingPage(EnglishSolutionActivity activity) {
        Object page = activity.pagerAdapter.findFragment(2);
        return page instanceof EnglishNormalSolutionFragment && ((EnglishNormalSolutionFragment) page).viewPager != null
                && ((EnglishNormalSolutionFragment) page).viewPager.getAdapter() != null
                ? (EnglishNormalSolutionFragment) page : null;
    }

    /** Opens the route through a router of the screen's own routes and brings the screen up loaded. */
    static <T extends EnglishSolutionActivity> T open(Class<T> screen) {
        return open(screen, "/kyyy1/exercise/4101/solution");
    }

    static <T extends EnglishSolutionActivity> T open(Class<T> screen, String route) {
        Router router = new Router(Collections.singletonList((RouteTable) () -> AppLauncher.routesOf(screen)));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(router.open(from, route));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        await(() -> activity.pagerAdapter != null);
        return activity;
    }

    @Test
    public void theSolutionsOpenByTheRouteAndTheAnswerCardTurnsToAQuestion() throws Exception {
        EnglishSolutionActivity activity = open(EnglishSolutionActivity.class);

        // two writing questions, one page each, and the reading suite's two questions on one page
        assertEquals(3, activity.pagerAdapter.getCount());
        assertEquals(4, activity.getQuestionIds().size());

        // the answer card's cell of the fourth question: the reading page, its second question
        activity.switchToQuestion(3);
        await(() -> readingPage(activity) != null);
        shadowOf(Looper.getMainLooper()).idle();
        EnglishNormalSolutionFragment reading = readingPage(activity);
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(2, reading.viewPager.getAdapter().getCount());
        assertEquals(1, reading.viewPager.getCurrentItem());
        // the question's solution, read from the stand-in server, under its options
        EnglishSolutionView solution = (EnglishSolutionView) ViewPagerUtils.getCurrentPageView(reading.viewPager);
        assertEquals(4204, solution.solution.getId());
        assertEquals("[p]第二句说 they spend hours on their phones。[/p]", solution.solution.solution);
        assertTrue(AppLauncher.visibleTexts(activity).contains("解析"));
    }

    @Test
    public void theScratchPadOpensForTheQuestionShownOnASuitesPage() throws Exception {
        EnglishSolutionActivity activity = open(EnglishSolutionActivity.class);
        // the reading page's second question, the fourth of the exercise
        activity.switchToQuestion(3);
        await(() -> readingPage(activity) != null);
        shadowOf(Looper.getMainLooper()).idle();
        activity.barScratch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.scratch.loadKeys().toString(),
                activity.scratch.loadKeys().contains(EnglishSolutionActivity.buildExerciseKey(4101, 4204)));
    }

    @Test
    public void theWrongOnlySolutionsOfAnExerciseWithoutWrongAnswersOpenEmpty() {
        // none of the exercise's four questions was answered, so none is wrong
        EnglishSolutionActivity activity = open(EnglishSolutionActivity.class, "/kyyy1/exercise/4101/solution?onlyError=true");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.onlyError);
        assertEquals(0, activity.getQuestionIds().size());
        assertEquals(0, activity.pagerAdapter.getCount());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void theCourseSetSolutionsOpenByTheirRouteWithAWritingPageForAWritingQuestion() {
        EnglishSolutionActivity activity = open(SoutiEnglishSolutionActivity.class);
        assertEquals(3, activity.pagerAdapter.getCount());
        await(() -> activity.pagerAdapter.findFragment(0) != null && activity.pagerAdapter.findFragment(0).getView() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.pagerAdapter.findFragment(0) instanceof SoutiEnglishWritingSolutionFragment);
        // the unanswered writing and its key point under the question
        List<String> texts = AppLauncher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("没有作答") && texts.contains("书信写作"));
    }

    @Test
    public void aNoteListsEnglishQuestionsOpenInTheEnglishContainerWithTheirSolutions() throws Exception {
        AppLauncher.useRouter(new Router(Collections.singletonList((RouteTable) () -> AppLauncher.routesOf(EnglishNoteSolutionRouter.class))));
        try {
            Activity page = AppLauncher.open(Robolectric.buildActivity(Activity.class).setup().get(),
                    "/kyyy1/note/solution?title=我的笔记&keypointId=9&questionIds=4203,4204");
            assertTrue(page.getClass().getName(), page instanceof EnglishExerciseContainer);
            ExerciseContainer container = (ExerciseContainer) page;
            await(() -> container.solutionPage != null && container.getViewModelProvider().getSolution(4203L) != null
                    && AppLauncher.visibleTexts(container).contains("解析"));
            assertEquals("[p]首句即说 Reading for pleasure is falling。[/p]", container.getViewModelProvider().getSolution(4203L).solution);
            assertEquals(Arrays.asList(4203L, 4204L), container.getExerciseIds());
            assertTrue(StandInServer.instance.getRequests().stream()
                    .anyMatch(r -> r.contains("/android/kyyy1/universal/solutions") && r.contains("4203%2C4204")));
        } finally {
            AppLauncher.useRouter(null);
        }
    }
}
