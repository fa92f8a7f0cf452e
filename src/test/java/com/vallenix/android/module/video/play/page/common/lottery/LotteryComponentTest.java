package com.vallenix.android.module.video.play.page.common.lottery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.module.video.play.page.common.lottery.result.LotteryResultDialog;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.truman.engine.CallbackHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.JsonUtils2;
import unnamed.LotteryResultAdapter;
import unnamed.SizeProvider;

/**
 * The live room's lottery (LotteryComponent): a lottery the room starts opens the join dialog once
 * the stand-in server gives its prize, and the same lottery withdrawn closes it; an ended one shows its
 * result above the users who won.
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

    /** A room of episode 9101 whose lottery component shows its dialogs over the host's content. */
    static CallbackHandler room() {
        return room(9101);
    }

    /** A room of the episode whose lottery component shows its dialogs over the host's content. */
    static CallbackHandler room(long episodeId) {
        AppContext.init(RuntimeEnvironment.getApplication());
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Episode episode = new Episode();
        episode.setId(episodeId);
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
        return room;
    }

    static Dialog awaitDialog(Class<? extends Dialog> kind) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!kind.isInstance(ShadowDialog.getLatestDialog()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(kind.getSimpleName() + " opens", kind.isInstance(dialog) && dialog.isShowing());
        return dialog;
    }

    @Test
    public void aStartedLotteryOpensTheJoinDialogAndAWithdrawnOneClosesIt() {
        CallbackHandler room = room();
        lotteryEvent(room, 0);
        Dialog dialog = awaitDialog(LotteryDialog.class);

        lotteryEvent(room, 1);
        assertFalse("a withdrawn lottery closes it", dialog.isShowing());
    }

    /** A room event without a type is passed over, and the room goes on: a lottery started after it opens its dialog. */
    @Test
    public void aRoomEventWithoutATypeIsPassedOver() {
        CallbackHandler room = room();
        room.onRoomEvent("{\"extra\":\"\"}".getBytes());
        shadowOf(Looper.getMainLooper()).idle();
        lotteryEvent(room, 0);
        awaitDialog(LotteryDialog.class).dismiss();
    }

    @Test
    public void anEndedLotteryShowsItsResultAboveItsWinners() {
        lotteryEvent(room(), 2);
        Dialog result = awaitDialog(LotteryResultDialog.class);
        AppLauncher.await(() -> texts(result).containsAll(Arrays.asList("第1次抽奖", "小鹿同学", "上岸的橙子")));
        result.dismiss();
    }

    /**
     * A lottery joined (参与抽奖) waits for its draw (等待开奖), also in the room opened again, and once ended tells
     * the user who joined that the prize went to its winners, as many as it lists; a room's lottery not joined
     * ends telling that the user took no part.
     */
    @Test
    public void aJoinedLotteryWaitsForItsDrawAndEndsWithItsWinners() {
        lotteryEvent(room(9102), 0);
        Dialog join = awaitDialog(LotteryDialog.class);
        AppLauncher.await(() -> texts(join).contains("参与抽奖"));
        join.findViewById(com.vallenix.android.module.video.R.id.action).performClick();
        AppLauncher.await(() -> texts(join).contains("等待开奖"));
        join.dismiss();

        CallbackHandler again = room(9102);
        lotteryEvent(again, 0);
        AppLauncher.await(() -> ShadowDialog.getLatestDialog() != join && ShadowDialog.getLatestDialog().isShowing());
        Dialog waiting = ShadowDialog.getLatestDialog();
        AppLauncher.await(() -> texts(waiting).contains("等待开奖"));
        lotteryEvent(again, 2);
        Dialog result = awaitDialog(LotteryResultDialog.class);
        AppLauncher.await(() -> texts(result).containsAll(Arrays.asList("很遗憾您没有中奖", "共2人中奖", "小鹿同学", "上岸的橙子")));
        result.dismiss();

        lotteryEvent(room(9103), 2);
        Dialog notJoined = awaitDialog(LotteryResultDialog.class);
        AppLauncher.await(() -> notJoined != result && texts(notJoined).contains("很遗憾您没参与抽奖"));
        notJoined.dismiss();
    }

    /** The result refreshed after a draw that the user won shows the prize, not the loss the header showed first. */
    @Test
    public void aResultRefreshedToAWinShowsThePrize() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LotteryResultAdapter adapter = new LotteryResultAdapter(retry -> { }, null);
        LotteryResultAdapter.HeaderHolder header = (LotteryResultAdapter.HeaderHolder) adapter.createItemViewHolder(host.content, -1);
        String prize = "\"payload\":{\"prizeType\":3,\"title\":\"30天会员\",\"awardUserCount\":2},\"hasUserReceive\":true";
        header.bindLottery(JsonUtils2.fromJson("{\"type\":2," + prize + ",\"userReceivedPayload\":{\"hasBingo\":false}}", LotteryRsp.class), null);
        header.bindLottery(JsonUtils2.fromJson("{\"type\":2," + prize + ",\"userReceivedPayload\":{\"hasBingo\":true}}", LotteryRsp.class), null);
        List<String> texts = new ArrayList<>();
        for (View view : AppLauncher.views(header.itemView)) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        assertTrue(texts.toString(), texts.contains("30天会员") && !texts.contains("很遗憾您没有中奖"));
    }

    static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        for (View view : AppLauncher.views(dialog.getWindow().getDecorView())) {
            if (view instanceof TextView && view.isShown()) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }
}
