package com.vallenix.android.module.video.refact.webrtc.live;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.SouTiConfig;
import com.vallenix.android.truman.engine.CallbackHandler;
import com.vallenix.android.truman.engine.ShadowLiveEngine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.ActivityManager2;
import unnamed.AppContext;
import unnamed.AppRuntime;
import unnamed.BaseChatMsgView;
import unnamed.DeviceInfo2;
import unnamed.Router;

/**
 * The live room opened by its route against the stand-in server: it loads the episode and its
 * ticket and enters the room; once the room reports itself, the bars show with the episode's title,
 * and a chat message of the room reaches the chat list, under the video on the portrait screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, shadows = {ShadowLiveEngine.class})
public class LiveActivityTest {

    static {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    /**
     * The app as a live room needs it: configured, with mounted storage that has room to spare, and
     * a signed-in user with a nickname.
     */
    public static Application prepareApp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        ActivityManager2.getInstance().init(app);
        AppRuntime.getInstance().init(app);
        SouTiConfig.initConfig();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The room plays only with mounted storage that has room to spare.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DeviceInfo2.getInstance().getStorageDir().mkdirs();
        User user = new User();
        user.setId(101);
        user.setNickname("学员");
        AccountManager.getInstance().saveUser(AppLauncher.PHONE, user);
        return app;
    }

    @Test
    public void opensALiveByItsRouteAndShowsItsBarsAndMessages() {
        Application app = prepareApp();
        Router router = new Router(Collections.singletonList(() -> AppLauncher.routesOf(LiveActivity.class)));
        AppLauncher.useRouter(router);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(router.open(from, "/webrtc/live/gwy/episode/9303"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class, intent).setup().visible().get();
        await(() -> activity.liveEngine != null);
        CallbackHandler room = activity.liveEngine.getCallbackHandler();
        room.onRoomInfo("{\"userCount\": 25}".getBytes());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.topBarContainer.getVisibility());
        assertEquals("第4讲 言语理解直播", activity.headerPresenter.binding.topBarTitle.getText().toString());

        room.onChatMessageReceived(("{\"message_id\": 1, \"message_type\": 0, \"chat_message\": \"老师好\","
                + " \"user\": {\"id\": 201, \"type\": 2, \"name\": \"小林\"}}").getBytes());
        // The room's messages reach the chat list in batches, off the main thread.
        BaseChatMsgView list = (BaseChatMsgView) activity.livePanelPresenter.messagePresenter.views.get(0);
        RecyclerView rows = list.binding.msgRecyclerView;
        await(() -> list.adapter.getItemCount() > 0 && rows.getChildCount() > 0);
        assertEquals("老师好", list.adapter.messages.get(0).getContent());
        // On the portrait screen the chat's rows lie on the screen, under the video.
        View screen = activity.getWindow().getDecorView();
        int[] at = new int[2];
        rows.getChildAt(0).getLocationInWindow(at);
        assertTrue(at[0] >= 0 && at[0] + rows.getChildAt(0).getWidth() <= screen.getWidth()
                && at[1] >= activity.binding.videoArea.getBottom() && at[1] < screen.getHeight());
    }

    /**
     * Opened from a portrait screen, the live room turns to landscape, as it asks; back turns it to portrait,
     * and back there asks before leaving the live class, whose 确认 closes it.
     */
    @Test
    public void fromAPortraitScreenItTurnsAndBackTurnsItToPortraitThenAsksBeforeClosing() throws Exception {
        prepareApp();
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(LiveActivity.class))));
        LiveActivity room = (LiveActivity) AppLauncher.open(Robolectric.buildActivity(Activity.class).setup().get(),
                "/webrtc/live/gwy/episode/9303");
        await(() -> room.liveEngine != null);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, room.getResources().getConfiguration().orientation);

        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        await(() -> room.orientation == Configuration.ORIENTATION_PORTRAIT);
        assertEquals(Configuration.ORIENTATION_PORTRAIT, room.getResources().getConfiguration().orientation);
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(AppLauncher.visibleTexts(room).contains("当前教室正在直播，确定离开吗？"));
        assertFalse(room.isFinishing());
        assertTrue(AppLauncher.clickInDialog("确认"));
        assertTrue(room.isFinishing());
    }

    /** Opens episode 9303's live room by its route, once its engine is there. */
    static LiveActivity openRoom() throws Exception {
        prepareApp();
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(LiveActivity.class))));
        LiveActivity room = (LiveActivity) AppLauncher.open(Robolectric.buildActivity(Activity.class).setup().get(),
                "/webrtc/live/gwy/episode/9303");
        await(() -> room.liveEngine != null);
        return room;
    }

    /** The count of users that the room syncs before it reports itself still leaves the count shown once it has. */
    @Test
    public void aUserCountSyncedBeforeTheRoomInfoLeavesTheCountShownOnceItArrives() throws Exception {
        LiveActivity activity = openRoom();
        CallbackHandler room = activity.liveEngine.getCallbackHandler();
        room.onSyncRoomInfo(30);
        AppLauncher.idle(300);
        room.onRoomInfo("{\"userCount\": 25}".getBytes());
        await(() -> AppLauncher.visibleTexts(activity).contains("25人在线"));
    }

    /** A question whose option the user tapped but never submitted ends as not answered (未作答). */
    @Test
    public void aQuestionEndedWithAPickedButUnsubmittedOptionShowsItUnanswered() throws Exception {
        LiveActivity activity = openRoom();
        CallbackHandler room = activity.liveEngine.getCallbackHandler();
        room.onRoomInfo("{\"userCount\": 25}".getBytes());
        room.onAddQuestion("{\"questionId\": 7, \"type\": 1, \"optionNum\": 4, \"correctOptions\": [1]}".getBytes());
        await(() -> option(activity, "B") != null);
        option(activity, "B").performClick();
        assertTrue(option(activity, "B").isSelected());

        room.onEndQuestion(7);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog analysis = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        for (View view : AppLauncher.views(analysis.getWindow().getDecorView())) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        assertTrue(texts.toString(), texts.containsAll(List.of("正确答案 B", "未作答")));
    }

    /** The question panel's option of that label, once shown. */
    static TextView option(LiveActivity activity, String label) {
        for (View view : AppLauncher.views(activity.binding.questionContainer)) {
            if (view instanceof TextView && view.isShown() && label.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        return null;
    }
}
