package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.ke.favorite.FavoriteEpisodeListActivity;
import com.vallenix.android.ke.favorite.FavoriteEpisodeListFragment;
import com.vallenix.android.module.video.play.page.mp4.Mp4Activity;
import com.vallenix.android.module.video.play.page.mp4.Mp4TopBar;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import com.vallenix.android.videoplayer.ShadowAudioDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.FavoriteEpisodeViewHolder;
import unnamed.Router;

/**
 * Favourite episodes by their route against the stand-in server: the course's favourites are
 * listed, an unfavourited one goes from the list, and the heart on an episode's player adds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w411dp-h891dp", shadows = ShadowAudioDevice.class)
public class KeFavoriteEpisodesTest {

    static {
        StandInServer.start();
    }

    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(FavoriteEpisodeListActivity.class, Mp4Activity.class);
        routes.add(new RouteMeta("/webrtc/live/{kePrefix}/episode/{episodeId}", Integer.MAX_VALUE,
                KeScreensTest.PlayerScreen.class, RouteMeta.Type.ACTIVITY));
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
        // the next test starts from the favourites of the data file
        StandInServer.instance.favorites.favorites.clear();
    }

    /** Opens the favourites by their route, on the gwy tab. */
    private FavoriteEpisodeListActivity openList() {
        assertTrue(Router.getInstance().open(host, "/episode/favorite/list"));
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(FavoriteEpisodeListActivity.class, started).setup().get();
    }

    /** The row of the episode, laid out in the list of the tab on screen; null where there is none. */
    private static View row(FavoriteEpisodeListActivity page, long episodeId) {
        FavoriteEpisodeListFragment tab = page.getCurrentFragment();
        if (tab == null || tab.binding == null) {
            return null;
        }
        RecyclerView list = tab.binding.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof FavoriteEpisodeViewHolder && ((FavoriteEpisodeViewHolder) holder).episode != null
                    && ((FavoriteEpisodeViewHolder) holder).episode.getId() == episodeId) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void favouritesAreListedAndAnUnfavouritedOneGoesFromTheList() {
        FavoriteEpisodeListActivity page = openList();
        // the row that the user then taps, in the tab on screen (each course's tab lists its own)
        await(() -> row(page, 50001) != null && row(page, 50002) != null);
        List<String> texts = AppLauncher.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("我的收藏", "第1讲 言语理解：片段阅读", "王老师")));
        // The live one opens in the live room.
        row(page, 50002).performClick();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent live = shadowOf(page).getNextStartedActivity();
        assertEquals(KeScreensTest.PlayerScreen.class.getName(), live.getComponent().getClassName());
        assertEquals("50002", live.getStringExtra("episodeId"));

        page.toggleEditMode();
        row(page, 50001).performClick();
        page.currentFragment.binding.bottomEditBar.bottomBarRightBtn.performClick();
        // the list is asked again, and the server has kept the rest
        await(() -> row(page, 50001) == null && row(page, 50002) != null);
        assertFalse(AppLauncher.visibleTexts(page).contains("第1讲 言语理解：片段阅读"));
    }

    /** Once some are unfavourited, the choice starts again from none: 取消收藏 with none chosen unfavourites none. */
    @Test
    public void afterUnfavouritingTheChoiceStartsAgainFromNone() throws Exception {
        FavoriteEpisodeListActivity page = openList();
        await(() -> row(page, 50001) != null && row(page, 50002) != null);
        page.toggleEditMode();
        row(page, 50001).performClick();
        page.currentFragment.binding.bottomEditBar.bottomBarRightBtn.performClick();
        await(() -> row(page, 50001) == null && row(page, 50002) != null);

        page.toggleEditMode();
        page.currentFragment.binding.bottomEditBar.bottomBarRightBtn.performClick();
        assertEquals("请先选择课程", AppLauncher.toastText());
        assertEquals(1, StandInServer.instance.favorites.of("gwy").size());
        assertTrue(row(page, 50002) != null);
    }

    /** The heart on an episode's player adds it to its course's favourites, where it comes first. */
    @Test
    public void theHeartOnThePlayerAddsTheEpisodeToTheFavourites() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(Router.getInstance().open(host, "/mp4/player/gwy/episode/60001?bizId=1001&bizType=1"));
        ActivityController<Mp4Activity> screen = Robolectric.buildActivity(Mp4Activity.class, shadowOf(host).getNextStartedActivity())
                .setup();
        Mp4Activity player = screen.get();
        // the heart works once the episode has loaded and the server has told its state
        await(() -> player.favoritePresenter != null && player.favoritePresenter.repo.favoriteState.getValue() != null);
        ImageView heart = ((Mp4TopBar) player.binding.topBarContainer.getChildAt(0)).binding.favorite;
        assertTrue(heart.isEnabled());
        assertFalse(heart.isSelected());
        heart.performClick();
        await(() -> StandInServer.instance.getRequests().contains(
                "POST api.example/android/gwy/v3/favorites/lectures/1001/episodes/60001?biz_type=1&biz_id=1001"));
        screen.pause().stop().destroy();

        FavoriteEpisodeListActivity page = openList();
        await(() -> row(page, 60001) != null);
        assertEquals(60001, page.getCurrentFragment().adapter.getItem(0).getId());
        assertTrue(AppLauncher.visibleTexts(page).contains("第5讲 资料分析：增长率"));
    }
}
