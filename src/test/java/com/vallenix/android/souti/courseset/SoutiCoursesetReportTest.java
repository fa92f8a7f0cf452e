/*
 * Tests the course-set report screen by opening a report URL through the router from a bare host
 * activity. Each test then builds the started SoutiReportActivity from the captured intent and
 * drives the main looper until the server's report has rendered. setUp installs the app context, a
 * config if none exists yet, and a router whose table holds the report's routes plus an
 * episode-play route that resolves to PlayTarget, so the video's play button yields an intent the
 * test can inspect. The static helpers waitFor, videoBlock and Config are also used by the other
 * course-set tests. tearDown removes the router that setUp installed.
 */
package com.vallenix.android.souti.courseset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Rect;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.souti.courseset.paper.SoutiReportActivity;
import com.vallenix.android.question.common.view.VideoScoreBarView;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The course-set report (/{tiCourse}/exercise/{exerciseId}/report, SoutiReportActivity): a paper's
 * report with the paper's figures, and the paper's explanation video looked up by paper id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiCoursesetReportTest {

    static {
        // Runs once, when the class is loaded, before any setUp or test, so the server is up
        // before the first screen sends its requests.
        StandInServer.start();
    }

    /** Stands for the episode player that the video's play button opens. */
    public static class PlayTarget extends Activity {
    }

    /**
     * Used only when FbAppConfig has no instance yet, and also by the other course-set tests. Its
     * host URL is the prefix that the recorded requests start with, as in
     * "api.example/android/xingce/collects/1001".
     */
    public static class Config extends FbAppConfig {
        public boolean isDebugMode() { return false; }
        public ServerType getServerType() { return ServerType.ONLINE; }
        public String getAppName() { return "souti"; }
        public String getAppKey() { return ""; }
        public String getHostUrl() { return "api.example"; }
        public String getPlatformName() { return "android"; }
        public Class<? extends FbActivity> getMainActivityClass() { return null; }
        public List<Class> getExcludedActivityClasses() { return Collections.emptyList(); }
    }

    /**
     * A plain activity that only starts the routed screen; its shadow records the intent that open
     * reads back.
     */
    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // FbAppConfig.instance is static and outlives a single test, so a config installed by an
        // earlier test or class is kept rather than replaced.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new Config();
        }
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Copied into a new list so that the play route can be added without changing the list
        // that routesOf returned.
        List<RouteMeta> routes = new ArrayList<>(AppLauncher.routesOf(SoutiReportActivity.class));
        routes.add(new RouteMeta("/{kePrefix}/episode/{episodeId}/play", 0, PlayTarget.class, RouteMeta.Type.ACTIVITY));
        // The route provider returns the same list on every call, so the play route added above is
        // part of every lookup.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        // Undoes the useRouter call from setUp, so the next test starts from the table it installs
        // itself.
        AppLauncher.useRouter(null);
    }

    /** Drives the main looper until the condition holds (a generous 60 s at most), then checks it. */
    static void waitFor(String what, BooleanSupplier done) {
        // The deadline is wall-clock time; each pass runs the tasks queued on the main looper and
        // then checks the condition again, so the loop ends on the first pass where it holds.
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle after the condition holds runs the tasks posted by the step that satisfied
        // it; if the deadline passed instead, the assertion fails with the given message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, done.getAsBoolean());
    }

    SoutiReportActivity open(String route) {
        // open returns true only when the route matched; the started intent is then read from the
        // host's shadow and checked to target the report, and the page is built from that intent
        // so it receives the extras the router put in it.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteBuilder().url(route).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SoutiReportActivity.class.getName(), started.getComponent().getClassName());
        SoutiReportActivity page = Robolectric.buildActivity(SoutiReportActivity.class, started).setup().get();
        // The page is returned only once the report is set and contentView has at least one child,
        // so callers can read the rendered views at once.
        waitFor("the report is read from the server", () -> page.report != null && page.contentView.getChildCount() > 0);
        return page;
    }

    static View videoBlock(SoutiReportActivity page) {
        // The search starts at contentView; the block is the wrapper's parent, so visibility
        // checks apply to the whole section around the wrapper.
        View wrapper = page.contentView.findViewById(R.id.analysis_video_wrapper);
        assertNotNull("the report has its analysis video block", wrapper);
        return (View) wrapper.getParent();
    }

    static boolean requested(String part) {
        // A substring match on each recorded request, so a partial query such as "tiku_ids=3103"
        // is enough.
        return StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains(part));
    }

    @Test
    public void paperReportShowsThePapersFiguresAndItsVideoOpensThePlayer() {
        // In this route, "kyszyl" fills the course segment and 9101 is the exercise id.
        SoutiReportActivity page = open("/kyszyl/exercise/9101/report");
        List<String> texts = AppLauncher.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains("试卷最高分") && texts.contains("平均分") && texts.contains("已击败考生"));
        assertTrue(texts.toString(), texts.contains("2023年全国硕士研究生招生考试 数学一"));
        // the paper's two questions and the exercise's kept answers, as the exercise list counts them
        assertTrue(texts.toString(), texts.contains("共2道题，作答2道，答对1道，用时02:30"));
        // the report's content has its width and shows on the screen
        assertTrue(page.contentView.getWidth() > 0 && page.contentView.getGlobalVisibleRect(new Rect()));

        // The play button exists only after the episode lookup has answered, so the test waits for
        // it rather than checking right away.
        View block = videoBlock(page);
        waitFor("the paper's episode shows its play button", () -> block.getVisibility() == View.VISIBLE
                && block.findViewById(R.id.solution_video_play) != null);
        // The lookup carries the course prefix from the route and the paper id 3101 as tiku_ids,
        // which shows that the video is found by paper and not by exercise.
        assertTrue(requested("/v3/episodes/papers?tiku_prefix=kyszyl&tiku_ids=3101&tiku_type=6"));

        block.findViewById(R.id.solution_video_play).performClick();
        Intent play = shadowOf(page).getNextStartedActivity();
        assertNotNull("the play button opens the episode", play);
        assertEquals(PlayTarget.class.getName(), play.getComponent().getClassName());
        // Each extra is read with a default of 0 or null, which would fail the check, so a missing
        // extra cannot pass. bizId is the same paper id 3101 that went into the lookup.
        assertEquals("7701", play.getStringExtra("episodeId"));
        assertEquals(3101L, play.getLongExtra("bizId", 0));
        assertEquals(16, play.getIntExtra("bizType", 0));
    }

    @Test
    public void paperWithoutAnEpisodeKeepsTheVideoBlockHidden() {
        // Exercise 9103's paper is 3103, and the server returns no episode for it.
        SoutiReportActivity page = open("/kyszyl/exercise/9103/report");
        View block = videoBlock(page);
        VideoScoreBarView scoreBar = block.findViewById(R.id.analysis_video_score_bar);
        // the missing episode ends the lookup in the render's own handling: the score bar is reset
        waitFor("the paper's missing episode is handled",
                () -> "暂无评分".contentEquals(scoreBar.binding.scoreTextView.getText()));
        // This confirms the lookup was made, so the hidden block below is its result and not the
        // result of a skipped request.
        assertTrue(requested("tiku_ids=3103"));
        assertEquals(View.GONE, block.getVisibility());
        assertEquals(null, block.findViewById(R.id.solution_video_play));
    }
}
