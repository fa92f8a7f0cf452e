/*
 * Tracks lottery state for one episode by listening to room events from the engine passed in and
 * forwarding them to a LotteryCallback. Each type-4 event carrying lottery data replaces the
 * stored lottery, then its status picks a path: 0 asks LotteryService for the result and reports a
 * prize asynchronously, 1 clears the stored lottery and resets, and 2 reports the end. The
 * listener, the service observer and the getters share the lottery and received fields, which the
 * listener keeps updating for as long as the engine delivers events.
 */
package com.vallenix.android.module.video.play.page.common.lottery;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.truman.common.data.RoomEvent;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.truman.engine.CallbackListener;

import unnamed.BroadcastHelper;
import unnamed.LotteryService;

public class LotteryPresenter {
    public interface LotteryCallback {
        void onLotteryEnded(RoomEvent.LotteryData lottery);

        void onPrizeReceived(RoomEvent.LotteryData lottery);

        void onLotteryReset();
    }

    private final int lotteryType;
    private final Episode episode;
    /**
     * Set by every type-4 event that carries lottery data, before its status is checked, and set
     * to null by status 1, so getLottery returns the most recent one or null.
     */
    private RoomEvent.LotteryData lottery;
    /**
     * Written only by a prize response or by setReceived, and left unchanged by a reset, so it can
     * outlive the lottery it came from.
     */
    private boolean received;

    public LotteryPresenter(final int lotteryType,
                            @NonNull final Episode episode,
                            @NonNull BaseEngine engine,
                            @NonNull final LotteryCallback callback) {
        this.lotteryType = lotteryType;
        this.episode = episode;

        engine.addCallbackListener(new CallbackListener() {
            @Override
            public void onRoomEvent(RoomEvent roomEvent) {
                // event type 4 carries lottery data
                if (roomEvent.type == 4 && roomEvent.getLottery() != null) {
                    lottery = roomEvent.getLottery();
                    switch (lottery.status) {
                        case 0:
                            final RoomEvent.LotteryData requested = lottery;
                            LotteryService.getInstance().getLotteryResult(episode.getId(), episode.getBizId(), episode.getBizType(), lottery.activityItemId)
                                    .subscribe(new BaseRspObserver<LotteryRsp>() {
                                        @Override
                                        public void onSuccess(@NonNull LotteryRsp rsp) {
                                            // A response without a prize payload is dropped:
                                            // received stays as it was, no broadcast goes out and
                                            // the callback is not called.
                                            if (!(rsp.getPayloadObj() instanceof LotteryRsp.LotteryPrize)) {
                                                return;
                                            }

                                            received = rsp.hasUserReceive;
                                            BroadcastHelper.getInstance().sendBroadcast("keyboard.hide");
                                            // This passes the lottery the request was made for,
                                            // even if a later room event has since replaced the
                                            // field or cleared it to null.
                                            callback.onPrizeReceived(requested);
                                        }
                                    });
                            break;
                        case 1:
                            // Cleared before the callback so that getLottery already returns null
                            // inside onLotteryReset.
                            lottery = null;
                            callback.onLotteryReset();
                            break;
                        case 2:
                            // Passes the field this event just set.
                            callback.onLotteryEnded(lottery);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    public RoomEvent.LotteryData getLottery() {
        return lottery;
    }

    public Episode getEpisode() {
        return episode;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public boolean isReceived() {
        return received;
    }

    /**
     * The next prize response overwrites whatever value is set here.
     */
    public void setReceived(boolean received) {
        this.received = received;
    }
}
