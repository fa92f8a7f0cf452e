package com.vallenix.android.souti.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.business.push.plats.xiaomi.XiaomiMessageReceiver;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.module.init.PushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StandInServer;

/**
 * A tapped push notification: a pass-through message that arrives after the start is shown as a
 * notification, and its tap reports the click and opens the native route's screen, while a message
 * without a url opens the launcher screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SoutiPushClickTest {

    private static Intent clicked(MiPushMessage message) {
        return new Intent("com.vallenix.action.push.clicked")
                .putExtra("push.plat", 2).putExtra("push.type", 1).putExtra("push.message", message);
    }

    @Test
    public void aNativeRouteOpensItsScreenAndTheClickIsReported() throws Exception {
        // The app's process starts with no local broadcast manager. Robolectric keeps the library's
        // static one from an earlier test, bound to that test's application, which would make the
        // notification's intent there and start its screen out of this test's sight.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        AppLauncher.start();
        while (shadowOf(AppLauncher.app()).getNextStartedActivity() != null) {
            // drop what the start left
        }
        MiPushMessage passThrough = new MiPushMessage();
        passThrough.setMessageId("m-7");
        passThrough.getExtra().put("pushId", "77");
        passThrough.getExtra().put("title", "新的解析");
        passThrough.getExtra().put("description", "你搜过的题有了新解析");
        passThrough.getExtra().put("type", "native");
        passThrough.getExtra().put("url", "/souti/history");
        new XiaomiMessageReceiver().onReceivePassThroughMessage(AppLauncher.app(), passThrough);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) AppLauncher.app().getSystemService(Context.NOTIFICATION_SERVICE));
        AppLauncher.await(() -> notifications.size() == 1);
        long before = clicks();
        // The tap sends the notification's intent; its broadcast reaches the receiver on the main looper.
        notifications.getAllNotifications().get(0).contentIntent.send();
        Intent[] started = new Intent[1];
        AppLauncher.await(() -> (started[0] = shadowOf(AppLauncher.app()).getNextStartedActivity()) != null);
        assertEquals("com.vallenix.android.module.souti.search.history.SoutiHistoryActivity", started[0].getComponent().getClassName());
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
