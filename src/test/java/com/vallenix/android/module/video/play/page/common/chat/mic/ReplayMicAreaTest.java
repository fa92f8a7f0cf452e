/*
 * Builds a replay room by hand and checks how its mic area reacts when the mic queue opens. The
 * room's callback handler is loaded with two speakers and attached to a stub engine, so the
 * presenter reaches the room through that engine. The player view, presenter and landscape mic
 * view refer to one another, so each link is set after construction. Only then is the queue-open
 * callback fired and the main looper drained, and the result is read from the mic view's queue
 * adapter and the speaker panel's visibility.
 */
package com.vallenix.android.module.video.play.page.common.chat.mic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.refact.webrtc.replay.ReplayMicPresenter;
import com.vallenix.android.module.video.refact.webrtc.replay.ReplayMicView$LandMicView;
import com.vallenix.android.module.video.refact.webrtc.replay.ReplayPlayerView;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.common.data.UserInfo;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.truman.engine.CallbackHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppContext;
import unnamed.MicQueueView;

/**
 * The replay room's mic area (ReplayMicPresenter over the landscape mic view and the player view):
 * when the room opens a multi-speaker mic queue, the speaking students are listed by mic order,
 * and with no teacher on the mic the speaker panel stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ReplayMicAreaTest {

    /** A bare screen of the app to hold the room's views. */
    public static class Host extends FbActivity {
    }

    @Test
    public void aMultiSpeakerQueueListsTheStudentsByMicOrder() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // the room as the engine's native side reports it: two students speaking, mic 2 and mic 0
        CallbackHandler room = new CallbackHandler();
        // The room info is set first so that the speakers below have a list to join.
        room.roomInfoMaintainer.roomInfo = new RoomInfo();
        // The speakers are added in reverse mic order (mic 2, then mic 0), so the expected ids 5,
        // 7 can only come from sorting by mic id, not from insertion order.
        room.getRoomInfo().getSpeakingUserList().add(student(7, "乙", 2));
        room.getRoomInfo().getSpeakingUserList().add(student(5, "甲", 0));
        // A minimal engine that reports a speech level of 0 for every id; it is needed only to
        // carry the room's callback.
        BaseEngine engine = new BaseEngine() {
            @Override
            public void dispose() {
            }

            @Override
            public int getSpeechOutputLevel(int id) {
                return 0;
            }
        };
        engine.setCallback(room);
        FrameLayout speakerPanel = new FrameLayout(host);
        ReplayPlayerView playerView = new ReplayPlayerView(host, new FrameLayout(host));
        // The presenter is created before the mic view because the view's constructor takes it;
        // setMicView then closes the loop.
        ReplayMicPresenter presenter = new ReplayMicPresenter(host, engine, null, playerView, new Episode(), 2);
        playerView.setMicPresenter(presenter);
        ReplayMicView$LandMicView micView = new ReplayMicView$LandMicView(host, presenter, speakerPanel);
        presenter.setMicView(micView);

        // Fired only after all the wiring, so the presenter and its views are in place to react.
        room.onMicrophoneQueueOpened(1, 1);
        // Runs the UI work posted by the callback before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();

        MicQueueView.MicQueueAdapter queue = (MicQueueView.MicQueueAdapter) micView.binding.queueRecyclerView.getAdapter();
        List<Integer> ids = new ArrayList<>();
        for (Speaker speaker : queue.speakers) {
            ids.add(speaker.getId());
        }
        assertEquals(Arrays.asList(5, 7), ids);
        assertEquals(View.GONE, speakerPanel.getVisibility());
    }

    /**
     * Each speaker is a type-2 user with the given id and name, placed on the given mic slot.
     */
    private static Speaker student(int id, String name, int micId) {
        UserInfo user = new UserInfo();
        user.setId(id);
        user.setType(2);
        user.setName(name);
        Speaker speaker = new Speaker(user);
        speaker.setMicId(micId);
        return speaker;
    }
}
