/*
 * Robolectric tests that open screens through AppLauncher with a router that knows only four
 * activity classes, then check what each screen loads and shows. setUp prepares the application
 * context, utilities and a config, then builds a blank host activity that every open starts from.
 * tearDown clears the router so later test classes do not inherit these routes. StandInServer
 * starts once when the class loads and records the requests the screens make, which the shenlun
 * test inspects.
 */
package com.vallenix.android.question;

import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.question.view.report.ReportScorePanel;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.question.book.BookSolutionActivity;
import com.vallenix.android.gwy.question.book.BookVideoActivity;
import com.vallenix.android.gwy.question.exercise.report.ReportActivity;
import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunReportActivity;
import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunScoreRender;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * A book's solutions (/{tiCourse}/question/book_solution), a book's video (/book/{tiCourse}) and
 * the shenlun report (/shenlun/report, /shenlun/exercise/{exerciseId}/report), whose score panel
 * opens the scoring rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BookAndShenlunReportTest {

    static {
        // Runs in a static initializer, so the server is up once per class load, before any setUp
        // or test.
        StandInServer.start();
    }

    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // The config is a static singleton shared across test classes, so one is installed only
        // when no earlier class has set it.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new EditNoteTest.OnlineConfig();
        }
        // A plain activity taken through its full lifecycle, used only as the context that routes
        // are opened from.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Only these four classes are routable here, so the shenlun route's precedence is checked
        // against exactly the common ReportActivity's pattern.
        AppLauncher.useRouter(new Router(Collections.singletonList((RouteTable) () -> AppLauncher.routesOf(
                BookSolutionActivity.class, BookVideoActivity.class, ReportActivity.class, ShenlunReportActivity.class))));
    }

    @After
    public void tearDown() {
        // Setting the router back to null undoes the static swap made in setUp.
        AppLauncher.useRouter(null);
    }

    @Test
    public void aBooksSolutionsShowOnePageAQuestion() throws Exception {
        BookSolutionActivity page = (BookSolutionActivity) AppLauncher.open(host, "/xingce/question/book_solution?questionIds=1001,1002");
        // Waits for both the view model's data for question 1001 and the rendered heading, because
        // the solution loads asynchronously from the server.
        await(() -> page.getSolutionViewModel().getSolution(1001L) != null && AppLauncher.visibleTexts(page).contains("解析"));
        assertEquals(Arrays.asList(1001L, 1002L), page.getExerciseIds());
        // Page index 1 is the second question, 1002, so the pager must follow the setter.
        page.setCurrentPage(1);
        assertEquals(1, page.binding.solutionViewPager.getCurrentItem());
    }

    @Test
    public void aBooksVideoPlaysUnderItsTitle() throws Exception {
        String url = "http://127.0.0.1/book/video/1.mp4";
        // The URL is percent-encoded so that its colon and slashes stay one query value and do not
        // split the route.
        BookVideoActivity page = (BookVideoActivity) AppLauncher.open(host, "/book/xingce?title=第一章导学&url=" + URLEncoder.encode(url, "UTF-8"));
        assertTrue(AppLauncher.visibleTexts(page).toString(), AppLauncher.visibleTexts(page).contains("第一章导学"));
        // the player plays the path that its source keeps second
        assertEquals(url, page.videoView.videoSource.getCoverUrl());
    }

    @Test
    public void theShenlunReportTakesItsRoutesAndShowsTheScoringRules() throws Exception {
        // "/shenlun/report" also matches the common report's "/{tiCourse}/report"; the shenlun one wins
        Activity opened = AppLauncher.open(host, "/shenlun/report?exerciseId=3007");
        assertTrue(opened.getClass().getName(), opened instanceof ShenlunReportActivity);
        ShenlunReportActivity page = (ShenlunReportActivity) opened;
        // Waits for the report and for its content to be inflated, because the score panel below
        // is read as the content's first child.
        await(() -> page.report != null && page.contentView.getChildCount() > 0);
        // Shows that the shenlun screen fetched exercise 3007's report from its own endpoint,
        // taking the id from the query.
        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains("/android/shenlun/exercises/3007/report")));
        // The same path shape under a non-shenlun course still reaches the common report.
        assertEquals(ReportActivity.class, AppLauncher.open(host, "/xingce/report?exerciseId=3007").getClass());

        ReportScorePanel panel = (ReportScorePanel) page.contentView.getChildAt(0);
        // The rules button is read as the panel's last child, so adding a view after it would
        // break this lookup.
        ImageView rules = (ImageView) panel.getChildAt(panel.getChildCount() - 1);
        rules.performClick();
        // Lets the click's posted work run before the latest dialog is read.
        AppLauncher.idle(300);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof ShenlunScoreRender.ScoreRulePopup);
        String text = ((ShenlunScoreRender.ScoreRulePopup) popup).binding.ruleTextView.getText().toString();
        assertTrue(text, text.startsWith("1. 单选题满分1分"));
    }
}
