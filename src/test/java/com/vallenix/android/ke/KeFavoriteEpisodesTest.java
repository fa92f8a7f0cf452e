package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;


import com.blankj.utilcode.util.Utils;
import com.vallenix.android.ke.favorite.FavoriteEpisodeListActivity;
import com.vallenix.android.ke.favorite.FavoriteEpisodeListFragment;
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

import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.Router;

/**
 * Favourite episodes by their route against the stand-in server: the course's favourites are
 * listed, and unfavouriting a selected one sends its id to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w411dp-h891dp")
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
        List<RouteMeta> routes = AppLauncher.routesOf(FavoriteEpisodeListActivity.class);
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    @Test
    public void favouritesAreListedAndAnUnfavouriteReachesTheServer() {
        assertTrue(Router.getInstance().open(host, "/episode/favorite/list"));
        Intent started = shadowOf(host).getNextStartedActivity();
        FavoriteEpisodeListActivity page = Robolectric.buildActivity(FavoriteEpisodeListActivity.class, started)
                .setup().get();
        // the rows show in the tab that the user then taps in
        await(() -> page.getCurrentFragment() != null
                && page.getCurrentFragment().binding.recyclerView.getChildCount() > 1
                && AppLauncher.visibleTexts(page).contains("第2讲 数量关系：工程问题"));
        List<String> texts = AppLauncher.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("我的收藏", "第1讲 言语理解：片段阅读", "王老师")));

        page.toggleEditMode();
        FavoriteEpisodeListFragment tab = page.currentFragment;
        tab.binding.recyclerView.getChildAt(1).performClick();
        tab.binding.bottomEditBar.bottomBarRightBtn.performClick();
        await(() -> StandInServer.instance.store.entrySet().stream().anyMatch(
                e -> e.getKey().endsWith("/gwy/v3/favorites/episodes/batch_delete") && e.getValue().contains("50001")));
    }

}
