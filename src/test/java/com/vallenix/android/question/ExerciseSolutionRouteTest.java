package com.vallenix.android.question;

import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.objective.solution.ExerciseSolutionRouter;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.ubb.UbbView;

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
import unnamed.TextElement;

/**
 * An exercise's solutions (/{tiCourse}/exercise/{exerciseId}/solution): its router opens the
 * exercise container, which loads the exercise and its report, builds the solution screen's graph
 * and shows each question with the user's answer, the correct one and the 解析. The screen is tall,
 * so that every section of a question's list is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w360dp-h3000dp")
public class ExerciseSolutionRouteTest {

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
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(ExerciseSolutionRouter.class))));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    /** The text of the UBB views shown: the questions', options' and solutions' text. */
    static String ubbTexts(Activity page) {
        StringBuilder texts = new StringBuilder();
        for (View view : AppLauncher.views(page.getWindow().getDecorView())) {
            if (view instanceof UbbView && view.isShown()) {
                ((UbbView) view).getElements(TextElement.class).forEach(text -> texts.append(text.text));
                texts.append('\n');
            }
        }
        return texts.toString();
    }

    @Test
    public void anExercisesSolutionShowsItsQuestionWithTheAnalysis() throws Exception {
        // exercise 3501 (question-exercise-3501.json) was answered B to its first question, whose answer is A
        Activity page = AppLauncher.open(host, "/xingce/exercise/3501/solution");

        assertTrue(page.getClass().getName(), page instanceof ExerciseContainer);
        await(() -> ubbTexts(page).contains("持续的量的积累最终引起质的变化，故选A。"));
        assertTrue(ubbTexts(page), ubbTexts(page).contains("“绳锯木断，水滴石穿”说明的道理是："));
        List<String> texts = AppLauncher.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("你的答案：B", "正确答案：A", "解析")));
        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains("/android/xingce/exercises/3501/report")));
    }

    @Test
    public void aNoteWithAnEmptyImageSlotShowsUnderTheSolution() throws Exception {
        // the user's note on 1001 (question-notes-empty-slot.json) lists an empty slot before its image
        StandInServer.instance.addRoute("GET", "*/android/xingce/notes", "question-notes-empty-slot.json", 200);
        try {
            Activity page = AppLauncher.open(host, "/xingce/exercise/3501/solution");

            await(() -> AppLauncher.visibleTexts(page).contains("先排除再比较"));
            assertTrue(AppLauncher.visibleTexts(page).toString(), AppLauncher.visibleTexts(page).contains("编辑笔记"));
        } finally {
            StandInServer.instance.routes.removeIf(r -> r.dataFile.equals("question-notes-empty-slot.json"));
        }
    }

    @Test
    public void onlyTheQuestionsAnsweredWrongShowWithOnlyError() throws Exception {
        // the report of exercise 3501 judges the answers sent for it: B to 1001 is wrong, AC to 1002 right
        StandInServer.instance.reports.keep(3501, "[{\"questionId\":1001,\"answer\":{\"type\":201,\"choice\":\"1\"}},"
                + "{\"questionId\":1002,\"answer\":{\"type\":201,\"choice\":\"0,2\"}}]");
        Activity page = AppLauncher.open(host, "/xingce/exercise/3501/solution?onlyError=true");

        await(() -> ubbTexts(page).contains("“绳锯木断，水滴石穿”说明的道理是："));
        assertFalse(ubbTexts(page), ubbTexts(page).contains("下列属于可再生能源的有："));
    }
}
