/*
 * Wraps a PlayerView around a lazily created player wrapper. setVideoPath creates the wrapper on
 * first use, attaches its player to this view and hands it the stored listener, then loads the
 * path; later calls reuse the same wrapper until release drops it. Most control methods check for
 * a missing player and either do nothing or return 0. Scale type 100 zooms the video and clips
 * drawing to a centred circle.
 */
package com.vallenix.android.videoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.TextureView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoListener;

import unnamed.ExoCacheConfig;
import unnamed.ExoPlayerWrapper;
import unnamed.PlaybackHelper;
import unnamed.PlayerEventListener;

public class FbVideoView extends PlayerView {
    // 100 selects the circular clip mode
    public int scaleType = 0;

    /**
     * Null before the first setVideoPath and after release.
     */
    public ExoPlayerWrapper player;
    public PlaybackHelper playbackHelper;

    public FbVideoView(Context context) {
        super(context);
        init(context);
    }

    public FbVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FbVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Keeps the screen on while the view is shown and turns off PlayerView's built-in controller,
     * since control bars are supplied from outside.
     */
    public final void init(Context context) {
        setKeepScreenOn(true);
        setUseController(false);
        this.playbackHelper = new PlaybackHelper(context);
    }

    @Override
    public final void setUseController(boolean useController) {
        super.setUseController(useController);
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Nulling the field makes the next setVideoPath build a new wrapper and attach its player
     * again.
     */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void resume() {
        if (player != null) {
            player.resume();
        }
    }

    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public int getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public int getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    /**
     * PlaybackHelper receives a callback that pauses this view only if it is still playing when
     * the callback runs.
     */
    public void start() {
        if (player != null) {
            player.play();
            playbackHelper.onPlaybackStart(this, () -> {
                if (isPlaying()) {
                    pause();
                }
            });
        }
    }

    public Path clipPath;

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The clip is applied before children draw, so the video surface shows only inside the
        // circle.
        if (scaleType == 100 && clipPath != null) {
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (scaleType == 100) {
            // Example: 400x300 gives centre (200, 150) and radius 150. Integer division means
            // 401x300 gives the same circle.
            clipPath = new Path();
            clipPath.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        }
    }

    /**
     * The listener is stored so that a player created later by setVideoPath receives it too.
     */
    public void setMediaListener(PlayerEventListener listener) {
        this.mediaListener = listener;
        if (player != null) {
            player.setPlayerListener(listener);
        }
    }

    public void setMute(boolean mute) {
        if (player != null) {
            player.setMuted(mute);
        }
    }

    /**
     * Values other than 100 are passed through unchanged as AspectRatioFrameLayout resize modes.
     */
    public void setScaleType(int type) {
        this.scaleType = type;
        if (type == 100) {
            setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        } else {
            setResizeMode(type);
        }
    }

    /**
     * This and setVideoTextureView use the player without a null check, so they need a prior
     * setVideoPath.
     */
    public void setVideoListener(VideoListener listener) {
        player.setVideoListener(listener);
    }

    public void setVideoPath(String videoPath) {
        setVideoPath(videoPath, null);
    }

    public void setVideoTextureView(TextureView textureView) {
        player.getPlayer().setVideoTextureView(textureView);
    }

    public void setVideoPath(String videoPath, boolean cacheEnabled) {
        // false passes a null config, so the path is loaded without a cache configuration.
        ExoCacheConfig config = cacheEnabled ? new ExoCacheConfig.Builder(getContext()).build() : null;
        setVideoPath(videoPath, config);
    }

    public void setVideoPath(String videoPath, ExoCacheConfig exoCacheConfig) {
        if (player == null) {
            player = new ExoPlayerWrapper(getContext());
            setPlayer(player.getPlayer());
            player.setPlayerListener(mediaListener);
        }
        player.loadWithCache(videoPath, exoCacheConfig);
    }

    /**
     * Read by setVideoPath when it creates a new wrapper.
     */
    public PlayerEventListener mediaListener;
}
