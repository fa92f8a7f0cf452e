package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.PublicClassEpisode;
import com.vallenix.android.downloader.FileMeta;
import com.vallenix.android.ke.publicclass.PublicClassHomeActivity;
import com.vallenix.android.ke.publicclass.PublicClassListViewModel;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.FileCachePaths;
import unnamed.JsonUtils2;
import unnamed.LoadState2;
import unnamed.MaterialPaths;
import unnamed.Router;

/**
 * The public class home by its route against the stand-in server: its tabs open on the upcoming
 * episodes (none today, some tomorrow), a live is reserved from its row, and failed counts show
 * the error view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w411dp-h891dp")
public class KePublicClassTest {

    static {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        AppLauncher.useRouter(new Router(Collections.singletonList(
                () -> AppLauncher.routesOf(PublicClassHomeActivity.class))));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    private PublicClassHomeActivity openHome() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/public/class/home"));
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(PublicClassHomeActivity.class, started).setup().get();
    }

    @Test
    public void theHomeOpensOnUpcomingEpisodesAndReservesALive() {
        PublicClassHomeActivity page = openHome();
        // the rows of the upcoming tab, with the one not yet reserved that is tapped below
        await(() -> AppLauncher.visibleTexts(page).containsAll(List.of("公开课：教师结构化面试", "往期", "今天", "即将", "公务员",
                "教师", "公开课：国考备考全攻略", "直播中", "已预约", "王老师", "暂无讲义", "预约直播")));
        assertEquals(2, page.binding.viewPager.getCurrentItem());

        // The row of the live not yet reserved: a tap reserves it, and its button says so.
        View row = null;
        for (View v : AppLauncher.views(page.getWindow().getDecorView())) {
            if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView
                    && AppLauncher.views(v).stream().anyMatch(c -> c instanceof android.widget.TextView
                    && "预约直播".contentEquals(((android.widget.TextView) c).getText()))) {
                row = v;
            }
        }
        View reserved = row;
        reserved.performClick();
        await(() -> texts(reserved).contains("已预约"));
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("POST ") && r.contains("/public_episode/reserve?biz_type=2&biz_id=7003&episode_id=60003")));
        page.finish();

        // Opened again, the live is listed reserved: no live is left to reserve.
        PublicClassHomeActivity again = openHome();
        await(() -> AppLauncher.visibleTexts(again).containsAll(List.of("公开课：教师结构化面试", "已预约")));
        assertFalse(AppLauncher.visibleTexts(again).contains("预约直播"));
    }

    private static List<String> texts(View row) {
        List<String> texts = new java.util.ArrayList<>();
        for (View v : AppLauncher.views(row)) {
            if (v instanceof android.widget.TextView) {
                texts.add(((android.widget.TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /**
     * The public class list paged one episode at a time: each page goes on after the episodes
     * already listed, though earlier pages added header rows (公务员 on the first page).
     */
    @Test
    public void laterPagesGoOnAfterTheEpisodesListed() {
        PublicClassListViewModel viewModel = new PublicClassListViewModel();
        viewModel.setPageSize(1);
        viewModel.reload();
        for (int page = 0; page < 3; page++) {
            if (page > 0) {
                viewModel.loadNext();
            }
            await(() -> viewModel.getLoadStateLiveData().getValue() instanceof LoadState2.LoadStateResult);
        }
        List<Long> ids = new java.util.ArrayList<>();
        for (Object item : viewModel.getItems()) {
            if (item instanceof PublicClassEpisode) {
                ids.add(((PublicClassEpisode) item).getEpisode().getId());
            }
        }
        assertEquals(List.of(60004L, 60002L, 60003L), ids);
    }

    @Test
    public void failedCountsShowTheErrorView() {
        StandInServer.instance.addRoute("GET", "*/android/v3/public_episode/home", "none.json", 500);
        try {
            PublicClassHomeActivity page = openHome();
            await(() -> page.binding.errorView.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, page.binding.errorView.getVisibility());
            assertEquals(View.GONE, page.binding.loading.container.getVisibility());
        } finally {
            StandInServer.instance.routes.remove(0);
        }
    }

    /**
     * The handout of the list's episode that has one (公开课：申论高分答题模板, material 9001), downloaded from its row
     * (下载讲义) through the material path call and the pdf downloader: the file lands in the material folder with
     * the episode as its meta beside it, where the downloaded handouts list reads it, and the row turns to 查看讲义.
     */
    @Test
    public void aHandoutDownloadsBesideItsEpisodeMeta() throws Exception {
        PublicClassHomeActivity page = openHome();
        await(() -> shown(page, "下载讲义") != null);
        shown(page, "下载讲义").performClick();
        await(() -> shown(page, "查看讲义") != null);

        File file = new File(MaterialPaths.materialFilePath("gwy", 60002, "9001"));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/core-material-9001.pdf")), Files.readAllBytes(file.toPath()));
        FileMeta meta = JsonUtils2.fromJson(new String(Files.readAllBytes(
                new File(FileCachePaths.buildJsonFileName(file.getPath())).toPath()), StandardCharsets.UTF_8), FileMeta.class);
        assertEquals("公开课：申论高分答题模板", JsonUtils2.fromJson(meta.extra, Episode.class).getTitle());
    }

    private static android.widget.TextView shown(Activity page, String text) {
        for (View v : AppLauncher.views(page.getWindow().getDecorView())) {
            if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) {
                return (android.widget.TextView) v;
            }
        }
        return null;
    }
}
