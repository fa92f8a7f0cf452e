/*
 * Both tests prepare the app through LiveActivityTest.prepareApp and install a router that knows
 * only LiveActivity's routes. They open the explore route, wait until the activity has an engine,
 * and then play the native room by calling the engine's CallbackHandler with JSON bytes. The
 * router lives in AppLauncher for the whole process, so it is set in each test and cleared after
 * it.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.live;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.refact.webrtc.explore.view.message.ExploreMessageView;
import com.vallenix.android.module.video.refact.webrtc.live.LiveActivityTest;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.truman.engine.CallbackHandler;
import com.vallenix.android.truman.engine.ShadowLiveEngine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.Router;

/**
 * The explore live room (the green layout) opened by its route against the stand-in server: it
 * loads the episode and its ticket and enters the room; its bars show the episode's title, and the
 * room's chat reaches the portrait message list, where 只看老师 keeps the teacher's messages only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, shadows = {ShadowLiveEngine.class})
public class ExploreLiveActivityTest {

    static {
        // Runs once when the class loads, so the episode and ticket requests made by the route are
        // answered from the first test on.
        StandInServer.start();
    }

    @After
    public void tearDown() {
        // Clears the router that useRouter installed, so one test's routes don't carry into the
        // next.
        AppLauncher.useRouter(null);
    }

    @Test
    public void opensTheExploreLiveByItsRouteAndShowsItsBarsAndChat() {
        Application app = LiveActivityTest.prepareApp();
        Router router = new Router(Collections.singletonList(() -> AppLauncher.routesOf(LiveActivity.class)));
        AppLauncher.useRouter(router);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // open returns whether the path matched. The start is only recorded on the shadow
        // application, so the next lines read that intent back and build the activity from it.
        assertTrue(router.open(from, "/webrtc/live/explore/gwy/episode/9303"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class, intent).setup().visible().get();
        // The engine appears only after the episode and ticket have loaded, so the test polls for
        // it instead of reading it at once.
        await(() -> activity.engine != null);
        CallbackHandler room = activity.engine.getCallbackHandler();
        room.onRoomInfo("{\"userCount\": 25}".getBytes());
        // Runs the work that the room info posted to the main thread, after which the bars are
        // expected to show.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.barPresenter.isControlsVisible());
        assertEquals("第4讲 言语理解直播",
                ((TextView) activity.binding.videoTopBarContainer.findViewById(com.vallenix.android.module.video.R.id.top_bar_title))
                        .getText().toString());

        // A message from a user of type 2; the next one is from type 1, which the 只看老师 filter
        // keeps.
        room.onChatMessageReceived(("{\"message_id\": 1, \"message_type\": 0, \"chat_message\": \"老师好\","
                + " \"user\": {\"id\": 201, \"type\": 2, \"name\": \"小林\"}}").getBytes());
        room.onChatMessageReceived(("{\"message_id\": 2, \"message_type\": 0, \"chat_message\": \"开始上课\","
                + " \"user\": {\"id\": 301, \"type\": 1, \"name\": \"王老师\"}}").getBytes());
        // Messages reach the list off the main thread, so the count is awaited. The list shows
        // them in arrival order.
        await(() -> activity.binding.portMessageView.adapter.getItemCount() == 2);
        assertEquals("老师好", activity.binding.portMessageView.adapter.shown.get(0).getContent());

        // 只看老师 keeps the teacher's message only; tapped again, both show.
        activity.binding.portMessageView.filterStatus.performClick();
        assertEquals(1, activity.binding.portMessageView.adapter.getItemCount());
        assertEquals("开始上课", activity.binding.portMessageView.adapter.shown.get(0).getContent());
        // While filtered, the button offers the way back to all comments.
        assertEquals("全部评论", activity.binding.portMessageView.filterStatus.getText().toString());
        activity.binding.portMessageView.filterStatus.performClick();
        assertEquals(2, activity.binding.portMessageView.adapter.getItemCount());

        // A top message of the teacher stands above the portrait chat.
        room.onChatMessageReceived(("{\"message_id\": 3, \"message_type\": 1, \"chat_message\": \"今晚八点答疑\","
                + " \"user\": {\"id\": 301, \"type\": 1, \"name\": \"王老师\"}}").getBytes());
        // message_type 1 makes this a top message. It shows above the chat, prefixed with 老师：.
        await(() -> activity.binding.portTopMessageContainer.getVisibility() == View.VISIBLE);
        assertEquals("老师：今晚八点答疑", activity.binding.portTopMessage.getText().toString());
    }

    /**
     * Turned to portrait by its bar, the room's chat under the video follows new messages to the last;
     * a touch on it that the system takes over (cancelled, not lifted) ends the touch, so it goes on
     * following them.
     */
    @Test
    public void afterACancelledTouchTheChatGoesOnFollowingNewMessages() throws Exception {
        LiveActivityTest.prepareApp();
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(LiveActivity.class))));
        // AppLauncher.open returns the started activity directly, unlike the router-and-intent
        // path of the first test.
        LiveActivity activity = (LiveActivity) AppLauncher.open(Robolectric.buildActivity(Activity.class).setup().get(),
                "/webrtc/live/explore/gwy/episode/9303");
        await(() -> activity.engine != null);
        CallbackHandler room = activity.engine.getCallbackHandler();
        room.onRoomInfo("{\"userCount\": 25}".getBytes());
        // The bar's switch turns the room to portrait, where the chat lies under the video.
        activity.findViewById(com.vallenix.android.module.video.R.id.bottom_bar_orientation_switch).performClick();
        await(() -> activity.orientation == Configuration.ORIENTATION_PORTRAIT);
        ExploreMessageView chat = activity.binding.portMessageView;
        RecyclerView list = chat.recyclerView;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A cancel instead of an up ends the touch; the list must treat it as finished and keep
        // following new messages.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 10, 10, 0));

        // Thirty messages, ids 1 to 30, more than fit on screen at once.
        for (int i = 1; i <= 30; i++) {
            room.onChatMessageReceived(("{\"message_id\": " + i + ", \"message_type\": 0, \"chat_message\": \"第" + i + "条\","
                    + " \"user\": {\"id\": 201, \"type\": 2, \"name\": \"小林\"}}").getBytes());
        }
        await(() -> chat.adapter.getItemCount() == 30);
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // Index 29 is the thirtieth message, so the list has followed to the last one.
        await(() -> rows.findLastVisibleItemPosition() == 29);
        // A first visible row above 0 shows the list really scrolled rather than fitting all
        // thirty rows.
        assertTrue(rows.findFirstVisibleItemPosition() > 0);
    }
}
