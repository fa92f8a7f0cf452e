package com.vallenix.android.module.video.play.page.common.lottery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.truman.engine.CallbackHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.SizeProvider;

/**
 * The live room's lottery (LotteryComponent): a lottery the room starts opens the join dialog once
 * the stand-in server gives its prize, and the same lottery withdrawn closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class LotteryComponentTest {

    static {
        StandInServer.start();
    }

    /** A bare screen of the app holding the room's content area. */
    public static class Host extends FbActivity {
        ConstraintLayout content;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            content = new ConstraintLayout(this);
            setContentView(content);
        }
    }

    static void lotteryEvent(CallbackHandler room, int status) {
        room.onRoomEvent(("{\"type\":4,\"extra\":\"{\\\"activityItemId\\\":77,\\\"status\\\":" + status + "}\"}").getBytes());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStartedLotteryOpensTheJoinDialogAndAWithdrawnOneClosesIt() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Episode episode = new Episode();
        episode.setId(9101);
        episode.setBizId(301);
        CallbackHandler room = new CallbackHandler();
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
        new LotteryComponent(new SizeProvider() {
            @Override
            public int getWidth() {
                return 1;
            }

            @Override
            public int getHeight() {
                return 11;
            }
        }, episode, engine, host.content);

        lotteryEvent(room, 0);
        long deadline = System.currentTimeMillis() + 60_000;
        while (!(ShadowDialog.getLatestDialog() instanceof LotteryDialog) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the join dialog opens", dialog instanceof LotteryDialog && dialog.isShowing());

        lotteryEvent(room, 1);
        assertFalse("a withdrawn lottery closes it", dialog.isShowing());
    }
}
