/*
 * Calls the Xiaomi, Huawei and Vivo push receivers directly and checks two outcomes. Messages are
 * rebroadcast locally under the action "com.vallenix.action.push.arrived", and the receiver
 * registered in setUp collects them into arrived. Device tokens are POSTed to the devices/report
 * path of StandInServer. Local broadcasts are delivered by idling the main looper, while token
 * reports come later, so those tests poll with AppLauncher.await. Report counts come from the
 * server's shared request log, so each test compares against a count it takes before it acts.
 */
package com.vallenix.android.business.push;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.Utils;
import com.huawei.hms.push.RemoteMessage;
import com.vallenix.android.business.push.plats.huawei.HuaweiMessageReceiver;
import com.vallenix.android.business.push.plats.vivo.VivoMessageReceiver;
import com.vallenix.android.business.push.plats.xiaomi.XiaomiMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;

/**
 * The push receivers: a message that a platform hands over is broadcast to the app as arrived,
 * and a new device token is reported to the stand-in server once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PushReceiversTest {

    static {
        // Started in the static initializer, so the server is up before setUp or any test runs,
        // and every test in the class shares the one instance.
        StandInServer.start();
    }

    /**
     * JUnit creates a new test object for each test, so this list starts empty every time and only
     * holds intents delivered during that test.
     */
    private final List<Intent> arrived = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // AppContext and Utils are both set to the Robolectric application before any receiver is
        // called with that application.
        AppContext.init(app);
        Utils.init(app);
        // Registered on the application's LocalBroadcastManager; only intents with the arrived
        // action pass the filter and reach the list.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                arrived.add(intent);
            }
        }, new IntentFilter("com.vallenix.action.push.arrived"));
    }


    /**
     * Counts POST requests to the report path across the whole server log, which also holds
     * requests from earlier tests in the run, so callers compare differences rather than totals.
     */
    static long reports() {
        return StandInServer.instance.getRequests().stream()
                .filter(r -> r.startsWith("POST api.example/android/devices/report")).count();
    }

    @Test
    public void aXiaomiMessageArrivesAsTheAppsBroadcast() {
        MiPushMessage message = new MiPushMessage();
        message.setMessageId("m-1");
        message.getExtra().put("url", "/pay/orders");
        message.getExtra().put("title", "订单已发货");
        // The receiver is handed the message under "push.message" together with push type 1, and
        // the rebroadcast is expected to carry both.
        Intent push = new Intent().putExtra("push.message", message).putExtra("push.type", 1);
        new XiaomiMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        // LocalBroadcastManager delivers through the main looper, so the queued work is run before
        // the list is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, arrived.size());
        Intent intent = arrived.get(0);
        // The rebroadcast tags its platform: 2 for Xiaomi here, 3 for Huawei below, and 5 as
        // push_plat in the Vivo report.
        assertEquals(2, intent.getIntExtra("push.plat", -1));
        assertEquals(1, intent.getIntExtra("push.type", -1));
        // The MiPushMessage travels as a Serializable extra, and its id m-1 must survive the trip.
        assertEquals("m-1", ((MiPushMessage) intent.getSerializableExtra("push.message")).getMessageId());
    }

    @Test
    public void aHuaweiMessageArrivesAsPassThrough() {
        Intent start = new Intent().putExtra("push.message", new RemoteMessage("h-1", "{\"url\":\"/pay/orders\"}"));
        // The Huawei receiver is a service, so it is built with buildService and driven through
        // create and startCommand, with the message in the start intent.
        Robolectric.buildService(HuaweiMessageReceiver.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, arrived.size());
        assertEquals(3, arrived.get(0).getIntExtra("push.plat", -1));
        // Read back as a Parcelable, unlike the Serializable Xiaomi message above.
        assertNotNull(arrived.get(0).getParcelableExtra("push.message"));
    }

    @Test
    public void aVivoTokenIsReportedUnderItsPlatform() {
        // Only the registration id extra is given. The report is not sent synchronously, so the
        // stored body is polled.
        new VivoMessageReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent().putExtra("push.regId", "vivo-token-1"));
        await(() -> {
            // store holds the body last posted to the route key, and the token is matched as text
            // inside that JSON.
            String sent = StandInServer.instance.store.get("api.example/android/devices/report");
            return sent != null && sent.contains("\"plat_token\":\"vivo-token-1\"");
        });
        // push_plat is sent as the quoted string "5" and not as a bare number.
        assertTrue(StandInServer.instance.store.get("api.example/android/devices/report").contains("\"push_plat\":\"5\""));
    }

    @Test
    public void aRegisteredTokenIsReportedOnceAndAFailedRegistrationNot() {
        Context app = RuntimeEnvironment.getApplication();
        // Earlier tests may already have reported tokens, so the count is taken as a baseline.
        long before = reports();
        XiaomiMessageReceiver receiver = new XiaomiMessageReceiver();
        // A register command with result code 0 and the token as its only argument counts as a
        // successful registration.
        receiver.onReceive(app, new Intent().putExtra("push.command",
                new MiPushCommandMessage("register", Collections.singletonList("xm-token-1"), 0, null)));
        // The token is kept once the server has answered its report; a token kept is not sent again.
        await(() -> "xm-token-1".equals(app.getSharedPreferences("push.registrar", Context.MODE_PRIVATE)
                .getString("token.2", null)));
        // The token is only kept after the server has answered, so by then the body is stored and
        // can be read without waiting.
        String sent = StandInServer.instance.store.get("api.example/android/devices/report");
        assertNotNull(sent);
        assertTrue(sent.contains("\"plat_token\":\"xm-token-1\"") && sent.contains("\"push_plat\":\"2\""));
        // Exactly one report more than the baseline: before plus 1.
        assertEquals(before + 1, reports());

        // The same token again and a failed registration send nothing; the new token after them is sent
        receiver.onReceive(app, new Intent().putExtra("push.command",
                new MiPushCommandMessage("register", Collections.singletonList("xm-token-1"), 0, null)));
        // The non-zero result code 70000001 with reason "timeout" marks this registration as
        // failed, so xm-token-2 must add no report.
        receiver.onReceive(app, new Intent().putExtra("push.command",
                new MiPushCommandMessage("register", Collections.singletonList("xm-token-2"), 70000001, "timeout")));
        receiver.onReceive(app, new Intent().putExtra("push.command",
                new MiPushCommandMessage("register", Collections.singletonList("xm-token-3"), 0, null)));
        // Once the body for xm-token-3 is stored, the count must be before plus 2: the first
        // report and this one, with none for the repeated xm-token-1 or the failed xm-token-2.
        await(() -> StandInServer.instance.store.get("api.example/android/devices/report").contains("xm-token-3"));
        assertEquals(before + 2, reports());
    }
}
