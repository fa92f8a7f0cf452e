package com.vallenix.android.module.video.refact.webrtc.replay;

import android.view.ViewGroup;

import com.vallenix.android.module.video.refact.webrtc.common.BasePlayerView;

import unnamed.MarkRenderer;

/**
 * Replay variant of the base player view.
 */
public class ReplayPlayerView extends BasePlayerView {

    public ReplayPlayerView(MarkRenderer activity, ViewGroup videoContainer) {
        super(activity, videoContainer);
    }

    /**
     * Enables or disables only the bottom bar's playback controls, not the player itself.
     */
    @Override
    public void setPlaybackEnabled(boolean enabled) {
        if (enabled) {
            binding.bottomBar.enablePlayback();
        } else {
            binding.bottomBar.disablePlayback();
        }
    }

}
