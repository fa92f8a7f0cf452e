package com.vallenix.android.question;

import static com.vallenix.android.question.QuestionActivityTest.page;
import static com.vallenix.android.question.QuestionActivityTest.requested;
import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.sujective.router.ShenlunSearchPaperExerciseRouter;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import com.vallenix.android.question.common.fragment.BaseWritingFragment;
import com.vallenix.android.question.common.view.QuestionDescPanel;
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
import unnamed.Router;

/**
 * The shenlun search route (/shenlun/search/paper/{searchPaperId}): its router opens the exercise
 * container on the exercise that the search service makes from the paper, and the container hands
 * it to the exercise screen with the paper's questions; with its switch off it opens no container.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ShenlunSearchRouteTest {

    static {
        // Runs once when the class loads, so the routes added in setUp go to a running server.
        StandInServer.start();
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new EditNoteTest.OnlineConfig();
        }
        // The * stands for any searched paper id; the search response and exercise 3302 are both
        // served from the same file.
        StandInServer.instance.addRoute("GET", "*/souti/android/search-item/shenlun/paper/*/exercise", "question-shenlun-search-paper-exercise.json", 200);
        StandInServer.instance.addRoute("GET", "*/android/shenlun/exercises/3302", "question-shenlun-search-paper-exercise.json", 200);
        StandInServer.instance.addRoute("GET", "*/android/shenlun/universal/questions", "question-shenlun-search-questions.json", 200);
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(ShenlunSearchPaperExerciseRouter.class))));
    }

    @After
    public void tearDown() {
        // The router is reset, so no later test class resolves routes through this one's.
        AppLauncher.useRouter(null);
        // the three routes added above, not the route file's own of the same files
        StandInServer.instance.routes.subList(0, 3).clear();
    }

    @Test
    public void theSearchedPaperOpensAsAnExerciseWithThePapersQuestion() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity page = AppLauncher.open(host, "/shenlun/search/paper/7101");
        // The container may hand over to the exercise screen and finish; AppLauncher.next() then
        // gives the activity it started. When open already returned the exercise screen, this is
        // skipped.
        if (page instanceof ExerciseContainer) {
            await(page::isFinishing);
            page = AppLauncher.next();
        }
        // requested looks in the server's request log, which shows that the router fetched the
        // exercise for paper 7101.
        assertTrue(requested("/search-item/shenlun/paper/7101/exercise"));
        assertTrue(String.valueOf(page), page instanceof QuestionActivity);
        QuestionActivity activity = (QuestionActivity) page;
        assertEquals(3302, activity.exerciseId);
        // The writing fragment and the question text may appear at different times, so both are
        // awaited before the assertions.
        await(() -> page(activity, BaseWritingFragment.class) != null && questionText(activity).contains("一刻钟便民生活圈"));
        assertTrue(questionText(activity), questionText(activity).contains("一刻钟便民生活圈"));
        assertTrue(AppLauncher.visibleTexts(activity).contains("2025年公务员考试申论（地市级）"));
    }

    static String questionText(Activity activity) {
        // Only a shown QuestionDescPanel counts, so a panel on a hidden page is passed over.
        for (View view : AppLauncher.views(activity.getWindow().getDecorView())) {
            if (view instanceof QuestionDescPanel && view.isShown()) {
                // The first 100 characters of the question's rendered document are enough for the
                // contains checks.
                return ((QuestionDescPanel) view).getUbbView().getDocumentRender().getText(0, 100);
            }
        }
        // With no panel shown yet this returns an empty string, so the await condition stays false
        // until one is shown.
        return "";
    }

    @Test
    public void withItsSwitchOffTheRouteOpensNoExercise() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The query parameter sets the route's switch to false.
        Activity page = AppLauncher.open(host, "/shenlun/search/paper/7101?shenlun_search_paper=false");
        // No route serves the legacy page, so nothing opens
        assertEquals(host, page);
    }
}
