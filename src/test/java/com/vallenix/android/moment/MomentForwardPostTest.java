/*
 * Opens /moment/post/forward through the app's Router with 小李's forward of 小周's post, builds the
 * started ForwardPostActivity, and checks what it sends to StandInServer. setUp clears the
 * server's stored forward and waits for the editor's prefilled chain before each test. One test
 * edits and publishes, then reads the sent body and the result intent; the other goes over the
 * length limit and finds that nothing was sent.
 */
package com.vallenix.android.moment;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.forward.ForwardPostActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.JsonUtils2;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Forwarding a forwarded post (/moment/post/forward), through the app's router against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentForwardPostTest {

    static {
        // Started once when the class loads, so the server is up before any setUp runs.
        StandInServer.start();
    }

    /**
     * The store key under which the server keeps the body of the last forward it received.
     */
    static final String FORWARDED = "api.example/moment/android/post/forward";

    // 小李's forward (50010) of 小周's post (50001).
    static final String POST = "{\"id\": 50010, \"communityId\": 3, \"postType\": 2, \"forwardNum\": 4,"
            + " \"contentFrags\": [{\"type\": 1, \"display\": \"说得好\"}], \"userInfoRet\": {\"userId\": 30002, \"displayName\": \"小李\"},"
            + " \"originPost\": {\"id\": 50001, \"communityId\": 3, \"postType\": 1, \"contentFrags\": [{\"type\": 1, \"display\": \"今天背完了三篇范文\"}],"
            + " \"userInfoRet\": {\"userId\": 30001, \"displayName\": \"小周\"}}}";

    /**
     * The forward screen built from the intent that the router started.
     */
    ForwardPostActivity activity;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Removed before each test, so each test sees only its own send.
        StandInServer.instance.store.remove(FORWARDED);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A router that knows only the forward screen's routes.
        Router router = new Router(Collections.singletonList(() -> AppLauncher.routesOf(ForwardPostActivity.class)));
        // The forward is passed as the post param; open returns true once the route has been
        // handled.
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url("/moment/post/forward")
                .param("post", JsonUtils2.fromJson(POST, Post.class)).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        // The intent the router started is used to build a live activity.
        activity = Robolectric.buildActivity(ForwardPostActivity.class, started).setup().get();
        // The editor fills its text from the forward's chain after it is created.
        await(() -> activity.content.getText().length() > 0);
    }

    @Test
    public void forwardKeepsTheChainAndPointsAtTheOriginalPost() throws Exception {
        // The editor starts with the forward's chain; the preview shows the original post.
        assertEquals("//@小李:说得好", activity.content.getText().toString());
        assertTrue(AppLauncher.visibleTexts(activity).toString(), AppLauncher.visibleTexts(activity).contains("小周：今天背完了三篇范文"));

        activity.content.getText().insert(0, "同感");
        AppLauncher.idle(100);
        // 同感 (2 characters) plus "//@小李:说得好" (9 characters) gives 11.
        assertEquals("11/140", ((TextView) activity.findViewById(R.id.text_count)).getText().toString());
        AppLauncher.click(activity, "发布");
        await(activity::isFinishing);

        String sent = StandInServer.instance.store.get(FORWARDED);
        assertNotNull(sent);
        // The new post points at 50001 as its origin and at 50010, the forward, as its parent.
        assertTrue(sent, sent.contains("\"originPostId\":50001") && sent.contains("\"parentPostId\":50010"));
        assertTrue(sent, sent.contains("同感//") && sent.contains("@小李") && sent.contains(":说得好"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // 50002 is the id of the new post answered by the server.
        assertEquals(50002L, JsonUtils2.fromJson(result.getStringExtra(Post.class.getName()), Post.class).getId());
        // The forward that was forwarded comes back with its count of 4 raised by one, to 5.
        assertEquals(5, JsonUtils2.fromJson(result.getStringExtra("FORWARD_TARGET_POST"), Post.class).getForwardNum());
    }

    @Test
    public void aForwardOverTheLimitIsNotSent() throws Exception {
        // 14 × 10 characters, 140 in all, plus the chain's 9, makes 149, over the 140 limit.
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < 14; i++) {
            words.append("一二三四五六七八九十");
        }
        activity.content.getText().insert(0, words);
        AppLauncher.idle(100);
        AppLauncher.click(activity, "发布");

        // The toast reports the limit, nothing is stored, and the editor stays open.
        assertEquals("帖子长度不能大于140", AppLauncher.toastText());
        assertNull(StandInServer.instance.store.get(FORWARDED));
        assertFalse(activity.isFinishing());
    }
}
