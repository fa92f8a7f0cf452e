package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.ke.publicclass.PublicClassHomeActivity;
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
        await(() -> AppLauncher.visibleTexts(page).contains("公开课：教师结构化面试"));
        List<String> texts = AppLauncher.visibleTexts(page);
        assertEquals(2, page.binding.viewPager.getCurrentItem());
        assertTrue(texts.toString(), texts.containsAll(List.of("往期", "今天", "即将", "公务员", "教师",
                "公开课：国考备考全攻略", "直播中", "已预约", "王老师", "暂无讲义")));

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
        assertTrue(texts(reserved).toString(), texts(reserved).contains("已预约"));
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("POST ") && r.contains("/public_episode/reserve?biz_type=2&biz_id=7003&episode_id=60003")));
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
}
