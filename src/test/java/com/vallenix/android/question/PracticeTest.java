/*
 * Opens the wrong-question and favourite practice pages through AppLauncher.open, from a host
 * activity and with a router for the three practice screens, both set in setUp. answer() taps an
 * option on the shown OptionPanel. Results are checked from the visible texts and from
 * StandInServer's request log. The log is read only past a `since` count taken after the page
 * opens, so loading requests and earlier tests' requests are ignored. Two tests change global
 * hooks (the RxJava error handler, an added server route) and restore them in finally blocks.
 */
package com.vallenix.android.question;

import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.question.practice.FavoritePracticeActivity;
import com.vallenix.android.gwy.question.practice.WrongPracticeActivity;
import com.vallenix.android.module.kaoyan.english.exercise.practice.EnglishWrongPracticeActivity;
import com.vallenix.android.question.common.fragment.KeypointFragment;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.FragmentResultUtils;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The wrong-question and favourite practice (/{tiCourse}/question/wrong/practice,
 * /{tiCourse}/question/favorite/practice): one page a listed question, answered in place; the
 * answer shows the solution, and in the wrong practice a right answer takes the question off the
 * user's wrong questions, a wrong one keeps it. The English course's wrong practice draws a question
 * without an English type as the question bank's practice does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PracticeTest {

    static {
        // Started once for the class; the request log and routes it holds are shared by every
        // test.
        StandInServer.start();
    }

    /**
     * The activity each page is opened from, rebuilt for every test.
     */
    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new EditNoteTest.OnlineConfig();
        }
        host = Robolectric.buildActivity(Activity.class).setup().get();
        AppLauncher.useRouter(new Router(Collections.singletonList((RouteTable) () ->
                AppLauncher.routesOf(WrongPracticeActivity.class, FavoritePracticeActivity.class,
                        EnglishWrongPracticeActivity.class))));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    /** Taps option index of the question that the page shows, once its options show. */
    static void answer(Activity page, int index) {
        // Options load asynchronously, so the method first waits for any shown OptionPanel and
        // then looks it up again; the cast below expects a single-choice panel and throws for any
        // other kind.
        await(() -> AppLauncher.views(page.getWindow().getDecorView()).stream().anyMatch(v -> v instanceof OptionPanel && v.isShown()));
        OptionPanel options = (OptionPanel) AppLauncher.views(page.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof OptionPanel && v.isShown()).findFirst().get();
        ((OptionPanel.SingleOptionPanel) options).getItemView(index).performClick();
    }

    /** Whether a request after the first `since` ones took the question off the wrong questions. */
    static boolean removed(String course, long questionId, int since) {
        // Request strings begin with their method; only DELETE requests to that course's errors
        // path for the question count, and only those past the first `since` entries.
        return StandInServer.instance.getRequests().stream().skip(since)
                .anyMatch(r -> r.startsWith("DELETE") && r.contains("/android/" + course + "/errors/" + questionId));
    }

    @Test
    public void aRightAnswerInTheWrongPracticeShowsTheSolutionAndTakesTheQuestionOff() throws Exception {
        WrongPracticeActivity page = (WrongPracticeActivity) AppLauncher.open(host,
                "/xingce/question/wrong/practice?title=错题练习&keypointId=7&order=0&questionIds=1001,1002");
        // The comma-separated questionIds parameter comes back as longs in the order given.
        assertEquals(Arrays.asList(1001L, 1002L), page.getQuestionIds());
        // Taken after the page has loaded so its opening requests are outside the count.
        int since = StandInServer.instance.getRequests().size();
        answer(page, 0);
        // Option 0 is A, the right answer here, so the question is taken off and the solution
        // shows.
        await(() -> removed("xingce", 1001L, since) && AppLauncher.visibleTexts(page).contains("解析"));
    }

    @Test
    public void aWrongAnswerKeepsTheQuestionAndAFavouriteIsNeverTakenOff() throws Exception {
        WrongPracticeActivity wrong = (WrongPracticeActivity) AppLauncher.open(host,
                "/xingce/question/wrong/practice?title=错题练习&keypointId=8&order=0&questionIds=1001");
        int since = StandInServer.instance.getRequests().size();
        // Option 1 is B, the wrong one, as the shown texts below confirm.
        answer(wrong, 1);
        // the wrong answer shows beside the right one, under the labelled statistics
        List<String> shown = Arrays.asList("解析", "正确答案：A", "你的答案：B", "易错项", "用时");
        await(() -> AppLauncher.visibleTexts(wrong).containsAll(shown));
        // Repeats the wait's condition so that a failure prints the texts actually shown.
        assertTrue(AppLauncher.visibleTexts(wrong).toString(),
                AppLauncher.visibleTexts(wrong).containsAll(shown));
        FavoritePracticeActivity favourite = (FavoritePracticeActivity) AppLauncher.open(host,
                "/xingce/question/favorite/practice?title=收藏练习&keypointId=8&order=0&questionIds=1001");
        answer(favourite, 0);
        await(() -> AppLauncher.visibleTexts(favourite).contains("解析"));
        // Gives any late DELETE time to reach the log; `since` still dates from the wrong page, so
        // the check covers both pages.
        AppLauncher.idle(500);
        assertFalse(StandInServer.instance.getRequests().toString(), removed("xingce", 1001L, since));
    }

    @Test
    public void theEnglishWrongPracticeAnswersAQuestionBankQuestionInPlace() throws Exception {
        // The kyyy2 course resolves the same wrong-practice path to the English screen.
        Activity page = AppLauncher.open(host, "/kyyy2/question/wrong/practice?title=错题练习&keypointId=9&order=0&questionIds=1001");
        assertTrue(page.getClass().getName(), page instanceof EnglishWrongPracticeActivity);
        int since = StandInServer.instance.getRequests().size();
        answer(page, 0);
        await(() -> removed("kyyy2", 1001L, since) && AppLauncher.visibleTexts(page).contains("解析"));
    }

    @Test
    public void aKeypointClosedBeforeItsDetailFailsLeavesThePageAlone() throws Exception {
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Errors that reach RxJava's global handler are collected here so the test can require
        // that none came up.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            WrongPracticeActivity page = (WrongPracticeActivity) AppLauncher.open(host,
                    "/xingce/question/wrong/practice?title=错题练习&keypointId=7&order=0&questionIds=1001");
            int since = StandInServer.instance.getRequests().size();
            // a solution's keypoint opens its dialog, and the back key closes it before the
            // server answers (it has no detail for keypoint 31)
            FragmentResultUtils.addFragment(page.getSupportFragmentManager(),
                    KeypointFragment.newInstance("xingce", 31), android.R.id.content, 0, false);
            // The first flush attaches the keypoint fragment before back is pressed; the second
            // carries out the removal that back triggers.
            page.getSupportFragmentManager().executePendingTransactions();
            page.onBackPressed();
            page.getSupportFragmentManager().executePendingTransactions();
            // Waiting for the keypoint request to reach the server makes sure the failing reply
            // arrives after the dialog is gone.
            await(() -> StandInServer.instance.getRequests().stream().skip(since)
                    .anyMatch(r -> r.contains("/android/xingce/keypoints/31")));
            // Time for the failed reply to be delivered to the closed dialog's request.
            AppLauncher.idle(1000);
            assertTrue(errors.toString(), errors.isEmpty());
            assertFalse(page.isFinishing());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void aFailedReadOfThePracticesSolutionsIsToldToTheUser() throws Exception {
        // Makes the solutions read fail with status 500; the finally block removes routes index 0,
        // where the test expects this added route to be.
        StandInServer.instance.addRoute("GET", "*/android/gongji/universal/solutions", "error-code.json", 500);
        try {
            // Clears earlier toasts so that the latest toast can only come from this page.
            ShadowToast.reset();
            AppLauncher.open(host, "/gongji/question/wrong/practice?title=错题练习&keypointId=7&order=0&questionIds=1001");
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals("网络错误，请稍后重试", AppLauncher.toastText());
        } finally {
            StandInServer.instance.routes.remove(0);
        }
    }
}
