package com.vallenix.android.souti.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.vallenix.android.business.push.plats.xiaomi.XiaomiMessageReceiver;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.module.init.PushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * A tapped push notification: the click is reported, and a native route opens its screen, while
 * a message without a url opens the launcher screen. A pass-through message that arrives after the
 * start is shown as a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class SoutiPushClickTest {

    private static Intent clicked(MiPushMessage message) {
        return new Intent("com.vallenix.action.push.clicked")
                .putExtra("push.plat", 2).putExtra("push.type", 1).putExtra("push.message", message);
    }

    @Test
    public void aNativeRouteOpensItsScreenAndTheClickIsReported() throws Exception {
        AppLauncher.start();
        while (shadowOf(AppLauncher.app()).getNextStartedActivity() != null) {
            // drop what the start left
        }
        MiPushMessage passThrough = new MiPushMessage();
        passThrough.getExtra().put("title", "新的解析");
        passThrough.getExtra().put("description", "你搜过的题有了新解析");
        new XiaomiMessageReceiver().onReceivePassThroughMessage(AppLauncher.app(), passThrough);
        AppLauncher.idle(100);
        assertEquals(1, shadowOf((NotificationManager) AppLauncher.app().getSystemService(Context.NOTIFICATION_SERVICE)).size());
        long before = clicks();
        MiPushMessage message = new MiPushMessage();
        message.setMessageId("m-7");
        message.getExtra().put("pushId", "77");
        message.getExtra().put("type", "native");
        message.getExtra().put("url", "/home");
        new PushMessageReceiver().onReceive(AppLauncher.app(), clicked(message));
        Intent started = shadowOf(AppLauncher.app()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.vallenix.android.souti.home.HomeActivity", started.getComponent().getClassName());
        AppLauncher.await(() -> clicks() > before);

        MiPushMessage bare = new MiPushMessage();
        bare.setMessageId("m-8");
        bare.getExtra().put("type", "native");
        new PushMessageReceiver().onReceive(AppLauncher.app(), clicked(bare));
        Intent welcome = shadowOf(AppLauncher.app()).getNextStartedActivity();
        assertEquals("com.vallenix.android.souti.WelcomeActivity", welcome.getComponent().getClassName());
    }

    private static long clicks() {
        return StandInServer.instance.getRequests().stream()
                .filter(r -> r.startsWith("POST ") && r.contains("/android/push/click")).count();
    }
}
