/*
 * Mic presenter for replays that keeps all MicBasePresenter behaviour except the mic timer, which
 * it replaces with an empty method.
 */
package com.vallenix.android.module.video.refact.webrtc.replay;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.chat.mic.MicBasePresenter;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.truman.engine.BaseEngine;

import unnamed.PlayerViewListener;

public class ReplayMicPresenter extends MicBasePresenter {

    public ReplayMicPresenter(FbActivity activity, BaseEngine engine,
                              PlayerPresenter.Host host, PlayerViewListener playerView, Episode episode, int scene) {
        super(activity, engine, host, playerView, episode, scene);
    }

    /**
     * Left empty, so the given duration is ignored.
     */
    @Override
    public void startMicTimer(int duration) {

    }

}
