/*
 * Creates ExerciseSolutionViewModel directly, with no screen, calls loadExercise and idles the
 * main looper until pageState holds a value. The success test then reads the question ids, the
 * solutions and the key points that the model keeps per question id. The failure test sends the
 * exercise read to a 500 reply and expects state 2 and no questions.
 */
package com.vallenix.android.souti.courseset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.question.exercise.solution.ExerciseSolutionViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;
import unnamed.AppContext;

/**
 * The data of an exercise's solution pages (ExerciseSolutionViewModel, which the course-set
 * solution screen loads): the sheet's questions with their solutions and key points, read from
 * the server; a failed read ends the load in state 2, which closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ExerciseSolutionLoadTest {

    static {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // Installs the Config from SoutiCoursesetReportTest only when none is set, so an instance
        // that another test put in place is kept.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new SoutiCoursesetReportTest.Config();
        }
    }

    /**
     * Idles the main looper in a loop so queued main-thread work, such as a value posted to
     * pageState, gets to run. It stops when done holds or after 60 seconds, and the final
     * assertion names what timed out.
     */
    static void waitFor(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    @Test
    public void loadsTheSheetsSolutionsWithTheirKeypointsInSheetOrder() {
        ExerciseSolutionViewModel model = new ExerciseSolutionViewModel();
        model.loadExercise("xingce", 3001, null, null);
        waitFor("the exercise is loaded", () -> model.pageState.getValue() != null);

        // 1 marks a finished load; pageState stays null until the load ends, whether it succeeds
        // or fails.
        assertEquals(1, (int) model.pageState.getValue());
        assertEquals(Arrays.asList(1001L, 1002L), model.getQuestionIds());
        assertEquals("持续的量的积累最终引起质的变化，故选A。", model.getSolution(1001).solution);
        // The second list of key points belongs to the second question of the sheet.
        assertArrayEquals(new String[]{"可再生能源", "化石能源"},
                Arrays.stream(model.getSolution(1002).keypoints).map(IdName::getName).toArray());
        // indexOfQuestion gives a position in getQuestionIds, so 1002 is at index 1.
        assertEquals(1, model.indexOfQuestion(1002));
    }

    @Test
    public void aFailedReadEndsTheLoadInStateTwo() {
        // Only exercise 4040 gets the 500 reply, so the route can stay in place for the other
        // test, which reads 3001.
        StandInServer.instance.addRoute("GET", "*/android/*/exercises/4040", "empty-list.json", 500);
        ExerciseSolutionViewModel model = new ExerciseSolutionViewModel();
        model.loadExercise("xingce", 4040, null, null);
        waitFor("the load ends", () -> model.pageState.getValue() != null);

        assertEquals(2, (int) model.pageState.getValue());
        assertTrue(model.getQuestionIds().isEmpty());
    }
}
