package com.vallenix.android.audio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.vallenix.android.module.souti.courseset.paper.solution.SoutiAudioView;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoPlayer;

/**
 * The audio bar of the solution cards: the course-set audio bar that also tells its listeners when
 * it starts or stops playing, and that its owner can release.
 */
public class FbAudioView extends SoutiAudioView {

    public final List<VideoPlayer.VideoPlayerListener> listeners = new ArrayList<>();

    public FbAudioView(Context context) {
        super(context);
    }

    public FbAudioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(VideoPlayer.VideoPlayerListener listener) {
        listeners.add(listener);
    }

    public void release() {
        player.release();
    }

    @Override
    public void setPlaying(boolean playing) {
        super.setPlaying(playing);
        for (VideoPlayer.VideoPlayerListener listener : new ArrayList<>(listeners)) {
            listener.onPlayingChanged(playing);
        }
    }
}
