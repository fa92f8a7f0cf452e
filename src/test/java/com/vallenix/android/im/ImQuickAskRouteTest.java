package com.vallenix.android.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.im.quick_ask.QuickAskQuestionRouter;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.Router;

/**
 * A user's quick question (/userQuickQuestion/{askId}, from the app's im route table) opens the
 * quick-ask forward, which hands the question on to its solution page and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ImQuickAskRouteTest {

    static {
        StandInServer.start();
    }

    @Test
    public void aUserQuickQuestionIsForwardedToItsSolution() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        AppLauncher.useRouter(null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(from, "/userQuickQuestion/5001"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(QuickAskQuestionRouter.class.getName(), started.getComponent().getClassName());

        QuickAskQuestionRouter forward = Robolectric.buildActivity(QuickAskQuestionRouter.class, started).setup().get();
        // The question's table routes its solution path to the exercise container.
        assertEquals(ExerciseContainer.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(forward.isFinishing());
    }
}
