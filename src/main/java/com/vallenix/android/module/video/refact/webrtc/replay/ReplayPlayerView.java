/*
 * Replay player view that passes the enable or disable of playback controls to its bottom bar.
 * bottomBar is a public field, set from outside, that must be assigned before setPlaybackEnabled
 * is called.
 */
package com.vallenix.android.module.video.refact.webrtc.replay;

import android.view.ViewGroup;

import com.vallenix.android.module.video.refact.webrtc.common.BasePlayerView;

import unnamed.MarkRenderer;
import unnamed.ReplayBottomBar;

public class ReplayPlayerView extends BasePlayerView {
    public ReplayBottomBar bottomBar;

    public ReplayPlayerView(MarkRenderer activity, ViewGroup videoContainer) {
        super(activity, videoContainer);
    }

    @Override
    public void setPlaybackEnabled(boolean enabled) {
        if (enabled) {
            bottomBar.enablePlayback();
        } else {
            bottomBar.disablePlayback();
        }
    }

}
