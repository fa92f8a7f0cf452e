/*
 * Routes to the WeChat mini-app launcher with an originId and an href and checks that, with no
 * WeChat app on the Robolectric device, the launcher keeps the originId, shows a toast and
 * finishes. The router is built locally from a route list for the launcher alone, so the shared
 * router is never replaced and nothing needs undoing after the test.
 */
package com.vallenix.android.souti.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.module.wechat.WechatMiniAppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The mini-app launcher (/wechat/miniapp): without WeChat on the phone it says so and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WechatMiniAppLauncherTest {

    @Test
    public void withoutWechatTheLauncherTellsAndCloses() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(WechatMiniAppLauncher.class);
        // The cast gives the lambda its RouteTable type, so singletonList builds the list the
        // Router constructor takes.
        Router router = new Router(Collections.singletonList((RouteTable) () -> routes));
        // The route is given as a url, and originId and href travel as its parameters; the href is
        // taken as it stands.
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url("/wechat/miniapp")
                .param("originId", "gh_souti").param("href", "pages/answer?id=3").build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        // The launcher is built from the intent the host was asked to start, so it reads the
        // routed parameters.
        WechatMiniAppLauncher launcher = Robolectric.buildActivity(WechatMiniAppLauncher.class, started).setup().get();
        // Idling the main looper lets the launcher's posted work, such as its toast and finish,
        // run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // The originId parameter reaches the launcher's field unchanged.
        assertEquals("gh_souti", launcher.originId);
        assertTrue(launcher.isFinishing());
        assertEquals("无法跳转到微信小程序", AppLauncher.toastText());
    }
}
