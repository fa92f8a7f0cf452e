/*
 * Checks handing in the single-question exercise 3301 from the bar of its page. A logged-in user
 * opens the route through a router that knows only the subjective exercise routes, then taps
 * submit. Every test starts with the confirm dialog showing and no submit request sent. tearDown
 * undoes the router, the login, and the server's stored answers and requests for 3301, so the next
 * test starts clean.
 */
package com.vallenix.android.question;

import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.exercise.sujective.router.SubjectiveExerciseRouter;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.business.common.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.Router;

/**
 * Handing in the subjective exercise (/shenlun/exercise/3301, one shenlun question) from its
 * page's bar: with a question unanswered the user is asked first, and a hand-in the server refuses
 * shows its error and leaves the page open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SubjectiveSubmitTest {

    static {
        // The static block starts the local server before any test in the class runs.
        StandInServer.start();
    }

    /**
     * The exercise page opened in setUp, kept so that tests can check whether it is still open.
     */
    Activity page;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new EditNoteTest.OnlineConfig();
        }
        // A saved user makes the hand-in run as a logged-in user; tearDown logs out again.
        AccountManager.getInstance().saveUser("13800000000", new User());
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(SubjectiveExerciseRouter.class))));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        page = AppLauncher.open(host, "/shenlun/exercise/3301");
        // The page loads asynchronously, so the bar's submit button is waited for rather than
        // looked up at once.
        await(() -> page.findViewById(R.id.question_bar_submit) != null);
        page.findViewById(R.id.question_bar_submit).performClick();
        // The exercise's one question is still unanswered here, so this dialog is the confirmation
        // prompt.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
        AccountManager.getInstance().logout();
        StandInServer.instance.reports.answers.remove(3301L);
        // The requests list is edited while holding the server's lock, and only requests for 3301
        // are removed.
        synchronized (StandInServer.instance) {
            StandInServer.instance.requests.removeIf(r -> r.contains("/exercises/3301/"));
        }
    }

    @Test
    public void handingInWithAQuestionUnansweredAsksFirst() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is the prompt about unfinished questions, not a plain confirmation.
        assertEquals("你还有题目未做完，确定交卷吗？", shadowOf(dialog).getMessage().toString());
        // Nothing reaches the submit path until the user confirms.
        assertFalse(StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains("/exercises/3301/submit")));
    }

    @Test
    public void aRefusedHandInShowsItsErrorAndStaysOnThePage() throws Exception {
        // The route is added just before confirming, so the submit POST now gets a 500 with
        // error-code.json as its body.
        StandInServer.instance.addRoute("POST", "*/android/shenlun/async/exercises/3301/submit", "error-code.json", 500);
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(() -> ShadowToast.shownToastCount() > 0);
        } finally {
            // The route just added sits at the front of the list. Removing index 0 inside finally
            // drops it even if the wait fails, so other tests do not get the 500.
            StandInServer.instance.routes.remove(0);
        }
        // the server's own message (error-code.json's msg) is what the user reads
        assertEquals("stand-in error", AppLauncher.toastText());
        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains("/exercises/3301/submit")));
        // The submit was sent and refused, and the page stays open.
        assertFalse(page.isFinishing());
    }
}
