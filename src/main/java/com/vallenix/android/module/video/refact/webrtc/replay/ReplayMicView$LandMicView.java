/*
 * Landscape mic view for replays that keeps MicLandBaseView's speaker display but suppresses the
 * countdown. Speaking time is drawn by the base class and the countdown view is then hidden, and
 * countdown start and stop calls do nothing.
 */
package com.vallenix.android.module.video.refact.webrtc.replay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.page.common.chat.mic.MicBasePresenter;
import com.vallenix.android.module.video.play.page.common.chat.mic.MicLandBaseView;
import com.vallenix.android.truman.common.data.Speaker;

public class ReplayMicView$LandMicView extends MicLandBaseView {
    public ReplayMicView$LandMicView(Context context, MicBasePresenter presenter, ViewGroup layout) {
        super(context, presenter, layout);
    }

    @Override
    public void showSpeakingTime(Speaker speaker, int listenMode) {
        super.showSpeakingTime(speaker, listenMode);
        // This runs after the super call, so whatever the base did to the countdown view, it ends
        // up hidden.
        this.binding.getRoot().findViewById(R.id.mic_user_countdown).setVisibility(View.GONE);
    }

    @Override
    public void startCountdown(int start) {
        // skip
    }

    @Override
    public void stopCountdown(int end) {
        // skip
    }

}
