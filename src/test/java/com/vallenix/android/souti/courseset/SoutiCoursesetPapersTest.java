/*
 * Opens the paper list and the exercise history through a router that maps their real activities,
 * plus the report, exercise, paper-solution and pdf paths, to the empty Target and ReportTarget
 * activities. It then reads rows of the loaded lists and the intents their clicks start.
 * loadedList lays a list out so its rows have view holders, text reads one view of a row, and
 * choose taps an answer option in a running exercise. The last test drops that router, hands in
 * exercise 9102 on the real screens and reloads both lists. tearDown removes the server's report
 * records for 9102 so the other tests still see it as open.
 */
package com.vallenix.android.souti.courseset;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import com.vallenix.android.module.souti.courseset.paper.history.ExerciseListActivity;
import com.vallenix.android.module.souti.courseset.paper.list.PaperDownloadLogic;
import com.vallenix.android.module.souti.courseset.paper.list.PaperListActivity;
import com.vallenix.android.question.Waits;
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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * A course set's papers (/courseset/paper/list) and the user's exercises on them
 * (/courseset/exercise/history), loaded page by page from the stand-in server; a paper handed in
 * shows as finished in both, with its paper's report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiCoursesetPapersTest {

    static {
        // Started once, when the class loads; the report records this server keeps carry over
        // between tests, which is why tearDown removes them.
        StandInServer.start();
    }

    /** Stand for the screens a row leads to, so the test can read what was opened. */
    public static class Target extends Activity {
    }

    /**
     * Kept apart from Target so an intent shows whether a report or an exercise was opened.
     */
    public static class ReportTarget extends Activity {
    }

    private Activity host;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = new ArrayList<>(AppLauncher.routesOf(PaperListActivity.class, ExerciseListActivity.class));
        routes.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId}/report", 0, ReportTarget.class, RouteMeta.Type.ACTIVITY));
        // The exercise path's variable matches digits only, and the report path ends in /report;
        // as the history test shows, both exerciseId values come back as string extras.
        routes.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId:\\d+}", 0, Target.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/souti/paper/solution", 0, Target.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/pdf/view", 0, Target.class, RouteMeta.Type.ACTIVITY));
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
        // A handed-in 9102 is recorded on the server. Removing its answers and submit time returns
        // it to open, which the first test expects of row 1.
        StandInServer.instance.reports.answers.remove(9102L);
        StandInServer.instance.reports.submitTimes.remove(9102L);
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T open(String url) throws Exception {
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteBuilder().url(url).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        // A null intent means the route started nothing, so the test fails here rather than inside
        // Class.forName.
        assertNotNull(started);
        Class<T> cls = (Class<T>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    static RecyclerView loadedList(Activity activity, int rows) {
        RecyclerView list = activity.findViewById(R.id.list_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        // Both dimensions are EXACTLY, which gives a 1080 by 1920 frame whose laid-out rows have
        // view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void paperListShowsThePapersAndOpensTheTappedOne() throws Exception {
        PaperListActivity activity = open("/courseset/paper/list?coursesetId=31&coursesetName=考研数学");
        RecyclerView list = loadedList(activity, 3);

        assertEquals(3, activity.adapter.getDataCount());
        assertTrue(StandInServer.instance.getRequests().contains(
                "GET api.example/souti/android/paper/papers?courseSetId=31&pageIndex=0&pageSize=20"));
        assertEquals("2023年全国硕士研究生招生考试 数学一", text(list, 0, R.id.title));
        assertEquals("1520人已学", text(list, 0, R.id.desc));
        assertEquals("难度：3.8", text(list, 0, R.id.difficulty));
        // A submitted exercise shows how often it was finished, an open one that it is not done;
        // each paper's difficulty is its report's.
        assertEquals("完成1次", text(list, 0, R.id.btn));
        assertEquals("未完成", text(list, 1, R.id.btn));
        assertEquals("完成1次", text(list, 2, R.id.btn));
        assertEquals("难度：4.0", text(list, 2, R.id.difficulty));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click records the tapped item itself, checked by identity, before it starts the
        // solution route.
        assertSame(activity.adapter.getItem(1), activity.selectedPaper);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Target.class.getName(), opened.getComponent().getClassName());
        assertEquals(3102L, opened.getLongExtra("paperId", 0));
        assertEquals("kyszyl", opened.getStringExtra("tiCourse"));
    }

    @Test
    public void downloadButtonFetchesThePaperPdfMarksTheRowAndThenOpensIt() throws Exception {
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new SoutiCoursesetReportTest.Config();
        }
        User user = new User();
        user.setId(10001);
        // The account is saved before the screen opens, so it is present before any request the
        // screen makes.
        AccountManager.getInstance().saveUser("13800000000", user);
        PaperListActivity activity = open("/courseset/paper/list?coursesetId=31&coursesetName=考研数学");
        View download = loadedList(activity, 3).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.download_btn);
        assertFalse(download.isSelected());

        download.performClick();
        // The paper's own exercise, then its PDF from the pdf host; the finished download marks the row.
        await(() -> loadedList(activity, 3).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.download_btn).isSelected());
        // The download first obtained the paper's own exercise, 9102, and kept it in
        // paperExerciseMap under that paper.
        assertEquals(9102L, activity.viewModel.paperExerciseMap.get(activity.adapter.getItem(1)).getExerciseId());
        assertTrue(StandInServer.instance.getRequests().contains("GET pdf.example/android/pdf/tiku/kyszyl/exercise/9102"));
        String path = PaperDownloadLogic.getPaperPdfPath(activity.adapter.getItem(1));
        // The saved file must begin with the PDF header bytes, so a body of the wrong kind fails
        // here.
        assertTrue(new String(Files.readAllBytes(new File(path).toPath())).startsWith("%PDF"));

        // Downloaded, it opens the local file in the pdf view.
        loadedList(activity, 3).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.download_btn).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Target.class.getName(), opened.getComponent().getClassName());
        // Once the file is on disk, the pdf route gets its local path rather than a remote
        // address.
        assertEquals(path, opened.getStringExtra("pdfUri"));
    }

    @Test
    public void exerciseHistoryOpensTheReportOfASubmittedExerciseAndTheExerciseOfAnOpenOne() throws Exception {
        ExerciseListActivity activity = open("/courseset/exercise/history?coursesetId=31&coursesetName=考研数学");
        RecyclerView list = loadedList(activity, 3);

        // the submitted exercises' counts are their reports': two questions, one (none) answered right
        assertEquals("共2道\u3000做对1题", text(list, 0, R.id.btn));
        assertEquals("难度：3.8", text(list, 0, R.id.difficulty));
        assertEquals("未完成", text(list, 1, R.id.btn));
        assertEquals("共2道\u3000做对0题", text(list, 2, R.id.btn));
        assertEquals("难度：4.0", text(list, 2, R.id.difficulty));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportTarget.class.getName(), report.getComponent().getClassName());
        // Row 0 is submitted, so its click goes to the report path, and exerciseId arrives there
        // as the string 9101.
        assertEquals("9101", report.getStringExtra("exerciseId"));
        assertEquals("kyszyl", report.getStringExtra("tiCourse"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent exercise = shadowOf(activity).getNextStartedActivity();
        assertEquals(Target.class.getName(), exercise.getComponent().getClassName());
        // Row 1 is still open, so its click goes to the exercise path instead.
        assertEquals("9102", exercise.getStringExtra("exerciseId"));
    }

    /** Taps the nth shown option with this letter (the exercise's pages show theirs in order). */
    static void choose(Activity exercise, String letter, int nth) {
        // The views are collected again on each call, because the pages and their option views
        // change as the pager moves.
        java.util.function.Supplier<List<View>> shown = () -> AppLauncher.views(exercise.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof TextView && v.isShown() && letter.contentEquals(((TextView) v).getText()))
                .collect(Collectors.toList());
        // At least nth + 1 matches must exist before the nth one can be taken.
        await(() -> shown.get().size() > nth);
        View option = shown.get().get(nth);
        // The letter may sit in a plain label; climbing to the nearest clickable ancestor reaches
        // the view that takes the tap.
        while (!option.isClickable()) {
            option = (View) option.getParent();
        }
        option.performClick();
    }

    @Test
    public void aHandedInPaperIsFinishedInBothListsAndReportsAsItsPaper() throws Exception {
        // Drops the router from setUp, whose exercise and report paths end at Target and
        // ReportTarget; this test needs the real exercise and report screens.
        AppLauncher.useRouter(null);
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new SoutiCoursesetReportTest.Config();
        }
        QuestionActivity exercise = (QuestionActivity) AppLauncher.open(host, "/kyszyl/exercise/9102");
        await(() -> exercise.exerciseController.getExercise() != null);
        // A on the first question (wrong), B on the second (right)
        exercise.viewPager.setCurrentItem(1);
        choose(exercise, "A", 0);
        exercise.viewPager.setCurrentItem(2);
        // nth is 1 because, with pages shown in order, the first visible B still belongs to the
        // first question's page, which the pager keeps beside the second.
        choose(exercise, "B", 1);
        Waits.tap(exercise, "答题卡");
        // Opens the answer sheet and hands the exercise in, which starts the report screen that is
        // read next.
        Waits.tap(exercise, "交卷");

        Activity report = AppLauncher.next();
        await(() -> AppLauncher.visibleTexts(report).stream().anyMatch(t -> t.startsWith("共2道题，作答2道，答对1道")));
        // the paper's report, with the difficulty that its list shows
        assertTrue(AppLauncher.visibleTexts(report).containsAll(java.util.Arrays.asList("难度4.1", "试卷最高分")));
        // Reopened after the hand-in, row 1 now counts one finish and shows 4.1, the difficulty
        // from the new report.
        RecyclerView papers = loadedList(AppLauncher.open(host, "/courseset/paper/list?coursesetId=31&coursesetName=考研数学"), 3);
        assertEquals("完成1次", text(papers, 1, R.id.btn));
        assertEquals("难度：4.1", text(papers, 1, R.id.difficulty));
        RecyclerView exercises = loadedList(AppLauncher.open(host, "/courseset/exercise/history?coursesetId=31&coursesetName=考研数学"), 3);
        // The history row counts one right answer, the B chosen on the second question.
        assertEquals("共2道\u3000做对1题", text(exercises, 1, R.id.btn));
    }
}
