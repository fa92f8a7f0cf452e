/*
 * Wires a PlaybackControllerView to the video. setMediaController binds the play, full-screen and
 * seek-bar controls, and setMediaListener wraps the caller's listener so that start, stop and
 * progress events also update the controller. showPlaying and showProgress do nothing until a
 * controller is set.
 */
package com.vallenix.android.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import unnamed.DateUtils;
import unnamed.PlaybackControllerView;
import unnamed.PlayerEventAdapter;
import unnamed.PlayerEventListener;

/**
 * The video view of FbVideoPlayerView's layout: an FbVideoView that drives the controller handed
 * to it (play button and state, full-screen button, progress bar and time labels) from the
 * player's events, and seeks when the bar is let go.
 */
public class FbDefaultVideoView extends FbVideoView {

    public PlaybackControllerView mediaController;

    public FbDefaultVideoView(Context context) {
        super(context);
    }

    public FbDefaultVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FbDefaultVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaController(PlaybackControllerView controller) {
        this.mediaController = controller;
        // Brings a controller that is set mid-playback up to date now instead of at the next
        // event; showProgress skips this while the duration is zero or less.
        controller.setPlayingState(isPlaying());
        showProgress(getDuration(), getCurrentPosition());
        controller.getPlayButton().setOnClickListener(v -> {
            if (isPlaying()) {
                pause();
            } else {
                resume();
            }
            // Reads isPlaying again after the call, so the button shows the player's resulting
            // state.
            controller.setPlayingState(isPlaying());
        });
        controller.getFullScreenButton().setOnClickListener(v -> controller.toggleFullScreen(true));
        if (controller.getProgressBar() instanceof SeekBar) {
            ((SeekBar) controller.getProgressBar()).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only drags by the user change the label here, because showProgress already
                    // sets it when it moves the bar.
                    if (fromUser) {
                        controller.getCurrentTimeView().setText(DateUtils.formatTime(progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    controller.setProgressTracking(true);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Seeks once, on release, to the bar's value, which is in milliseconds, as
                    // showProgress sets it.
                    seekTo(seekBar.getProgress());
                    controller.setProgressTracking(false);
                }
            });
        }
    }

    @Override
    public void setMediaListener(PlayerEventListener listener) {
        // Each override calls the adapter's own method first, then updates the controller.
        super.setMediaListener(new PlayerEventAdapter(listener) {
            @Override
            public void onStart() {
                super.onStart();
                showPlaying(true);
            }

            @Override
            public void onStop() {
                super.onStop();
                showPlaying(false);
            }

            @Override
            public void onProgress(int duration, int position) {
                super.onProgress(duration, position);
                showProgress(duration, position);
            }
        });
    }

    public final void showPlaying(boolean playing) {
        if (mediaController != null) {
            mediaController.setPlayingState(playing);
        }
    }

    /** Times in milliseconds; the bar counts them too. */
    public final void showProgress(int duration, int position) {
        // A duration of zero or less leaves the controller as it was.
        if (mediaController == null || duration <= 0) {
            return;
        }
        // For example, a duration of 90000 and a position of 30000 put the bar a third along.
        mediaController.getProgressBar().setMax(duration);
        mediaController.getProgressBar().setProgress(position);
        mediaController.getCurrentTimeView().setText(DateUtils.formatTime(position));
        mediaController.getTotalTimeView().setText(DateUtils.formatTime(duration));
    }
}
