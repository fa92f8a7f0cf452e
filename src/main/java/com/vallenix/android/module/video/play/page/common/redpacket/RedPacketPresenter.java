package com.vallenix.android.module.video.play.page.common.redpacket;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.truman.common.data.LotteryBrief;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.truman.engine.CallbackListener;

import unnamed.LotteryService;

/**
 * Follows the red packet the room's teacher hands out (the engine's activity start and end) and
 * opens it for the user through the lottery service.
 */
public class RedPacketPresenter {
    public interface ActivityCallback {
        void onStarted(LotteryBrief brief);

        void onEnded();
    }

    private final FbActivity owner;
    private final Episode episode;
    private LotteryBrief lotteryBrief;
    private boolean received;

    public RedPacketPresenter(FbActivity owner, @NonNull Episode episode, @NonNull BaseEngine engine,
                              @NonNull ActivityCallback callback) {
        this.owner = owner;
        this.episode = episode;
        engine.addCallbackListener(new CallbackListener() {
            @Override
            public void onActivityStart(LotteryBrief newActivity) {
                // A new red packet has not been opened yet.
                lotteryBrief = newActivity;
                received = false;
                callback.onStarted(newActivity);
            }

            @Override
            public void onActivityEnd(LotteryBrief oldActivity) {
                lotteryBrief = null;
                callback.onEnded();
            }
        });
    }

    public LotteryBrief getLotteryBrief() {
        return lotteryBrief;
    }

    public boolean isReceived() {
        return received;
    }

    /** Opens the current red packet; the listener hears the server's answer once it is opened. */
    public void receive(@NonNull Runnable onReceived) {
        if (lotteryBrief == null) {
            return;
        }
        LotteryService.getInstance().join(episode.getId(), episode.getBizId(), episode.getBizType(), lotteryBrief.id)
                .subscribe(new BaseRspObserver<LotteryRsp>(owner) {
                    @Override
                    public void onSuccess(@NonNull LotteryRsp rsp) {
                        received = true;
                        onReceived.run();
                    }
                });
    }
}
