package com.vallenix.android.ke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.vallenix.android.module.video.dlna.DLNAControlActivity;
import com.vallenix.android.module.video.dlna.DLNASearchActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.DlnaManager;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * Casting (/video/dlna/searching, /video/dlna/control), opened through the app's router: the
 * search looks for media renderers for a while and, as none answers on this network, says so and
 * offers to search again; the control screen needs a connected device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class KeDlnaTest {

    static {
        StandInServer.start();
    }

    Router router;
    Activity from;
    ActivityController<? extends Activity> opened;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        List<RouteMeta> routes = AppLauncher.routesOf(DLNASearchActivity.class, DLNAControlActivity.class);
        RouteTable table = () -> routes;
        router = new Router(Collections.singletonList(table));
        AppLauncher.useRouter(router);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
        AppLauncher.useRouter(null);
    }

    Activity open(String url) throws Exception {
        assertTrue(router.open(from, url));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        opened = Robolectric.buildActivity(cls, intent).setup();
        // a frame, for the device list to lay out its rows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return opened.get();
    }

    @Test
    public void theSearchEndsWithoutADeviceOnThisNetworkAndCanRunAgain() throws Exception {
        Activity screen = open("/video/dlna/searching");
        List<String> texts = AppLauncher.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("搜索中...") && texts.contains("正在搜索设备"));
        View refresh = screen.findViewById(screen.getResources().getIdentifier("refresh", "id", screen.getPackageName()));
        assertEquals(View.GONE, refresh.getVisibility());

        // the search window passes with no renderer answering
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DlnaManager.SEARCH_MILLIS));
        texts = AppLauncher.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("未发现可用设备")
                && texts.contains("请确认您的电视和您的设备连接到同一WiFi"));
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertTrue(DlnaManager.getInstance().devices.isEmpty());

        refresh.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        texts = AppLauncher.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("搜索中..."));
        assertFalse(texts.contains("未发现可用设备"));
    }

    @Test
    public void theControlScreenClosesWhenNoDeviceIsConnected() throws Exception {
        Activity screen = open("/video/dlna/control");
        assertTrue(screen.isFinishing());
        assertEquals("设备已经断开", AppLauncher.toastText());
    }
}
