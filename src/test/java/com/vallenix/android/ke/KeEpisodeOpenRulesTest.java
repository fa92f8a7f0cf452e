/*
 * Checks ActivityUtil's rules for opening an episode against a router whose table holds only the
 * rooms' routes. Each path that contains "/explore/" maps to ExploreRoom and every other path maps
 * to KeScreensTest.PlayerScreen, so the component of the started intent tells which kind of room
 * opened, and its extras show what was passed. Episodes are built directly with bizId 301 and
 * replay allowed, and the tests vary the type, the media type, the biz type and the live flag.
 */
package com.vallenix.android.ke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.utils.ActivityUtil;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The rules by which the course lists open an episode (ActivityUtil, which the calendar and the
 * lecture lists call): which room an episode goes to, with what, and when nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class KeEpisodeOpenRulesTest {

    static {
        StandInServer.start();
    }

    /** The rooms' routes as shared/JOBS.md lists them. */
    static final String[] ROOMS = {"/webrtc/live/{kePrefix}/episode/{episodeId}",
            "/webrtc/live/explore/{kePrefix}/episode/{episodeId}", "/webrtc/offline/{kePrefix}/episode/{episodeId}",
            "/webrtc/offline/explore/{kePrefix}/episode/{episodeId}", "/{keCourse}/video/replay/{episodeId}",
            "/{kePrefix}/lecture/{lectureId}/episode/list"};

    /** Stands for the explore rooms, so that which room opened can be told apart. */
    public static class ExploreRoom extends Activity {
    }

    /**
     * Starts made for a result are read from this activity's shadow, and plain starts from the
     * application's shadow.
     */
    Activity from;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        List<RouteMeta> routes = new ArrayList<>();
        for (String path : ROOMS) {
            // The replay route and the lecture list both map to PlayerScreen, so those two are
            // told apart by request code and extras rather than by class.
            routes.add(new RouteMeta(path, Integer.MAX_VALUE,
                    path.contains("/explore/") ? ExploreRoom.class : KeScreensTest.PlayerScreen.class, RouteMeta.Type.ACTIVITY));
        }
        RouteTable table = () -> routes;
        // ActivityUtil's navigation goes through this router; tearDown resets it so that no other
        // test class sees these routes.
        AppLauncher.useRouter(new Router(Collections.singletonList(table)));
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    /**
     * Parameters in order: id, type, mediaType, bizType; canSupportLive is left at whatever
     * Episode defaults to.
     */
    static Episode episode(long id, int type, int mediaType, int bizType) {
        Episode episode = new Episode();
        episode.setId(id);
        episode.setType(type);
        episode.mediaType = mediaType;
        episode.bizType = bizType;
        episode.bizId = 301;
        episode.canSupportReplay = true;
        return episode;
    }

    @Test
    public void aRecordedLiveGoesToTheReplayRoomWhichAnswersRequest10() {
        // Type 0, media type 0 and biz type 1 open the replay room with request code 10; the id
        // arrives as the string "60001" and "calendar" as the "from" extra.
        ActivityUtil.openEpisodeByMediaType(from, "gwy", episode(60001, 0, 0, 1), "calendar");

        ShadowActivity.IntentForResult room = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(10, room.requestCode);
        assertEquals(KeScreensTest.PlayerScreen.class.getName(), room.intent.getComponent().getClassName());
        assertEquals("60001", room.intent.getStringExtra("episodeId"));
        assertEquals("gwy", room.intent.getStringExtra("kePrefix"));
        assertEquals("calendar", room.intent.getStringExtra("from"));
        assertTrue(room.intent.getBooleanExtra("favoriteEnable", false));
    }

    @Test
    public void anExploreEpisodeGoesToTheExploreRoomAndBizType17CannotBeFavoured() {
        // Type 19 with biz type 17 sends the episode to an explore room.
        ActivityUtil.openEpisodeByMediaType(from, "gwy", episode(60005, 19, 0, 17), null);

        Intent room = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(ExploreRoom.class.getName(), room.getComponent().getClassName());
        assertEquals("60005", room.getStringExtra("episodeId"));
        // The default passed here is true, so reading false proves that the extra was set to
        // false.
        assertFalse(room.getBooleanExtra("favoriteEnable", true));
    }

    @Test
    public void anEpisodeWithoutLiveIsNotOpenedInTheLiveRoom() {
        Episode recorded = episode(60001, 0, 0, 1);
        recorded.canSupportLive = false;
        // With canSupportLive false, openLiveRoom shows a toast and starts nothing.
        ActivityUtil.openLiveRoom(from, "gwy", recorded, 0);

        assertEquals("该课时不支持在线直播", KeScreensTest.latestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void onlyLecturesWithAnEpisodeListOpenOne() {
        // The calendar falls back to the episode when the content has no list.
        assertFalse(ActivityUtil.openEpisodeListByType(from, "gwy", 3, 301));
        // Type 0 has a list, so it opens and passes the lecture id as the string "301".
        assertTrue(ActivityUtil.openEpisodeListByType(from, "gwy", 0, 301));
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("301", list.getStringExtra("lectureId"));
    }
}
