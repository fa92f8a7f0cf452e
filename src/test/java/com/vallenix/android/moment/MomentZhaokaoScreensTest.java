/*
 * Drives the zhaokao position and notice screens under Robolectric. Each test opens a screen by
 * route path, acts on its binding views, and checks one or more of three things: what the screen
 * shows, which requests or bodies reached StandInServer, or the result the screen finishes with.
 * setUp gives each test a fresh host Activity and a Router that knows only the six screens here.
 * tearDown removes that router and empties the server's recovered positions, so a test that
 * recommends positions again leaves no state behind. Loads finish later, so checks wait on a
 * condition with await before asserting.
 */
package com.vallenix.android.moment;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.zhaokao.notify.ZhaokaoNotifyActivity;
import com.vallenix.android.moment.home.zhaokao.position.match.MatchDetailActivity;
import com.vallenix.android.moment.home.zhaokao.position.match.MatchFeedbackActivity;
import com.vallenix.android.moment.home.zhaokao.position.norecommend.NoRecommendPositionActivity;
import com.vallenix.android.moment.home.zhaokao.position.search.PositionSearchActivity;
import com.vallenix.android.moment.home.zhaokao.region.RegionSelectActivity;
import com.vallenix.android.moment.home.zhaokao.region.TagSelectResult;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.JsonUtils2;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The zhaokao screens around positions: searching a notice's positions, the match of a position
 * and the feedback on it, taking positions back from not-of-interest, picking a region for the
 * filter, and the notices for the filter, through the app's router against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentZhaokaoScreensTest {

    static {
        // The server starts once, when the class loads, so it is up before setUp runs or the first
        // screen sends a request.
        StandInServer.start();
    }

    /**
     * A bare Activity, built and resumed for each test, used only as the context that routes are
     * opened from.
     */
    private Activity host;

    @Before
    public void setUp() {
        // Initialised in every test, ahead of building the host and the router.
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router gets a single provider, and the only routes it gives are those of the six
        // activities under test.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(PositionSearchActivity.class,
                MatchDetailActivity.class, MatchFeedbackActivity.class, NoRecommendPositionActivity.class,
                RegionSelectActivity.class, ZhaokaoNotifyActivity.class))));
    }

    @After
    public void tearDown() {
        // useRouter is a static call, so the router is reset to null after each test rather than
        // left for the next class.
        AppLauncher.useRouter(null);
        // The positions recommended again here are forgotten: other tests see the data file's.
        StandInServer.instance.zhaokao.recovered.clear();
    }

    /**
     * True when every given text is among the visible texts, whatever their order and whatever
     * else shows. The layout pass from MomentMyPositionsTest runs first, so the texts are read
     * after layout.
     */
    static boolean shows(Activity activity, String... texts) {
        MomentMyPositionsTest.layout(activity);
        return AppLauncher.visibleTexts(activity).containsAll(Arrays.asList(texts));
    }

    @Test
    public void searchesThePositionsOfTheNotice() throws Exception {
        // The last path segment, 8101, is the notice whose positions are searched, and it comes
        // back as categoryId in the query.
        PositionSearchActivity activity = (PositionSearchActivity) AppLauncher.open(host, "/moment/position/search/8101");
        activity.binding.searchBar.setSearchText("统计");
        activity.binding.searchBar.submit();
        // This keyword is expected to find two positions, so the wait lasts until the adapter
        // holds exactly two items.
        await(() -> activity.binding.positionList.getAdapter().getItemCount() == 2);
        // The query carries the typed keyword percent-encoded, the notice id as categoryId, and
        // the first page: cursor 0 and size 20. The message prints every request seen, to show
        // what went out instead.
        assertTrue(StandInServer.instance.getRequests().toString(), StandInServer.instance.getRequests().contains(
                "GET api.example/moment/android/zhaokao/positions/search?keyword=%E7%BB%9F%E8%AE%A1&categoryId=8101&cursor=0&size=20"));
        // The matched position first.
        assertTrue(AppLauncher.visibleTexts(activity).toString(), shows(activity, "统计分析岗", "统计调查岗", "90%"));
    }

    @Test
    public void theMatchShowsFieldByFieldAndTakesFeedback() throws Exception {
        // 3101 in the path is the position id, which later appears as positionId in the feedback
        // body.
        MatchDetailActivity activity = (MatchDetailActivity) AppLauncher.open(host, "/moment/position/match/detail/3101");
        // The 75% figure is waited on first; once it shows, the field rows are expected beside it.
        await(() -> shows(activity, "75%"));
        assertTrue(AppLauncher.visibleTexts(activity).toString(),
                shows(activity, "75%", "学历", "本科及以上", "本科", "专业", "数学与应用数学", "须取得相应学位"));

        // The feedback button sits in a nested binding. The click opens MatchFeedbackActivity,
        // which AppLauncher.next hands back.
        activity.binding.feedBack.binding.feedback.performClick();
        MatchFeedbackActivity feedback = (MatchFeedbackActivity) AppLauncher.next();
        String sentAt = "api.example/moment/android/zhaokao/positions/match/feedback";
        // The server keeps the last body sent to each URL in store. Removing it first means the
        // later read sees only what this test sends.
        StandInServer.instance.store.remove(sentAt);
        // Neither satisfied nor not: nothing is sent.
        feedback.binding.submit.performClick();
        // An empty choice is refused with a toast instead of a request.
        assertEquals("请选择是否满意", AppLauncher.toastText());
        feedback.binding.notSatisfy.performClick();
        feedback.binding.content.setText("专业其实相近");
        feedback.binding.submit.performClick();
        // The screen finishing marks the submit as done, and only then is the stored body read.
        await(feedback::isFinishing);
        String sent = StandInServer.instance.store.get(sentAt);
        // The notSatisfy choice is sent as satisfy 2, with the typed content beside the position
        // id.
        assertTrue(sent, sent.contains("\"positionId\":3101") && sent.contains("\"satisfy\":2")
                && sent.contains("专业其实相近"));
    }

    @Test
    public void picksPositionsNotOfInterestBackIntoTheRecommendations() throws Exception {
        // The path takes no id; the screen loads the positions put aside as not of interest.
        NoRecommendPositionActivity activity = (NoRecommendPositionActivity) AppLauncher.open(host, "/moment/position/norecommend");
        RecyclerView list = activity.binding.listContent.listView;
        // Two positions and the load-state row.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(shows(activity, "信息技术岗", "法律事务岗"));
        // A null read from store after this removal means nothing was sent.
        String sentAt = "api.example/moment/android/zhaokao/positions/norecommend/delete";
        StandInServer.instance.store.remove(sentAt);
        // Nothing picked: nothing is sent.
        activity.binding.recovery.performClick();
        // When nothing should be sent there is no event to await, so the test idles a fixed 200 ms
        // before checking.
        AppLauncher.idle(200);
        assertNull(StandInServer.instance.store.get(sentAt));

        // Picking row 1, the second position, sends its id 4002 alone.
        MomentMyPositionsTest.pick(list, 1);
        activity.binding.recovery.performClick();
        await(() -> StandInServer.instance.store.get(sentAt) != null);
        String sent = StandInServer.instance.store.get(sentAt);
        // Without select-all, the body names the picked ids and carries selectAll false.
        assertTrue(sent, sent.contains("\"positionId\":[4002]") && sent.contains("\"selectAll\":false"));
        // The answer clears the picks and reloads the list, without the position recommended again.
        await(() -> activity.picked.isEmpty() && list.getAdapter().getItemCount() == 2);
        // 法律事务岗 was the position picked and recovered, so it is gone from the reloaded list.
        assertFalse(shows(activity, "法律事务岗"));

        // Under select-all a pick leaves that position out.
        StandInServer.instance.store.remove(sentAt);
        // Select-all turns picks into exclusions: row 0, id 4001, is now left out rather than
        // sent.
        activity.binding.selectAll.performClick();
        MomentMyPositionsTest.pick(list, 0);
        activity.binding.recovery.performClick();
        await(() -> StandInServer.instance.store.get(sentAt) != null);
        sent = StandInServer.instance.store.get(sentAt);
        assertTrue(sent, sent.contains("\"selectAll\":true") && sent.contains("\"excludePositionIds\":[4001]"));
    }

    @Test
    public void aPickedRegionGoesBackWithTheRegionsChosenBefore() throws Exception {
        // One region chosen before, 天津, is built from JSON into an ArticleTag.
        ArticleTag tianjin = JsonUtils2.fromJson("{\"id\":120000,\"name\":\"天津\",\"type\":1}", ArticleTag.class);
        // Regions travel as a list of paths, each path a list of tags from the top level down;
        // here a single path of one level.
        List<List<ArticleTag>> before = new ArrayList<>();
        before.add(new ArrayList<>(Collections.singletonList(tianjin)));
        // Opened with a RouteBuilder, so the earlier choice can be passed as the originalRegions
        // parameter.
        Router.getInstance().open(host, new RouteRequest.RouteBuilder().url("/moment/region/select")
                .param("originalRegions", before).build());
        RegionSelectActivity activity = (RegionSelectActivity) AppLauncher.next();
        await(() -> AppLauncher.visibleTexts(activity).contains("广东"));
        // The assertion fails if the row for 广东 could not be tapped.
        assertTrue(MomentResumeTest.tapRow(activity.getWindow().getDecorView(), "广东"));
        // 深圳 has no level below it.
        await(() -> AppLauncher.visibleTexts(activity).contains("深圳"));
        assertTrue(MomentResumeTest.tapRow(activity.getWindow().getDecorView(), "深圳"));
        // Tapping the leaf finishes the screen with its result; no confirm button is pressed.
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        // The result comes back as JSON under the TagSelectResult class name as extra key. It is
        // decoded back into a TagSelectResult whose data holds the region paths.
        List<List<ArticleTag>> regions = JsonUtils2.fromJson(data.getStringExtra(TagSelectResult.class.getName()),
                TagSelectResult.class).data;
        // The new path is appended after the earlier one: [[天津], [广东, 深圳]].
        assertEquals(2, regions.size());
        assertEquals("天津", regions.get(0).get(0).getName());
        assertEquals("广东", regions.get(1).get(0).getName());
        assertEquals("深圳", regions.get(1).get(1).getName());
    }

    @Test
    public void listsTheNoticesForTheFilter() throws Exception {
        ZhaokaoNotifyActivity activity = (ZhaokaoNotifyActivity) AppLauncher.open(host, "/moment/zhaokao/notify");
        RecyclerView list = activity.binding.listContent.listView;
        // The adapter is null-checked first because the wait can begin before the list has one.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The filter saved for this page is what the notices are asked for by.
        assertTrue(StandInServer.instance.getRequests().contains("GET api.example/moment/android/zhaokao/tags/filter?areaId=2"));
        // The feeds body, as the server stored it, shows how the notices were asked for: offset 0
        // and the id lists 110000 and 21.
        String asked = StandInServer.instance.store.get("api.example/moment/android/zhaokao/feeds");
        assertTrue(asked, asked.contains("\"offset\":0") && asked.contains("\"ids\":[110000]") && asked.contains("\"ids\":[21]"));
        // Both notices show, each with its region, and the first also with its category label.
        assertTrue(AppLauncher.visibleTexts(activity).toString(),
                shows(activity, "2026年北京市公务员招考公告", "北京", "综合管理类", "2026年天津市事业单位招聘公告", "天津"));
    }
}
