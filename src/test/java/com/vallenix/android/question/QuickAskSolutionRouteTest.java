package com.vallenix.android.question;

import static com.vallenix.android.question.ExerciseSolutionRouteTest.ubbTexts;
import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.objective.browsersolution.routers.QuickAskSolutionRouter;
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
import unnamed.Router;

/**
 * The browse quick-ask solution route (/quickAsk/solution/{askId}): its router opens the exercise
 * container on a one-question exercise made from the question asked: the objective solution screen
 * shows the question with the user's answer, the correct one and the 解析; a shenlun question
 * answered in writing opens the subjective solution page instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w360dp-h3000dp")
public class QuickAskSolutionRouteTest {

    static {
        StandInServer.start();
    }

    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new EditNoteTest.OnlineConfig();
        }
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(QuickAskSolutionRouter.class))));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
        StandInServer.instance.routes.removeIf(r -> r.pattern.pattern().contains("5002") || r.pattern.pattern().contains("questions/2001"));
    }

    @Test
    public void aQuickAskShowsItsQuestionsSolutionWithTheUsersAnswer() throws Exception {
        // quick ask 5001 (question-quick-ask-question.json): question 1001 answered B, whose answer is A
        Activity page = AppLauncher.open(host, "/quickAsk/solution/5001");

        assertTrue(page.getClass().getName(), page instanceof ExerciseContainer);
        await(() -> ubbTexts(page).contains("持续的量的积累最终引起质的变化，故选A。"));
        assertTrue(ubbTexts(page), ubbTexts(page).contains("“绳锯木断，水滴石穿”说明的道理是："));
        List<String> texts = AppLauncher.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("你的答案：B", "正确答案：A", "解析")));
    }

    @Test
    public void aShenlunQuickAskWithAWrittenAnswerShowsTheSubjectiveSolution() throws Exception {
        StandInServer.instance.addRoute("GET", "*/primelecture/android/user_quick_questions/5002", "question-quick-ask-shenlun-question.json", 200);
        StandInServer.instance.addRoute("GET", "*/android/shenlun/solution/questions/2001", "question-shenlun-solutions.json", 200);

        Activity page = AppLauncher.open(host, "/quickAsk/solution/5002");

        assertTrue(page.getClass().getName(), page instanceof ExerciseContainer);
        // the subjective page, on the question's solutions that the router fetched
        await(() -> ubbTexts(page).contains("根据给定资料，概括基层治理中存在的问题。"));
        assertTrue(AppLauncher.visibleTexts(page).toString(), AppLauncher.visibleTexts(page).contains("解析"));
    }
}
