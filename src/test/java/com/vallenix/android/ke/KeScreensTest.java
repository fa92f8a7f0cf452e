package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.sales_view.group.subpage.comment.SalesCommentsActivityNew;
import com.vallenix.android.ke.detail.comments.LectureCommentsActivity;
import com.vallenix.android.ke.detail.contents.LectureEvaluationFragment;
import com.vallenix.android.ke.history.HistoryEpisodeListActivity;
import com.vallenix.android.ke.my.detail.extra.ExtraEpisodeSetListActivity;
import com.vallenix.android.ke.my.detail.help.JoinQQGroupHelpActivity;
import com.vallenix.android.ke.my.detail.help.JoinWechatGroupHelpActivity;
import com.vallenix.android.module.video.complain.ComplainCommentActivity;
import com.vallenix.android.module.video.play.page.common.gesture.volume.VolumePresenter;
import com.vallenix.android.module.video.VideoRouter;
import com.vallenix.android.module.video.complain.ComplainVideoActivity;
import com.vallenix.android.router.model.RouteMeta;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.ReadRecordUtils;
import com.vallenix.android.souti.AppLauncher;

import unnamed.RouteTable;
import unnamed.Router;
import unnamed.VolumeView;

/**
 * The course part's small screens opened through the app's router by their routes, against the
 * stand-in server: the QQ and WeChat group help pages, and reporting a comment or a video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class KeScreensTest {

    static {
        // A static initializer runs once, when the class is loaded. That is before the first
        // setUp, so the server is already answering when the first screen sends a request.
        StandInServer.start();
    }

    /** The routes of the screens under test, as their own @Route annotations give them. */
    static final Class<?>[] SCREENS = {JoinQQGroupHelpActivity.class, JoinWechatGroupHelpActivity.class,
            ComplainCommentActivity.class, ComplainVideoActivity.class, VideoRouter.class, ExtraEpisodeSetListActivity.class,
            HistoryEpisodeListActivity.class, LectureCommentsActivity.class,
            com.vallenix.android.business.sales_view.group.subpage.comment.SalesCommentsActivityNew.class};

    /** Stands for the players, whose screens are not in this build: records how it was opened. */
    public static class PlayerScreen extends Activity {
    }

    /** The players' routes as shared/JOBS.md lists them. */
    static final String[] PLAYER_ROUTES = {"/mp4/player/{keCourse}/episode/{episodeId}",
            "/{keCourse}/video/replay/{episodeId}", "/webrtc/live/{kePrefix}/episode/{episodeId}",
            "/webrtc/live/explore/{kePrefix}/episode/{episodeId}", "/webrtc/offline/{kePrefix}/episode/{episodeId}",
            "/{kePrefix}/lecture/{bizId}/episode/{episodeId}/video",
            // the extra episodes of a set (ExtraEpisodeListActivity)
            "/{kePrefix}/lecture/{lectureId}/extra_episode/list"};

    /**
     * The same router is also handed to AppLauncher.useRouter. open() calls this router directly,
     * while screens that look the router up reach the same tables.
     */
    Router router;
    /**
     * A bare resumed activity from which every route is opened. The intents it starts are read
     * back from the application's shadow, not from this activity's shadow.
     */
    Activity from;

    @After
    public void tearDown() {
        // The next user of the app's router loads its own tables again.
        AppLauncher.useRouter(null);
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // routesOf must return a list that accepts add, because the player routes are appended to
        // it below.
        List<RouteMeta> routes = AppLauncher.routesOf(SCREENS);
        for (String path : PLAYER_ROUTES) {
            // Each placeholder path maps to PlayerScreen as an activity route. A player opened by
            // any screen therefore produces an intent whose component is PlayerScreen, and the
            // tests check the path variables as string extras on that intent.
            routes.add(new RouteMeta(path, Integer.MAX_VALUE, PlayerScreen.class, RouteMeta.Type.ACTIVITY));
        }
        // The table is a lambda over the same list object, so it serves every route added above.
        RouteTable table = () -> routes;
        router = new Router(Collections.singletonList(table));
        // The app's route tables are not all in the build yet: the app's own router gets these.
        AppLauncher.useRouter(router);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Opens the URL, takes the intent that resulted, loads the class named by its component and
     * drives that activity through setup(), which creates, starts and resumes it. Because the
     * intent is consumed here, nextStarted() afterwards sees only what the opened screen itself
     * starts.
     */
    Activity open(String url) {
        assertTrue(router.open(from, url));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an AssertionError so the test fails with the cause
            // instead of declaring a checked exception.
            throw new AssertionError(e);
        }
    }


    /**
     * Returns the server's recorded requests that start with the prefix, decoded as UTF-8, so
     * expectations can be written with raw Chinese and commas. For example, a recorded
     * reasons=%E7%94%BB... compares equal to reasons=画面卡顿. URLDecoder also turns '+' into a space,
     * and the decode step is why the method throws a checked exception.
     */
    static List<String> requests(String prefix) throws Exception {
        List<String> out = new ArrayList<>();
        for (String r : StandInServer.instance.getRequests()) {
            String decoded = URLDecoder.decode(r, "UTF-8");
            if (decoded.startsWith(prefix)) {
                out.add(decoded);
            }
        }
        return out;
    }

    /**
     * Walks the tree depth first, parent before children. It keeps only TextViews whose isShown()
     * is true, that is, the view and all its ancestors are visible. It still descends into hidden
     * groups, but their children fail the isShown check.
     */
    static List<TextView> shownTexts(View root) {
        List<TextView> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            out.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(shownTexts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The text of the last toast, also when it is shown with its own view. */
    static String latestToast() {
        // Idling the main looper first runs any pending posts, so a toast that a click queued has
        // been made before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        // A toast shown with its own view has no text of its own, so the first TextView of that
        // view, in depth-first order, stands for the message.
        List<TextView> texts = shownTextsAnyway(toast.getView());
        return texts.isEmpty() ? null : texts.get(0).getText().toString();
    }

    /**
     * The same walk as shownTexts without the isShown filter, so a toast's view counts even when
     * it is not on screen.
     */
    static List<TextView> shownTextsAnyway(View root) {
        List<TextView> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(shownTextsAnyway(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Matches the whole text with contentEquals, so styled text compares by its characters. The
     * first match in tree order is returned. Throwing when nothing matches makes each bare call an
     * assertion that the words are visible.
     */
    static TextView text(Activity activity, String words) {
        for (TextView v : shownTexts(activity.getWindow().getDecorView())) {
            if (words.contentEquals(v.getText())) {
                return v;
            }
        }
        throw new AssertionError("no \"" + words + "\" on " + activity.getClass().getSimpleName());
    }

    @Test
    public void qqGroupHelpShowsTheNumberAndCopiesIt() {
        Activity help = open("/episode/joinGroup/help/qq?qqGroupNumber=628301455");
        assertTrue(help instanceof JoinQQGroupHelpActivity);

        text(help, "628301455");
        // The copy button must put exactly the number from the query on the clipboard and confirm
        // with a toast.
        help.findViewById(R.id.qq_group_number_copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("628301455", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqGroupHelpWithoutANumberHidesTheNumberSection() {
        Activity help = open("/episode/joinGroup/help/qq");
        // With no qqGroupNumber in the URL, the whole number block is GONE rather than empty.
        assertEquals(View.GONE, help.findViewById(R.id.qq_group_number_container).getVisibility());
    }

    @Test
    public void wechatGroupHelpAsksForTheGroupOfTheCourseContent() throws Exception {
        // The path segments 3 and 4201 must come back as courseId and contentId in the QR info
        // request, with contentType 0 added by the screen.
        Activity help = open("/episode/joinGroup/help/wechat/3/4201");
        assertTrue(help instanceof JoinWechatGroupHelpActivity);
        // requests declares a checked exception, which the polled condition cannot throw, so a
        // failure to read counts as not yet sent and the poll continues.
        await(() -> {
            try {
                return !requests("GET api.example/android/v1/groupQr/info").isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(requests("GET api.example/android/v1/groupQr/info")
                .contains("GET api.example/android/v1/groupQr/info?courseId=3&contentType=0&contentId=4201"));
        assertFalse(help.isFinishing());
    }

    @Test
    public void reportingACommentSendsThePickedReasons() throws Exception {
        // The comment text is put into the URL unencoded, and id=7_9 must reach the complain
        // request unchanged.
        Activity report = open("/ke/complain/comment?comment=" + "小明：讲得好" + "&type=3&id=7_9");
        await(() -> ((ViewGroup) report.findViewById(R.id.complain_tag)).getChildCount() > 0);

        text(report, "小明：讲得好");
        // Five reasons, two to a row.
        assertEquals(3, ((ViewGroup) report.findViewById(R.id.complain_tag)).getChildCount());

        // Nothing picked: only a hint, nothing is sent.
        text(report, "提交").performClick();
        // Submitting with no reason only toasts, and the next assertion checks that no complain
        // request went out.
        assertEquals("请选择举报原因", latestToast());
        assertTrue(requests("POST api.example/android/v3/complain?type=3").isEmpty());

        text(report, "画面卡顿").performClick();
        text(report, "内容违规").performClick();
        // Tapping 声音异常 a second time unpicks it. Only 画面卡顿 and 内容违规 stay picked, and they are sent
        // comma-joined in tap order.
        text(report, "声音异常").performClick();
        text(report, "声音异常").performClick();
        text(report, "提交").performClick();
        // The page finishes itself once the server accepts the report, which is the signal that
        // the request has been sent.
        await(report::isFinishing);

        assertTrue(requests("POST api.example/android/v3/complain?type=3")
                .contains("POST api.example/android/v3/complain?type=3&id=7_9&reasons=画面卡顿,内容违规"));
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        assertEquals("举报成功", latestToast());
    }

    @Test
    public void reportingAVideoFromThePlayersLinkSendsTheEpisode() throws Exception {
        // The player opens the page with the episode as "id" (VideoBarPresenter).
        Activity report = open("/ke/complain/video?type=1&id=8812");
        assertTrue(report instanceof ComplainVideoActivity);
        await(() -> ((ViewGroup) report.findViewById(R.id.tags)).getChildCount() > 0);
        // Here each of the five tags is a direct child of the tags group, unlike the comment page,
        // which puts two reasons to a row.
        assertEquals(5, ((ViewGroup) report.findViewById(R.id.tags)).getChildCount());

        // A tag is picked by tapping its row.
        ((View) text(report, "其他问题").getParent()).performClick();
        text(report, "提交").performClick();
        await(report::isFinishing);

        assertTrue(requests("POST api.example/android/v3/complain?type=1")
                .contains("POST api.example/android/v3/complain?type=1&id=8812&reasons=其他问题"));
    }

    Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void playingAReplayEpisodeOpensThePlayerWithTheEpisode() {
        Activity videoRouter = open("/gwy/episode/9001/play?bizType=1&bizId=301&downloadEnable=false");
        assertTrue(videoRouter instanceof VideoRouter);
        await(videoRouter::isFinishing);

        Intent player = nextStarted();
        assertEquals(PlayerScreen.class.getName(), player.getComponent().getClassName());
        // "/{keCourse}/video/replay/{episodeId}"
        assertEquals("gwy", player.getStringExtra("keCourse"));
        assertEquals("9001", player.getStringExtra("episodeId"));
        assertEquals(301L, player.getLongExtra("bizId", 0));
        assertFalse(player.getBooleanExtra("downloadEnable", true));
        // The default of 0 passed to getIntExtra makes a missing maxRetry extra fail this check
        // rather than pass.
        assertEquals(10, player.getIntExtra("maxRetry", 0));
    }

    @Test
    public void aLiveEpisodeOpensTheLiveRoom() {
        // Episode 9003 is live, so the live-room route is chosen, with the course given as
        // kePrefix rather than keCourse.
        Activity videoRouter = open("/gwy/episode/9003/play");
        await(videoRouter::isFinishing);

        Intent room = nextStarted();
        assertEquals(PlayerScreen.class.getName(), room.getComponent().getClassName());
        // "/webrtc/live/{kePrefix}/episode/{episodeId}"
        assertEquals("gwy", room.getStringExtra("kePrefix"));
        assertEquals("9003", room.getStringExtra("episodeId"));
    }

    @Test
    public void aLiveThatHasNotStartedIsNotOpened() {
        Activity videoRouter = open("/gwy/episode/9002/play");
        await(videoRouter::isFinishing);

        assertEquals("课程暂未开始", ShadowToast.getTextOfLatestToast());
        // open() already consumed VideoRouter's own intent, so null here means VideoRouter started
        // nothing and only toasted.
        assertEquals(null, nextStarted());
    }

    @Test
    public void aLockedShounaEpisodeIsNotOpened() {
        Activity videoRouter = open("/gwy/episode/9004/play");
        await(videoRouter::isFinishing);

        assertEquals("课程暂未解锁", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
    }

    @Test
    public void extraEpisodeSetsAreListedAndOpenTheirEpisodes() {
        // Set 502 was read after it was created but before episodes were added; 503 after both.
        ReadRecordUtils.saveReadTime(301, 502, 1750000000000L);
        // Sets 502 and 503 get the same read time. The server's creation and update times of each
        // set, compared with it, choose dot or no dot. Set 501 has no read time, so it shows the
        // new badge.
        ReadRecordUtils.saveReadTime(301, 503, 1750000000000L);
        Activity sets = open("/gwy/lecture/301/extra_episode_set/list");
        androidx.recyclerview.widget.RecyclerView list = sets.findViewById(R.id.extra_episode_set_list);
        // The first three laid-out children are the three sets, in the order 501, 502 and 503 that
        // the badge checks below rely on.
        await(() -> list.getChildCount() == 3);
        assertEquals(3, list.getChildCount());

        text(sets, "考前冲刺加餐");
        text(sets, "12节");
        View newBadge = list.getChildAt(0).findViewById(R.id.red_dot);
        View addedDot = list.getChildAt(1).findViewById(R.id.red_dot);
        View noDot = list.getChildAt(2).findViewById(R.id.red_dot);
        // Never opened: the larger "new" badge; new episodes since the last read: the dot.
        assertEquals(View.VISIBLE, newBadge.getVisibility());
        // The badge and the dot share the red_dot view and differ only in width, so the width in
        // pixels (40dp or 10dp) tells which one is shown.
        assertEquals(dp(sets, 40), newBadge.getLayoutParams().width);
        assertEquals(View.VISIBLE, addedDot.getVisibility());
        assertEquals(dp(sets, 10), addedDot.getLayoutParams().width);
        assertEquals(View.GONE, noDot.getVisibility());

        // Opening set 501 must clear its badge at once and store a fresh read time, and the next
        // assertion compares that time against a fixed bound.
        list.getChildAt(0).performClick();
        Intent episodes = nextStarted();
        assertEquals("301", episodes.getStringExtra("lectureId"));
        assertEquals(501L, ((com.vallenix.android.business.ke.data.EpisodeSet)
                episodes.getSerializableExtra("episodeSet")).getId());
        assertEquals(View.GONE, newBadge.getVisibility());
        assertTrue(ReadRecordUtils.getReadTime(301, 501) > 1765600000000L);
    }

    /**
     * Rounds dp times the screen density. At density 1.0, 40dp gives 40 px, and at 2.75 it gives
     * 110 px, matching how layout params given in dp end up.
     */
    static int dp(Activity activity, int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    @Test
    public void watchHistoryListsTheEpisodesWithTheirCourseAndPlaysEach() throws Exception {
        // the history of the data file, without what the players of other tests reported
        StandInServer.instance.keEpisodes.history = null;
        Activity history = open("/my/history/episode/list");
        assertTrue(history instanceof HistoryEpisodeListActivity);
        androidx.recyclerview.widget.RecyclerView list = history.findViewById(R.id.recycler_view);
        // the rows' texts that are read below, as the first rows show them
        await(() -> AppLauncher.visibleTexts(history).containsAll(List.of("第1讲 言语理解：片段阅读", "[公考]", "继续观看",
                "已看 45%", "已看完")));
        assertTrue(requests("GET api.example/android/v3/my/episodes/watch_history")
                .contains("GET api.example/android/v3/my/episodes/watch_history?start=0&len=" + pageSize(history)));

        text(history, "第1讲 言语理解：片段阅读");
        // The course short names come from the lecture courses, by the content's course id.
        text(history, "[公考]");
        // All were watched more than a week ago: only the first row carries the label.
        long labels = 0;
        // Counts every shown 更早观看 label in the list, so a label repeated on a later row would fail
        // the count of 1.
        for (TextView v : shownTexts(list)) {
            if ("更早观看".contentEquals(v.getText())) {
                labels++;
            }
        }
        assertEquals(1, labels);
        // The play button follows the watched part: 45.6% goes on, 100% is done.
        text(history, "继续观看");
        text(history, "已看 45%");
        text(history, "已看完");

        // A RecyclerView holds children only for laid-out rows, so it scrolls and idles before row
        // 2's texts can be found.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        text(history, "阅读理解：长难句");
        text(history, "[考研]");
        // A recording not yet watched starts.
        text(history, "去观看");

        // The kaoyan row plays the kaoyan course's own episode, a recording.
        Intent recorded = play(rowOf(list, "阅读理解：长难句"));
        assertEquals("kaoyan", recorded.getStringExtra("keCourse"));
        assertEquals("阅读理解：长难句", ((Episode) recorded.getSerializableExtra("episode")).getTitle());

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // After scrolling back, child 0 is the first row. Its click starts VideoRouter, whose
        // intent is checked here without building it. play() builds it to follow through to the
        // room.
        list.getChildAt(0).performClick();
        Intent play = nextStarted();
        assertEquals(VideoRouter.class.getName(), play.getComponent().getClassName());
        assertEquals("gwy", play.getStringExtra("kePrefix"));
        assertEquals("50001", play.getStringExtra("episodeId"));
        // The second row's replay opens in the replay room.
        Intent replay = play(rowOf(list, "第3讲 判断推理：图形推理"));
        assertEquals("gwy", replay.getStringExtra("kePrefix"));
        assertEquals("50003", replay.getStringExtra("episodeId"));
    }

    /** The laid-out row that shows the words. */
    static View rowOf(androidx.recyclerview.widget.RecyclerView list, String words) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (TextView v : shownTexts(list.getChildAt(i))) {
                if (words.contentEquals(v.getText())) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row shows \"" + words + "\"");
    }

    /** Taps the row, which opens the video router: the room that it then opens. */
    Intent play(View row) {
        row.performClick();
        Activity videoRouter = Robolectric.buildActivity(VideoRouter.class, nextStarted()).setup().get();
        await(videoRouter::isFinishing);
        Intent room = nextStarted();
        assertEquals(PlayerScreen.class.getName(), room.getComponent().getClassName());
        return room;
    }

    /** Taps the star (1 to 5) of the stars, as a finger does. */
    public static void tapStar(android.widget.RatingBar stars, int star) {
        // Polls until the bar is measured, idling the main looper each time, because a width of 0
        // would put every tap at the left padding.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return stars.getWidth() > 0;
        });
        // Aims at 80% across the chosen star's fifth of the inner width. For a width of 500 with
        // no padding, star 3 gives 500 × 2.8 / 5 = 280, inside the third star's span of 200 to
        // 300.
        float x = stars.getPaddingLeft() + (stars.getWidth() - stars.getPaddingLeft() - stars.getPaddingRight()) * (star - 0.2f) / 5;
        float y = stars.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, make a tap rather than a drag. The idle
        // afterwards delivers any rating callbacks.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int pageSize(Activity history) {
        // The cast fails for any activity other than the history list, whose view model holds the
        // page size the first request must use.
        return ((HistoryEpisodeListActivity) history).viewModel.pageSize;
    }

    /** A player screen as the app's players are: an FbActivity. */
    public static class PlayerHost extends com.vallenix.android.common.activity.FbActivity {
    }

    @Test
    public void theSystemsVolumeChangesShowInThePlayersVolumePanel() {
        // An FbActivity host is built directly, without a route, and given a bare container for
        // the volume view to attach to.
        PlayerHost host = Robolectric.buildActivity(PlayerHost.class).setup().get();
        android.widget.FrameLayout container = new android.widget.FrameLayout(host);
        host.setContentView(container);
        android.media.AudioManager audio = (android.media.AudioManager) host.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC);
        // Flag 0 changes the music stream without any system UI, so only the presenter's own
        // reaction is observed.
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 3, 0);

        VolumeView volumeView = new VolumeView(container);
        // The view and the presenter each hold the other, and the presenter reads the starting
        // volume when it is constructed.
        VolumePresenter presenter = new VolumePresenter(host, volumeView);
        volumeView.setPresenter(presenter);
        // The opening volume is read but not popped up.
        assertEquals(3, presenter.getCurrentVolume());
        assertEquals(View.GONE, volumeView.panel.getVisibility());

        // A headset plugged in is heard, and changes nothing.
        host.sendBroadcast(new Intent("android.intent.action.HEADSET_PLUG"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, volumeView.panel.getVisibility());

        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, max, 0);
        // After the stream is set to its maximum, the volume-changed broadcast makes the presenter
        // re-read the volume and pop the panel, showing the maximum as 100%.
        host.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(max, presenter.getCurrentVolume());
        assertEquals(View.VISIBLE, volumeView.panel.getVisibility());
        assertEquals("100%", volumeView.percentView.getText().toString());
        // The panel goes away by itself.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(VolumeView.SHOW_MILLIS));
        assertEquals(View.GONE, volumeView.panel.getVisibility());
    }

    @Test
    public void aLecturesCommentsAreListedWithTheirScoreAndPlace() throws Exception {
        Activity comments = open("/gwy/lecture/comment/301");
        assertTrue(comments instanceof LectureCommentsActivity);
        androidx.recyclerview.widget.RecyclerView list = comments.findViewById(R.id.list_view);
        await(() -> AppLauncher.visibleTexts(comments).containsAll(List.of("课程评价", "小明", "老师讲得很清楚，例题很有代表性。", "阿花")));
        // The place the comment was written from follows its time.
        boolean withPlace = false;
        for (TextView v : shownTexts(list)) {
            // The |= keeps the flag once any shown text ends with the place suffix, so a row
            // without a place does not clear it.
            withPlace |= v.getText().toString().endsWith("・上海");
        }
        assertTrue(withPlace);
        // This list pages by offset (start=0), unlike the sales comments below, which page by a
        // cursor.
        assertTrue(requests("GET api.example/android/gwy/v3/lectures/301/episode_comments").get(0)
                .startsWith("GET api.example/android/gwy/v3/lectures/301/episode_comments?start=0&len="));
    }

    @Test
    public void theEvaluationTabShowsTheHotCommentsAndOpensThemAll() {
        // The tab is hosted in a bare FragmentActivity, with its lecture id and prefix given as
        // fragment arguments. commitNow creates its view before the wait.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        LectureEvaluationFragment tab = new LectureEvaluationFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putLong("lecture_id", 301);
        args.putString("KE_PREFIX", "gwy");
        tab.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Two comments and the footer.
        await(() -> tab.recyclerView.getChildCount() == 3);
        text(host, "小明");
        text(host, "阿花");

        // The footer opens the full comments screen, passing the long lecture id argument on as
        // the string extra "301".
        text(host, "查看更多").performClick();
        Intent all = nextStarted();
        assertEquals(LectureCommentsActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("gwy", all.getStringExtra("kePrefix"));
        assertEquals("301", all.getStringExtra("lectureId"));
    }

    @Test
    public void salesCommentsPageOnByTheCursorTheServerGives() throws Exception {
        Activity comments = open("/sales/comments/new/2/7001");
        androidx.recyclerview.widget.RecyclerView list = comments.findViewById(R.id.list_view);
        await(() -> AppLauncher.visibleTexts(comments).containsAll(List.of("小王", "拼团很划算，老师答疑及时。", "考研人")));
        List<String> asked = requests("GET api.example/android/v3/content_comments");
        // The first request carries path segments 2 and 7001 as type and target_id, with next_id
        // 0.
        assertTrue(asked.get(0).startsWith("GET api.example/android/v3/content_comments?type=2&target_id=7001&next_id=0&len="));
        // The next page starts at the cursor that the first answer gave, not at an offset.
        await(() -> {
            try {
                return requests("GET api.example/android/v3/content_comments").size() > 1;
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(requests("GET api.example/android/v3/content_comments").get(1)
                .startsWith("GET api.example/android/v3/content_comments?type=2&target_id=7001&next_id=802&len="));
        // The page after the last comment is empty, which ends the list: each comment shows once.
        AppLauncher.idle(500);
        assertEquals(2, ((SalesCommentsActivityNew.CommentAdapter) list.getAdapter()).getDataCount());
    }
}
