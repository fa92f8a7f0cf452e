/*
 * Embeds a video player in a layout with a cover image, a large play button, a loading indicator
 * and a swappable control bar, and moves itself between its own parent and the activity's content
 * frame for full screen. setVideo stores the source, resets the first-frame flag, applies the
 * aspect ratio and installs a listener that toggles the loading, cover and play views; the big
 * play button then runs startPlayback, which loads and starts the media and installs a portrait
 * bar. switchToLandscape and switchToPortrait reparent the view, swap a placeholder in and out,
 * change orientation and window flags, and replace the control bar. The switching flag keeps the
 * detach and visibility callbacks from releasing or pausing playback during these moves, and the
 * static PlayerManager records registered views and the one in full screen.
 */
package com.vallenix.android.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.BackPressedCallback;
import unnamed.ConstraintSetHelper;
import unnamed.ExoCacheConfig;
import unnamed.OnBackPressedOwner;
import unnamed.PlaybackControllerView;
import unnamed.PlayerEventAdapter;
import unnamed.PlayerEventListener;
import unnamed.SpeedOptions;
import unnamed.StringUtils;

public class FbVideoPlayerView extends LinearLayout {

    /**
     * url and coverUrl are fixed at construction. startPosition is used both as the seek target
     * before the first frame and as the PlayerManager key. width and height only take effect when
     * both are positive.
     */
    public static class VideoSource {
        public final String url;
        public final String coverUrl;
        public int startPosition;
        public int width;
        public int height;

        public int getStartPosition() {
            return startPosition;
        }

        public void setStartPosition(int startPosition) {
            this.startPosition = startPosition;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public VideoSource(String url, String coverUrl) {
            this.url = url;
            this.coverUrl = coverUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }

    /**
     * Singleton keeping the registered player views and the one currently shown in full screen.
     */
    public static class PlayerManager {
        /**
         * Double-checked locking: volatile makes a fully constructed instance visible to other
         * threads that skip the synchronized block.
         */
        public static volatile PlayerManager instance;
        public FbVideoPlayerView currentView;
        /**
         * Keyed by whatever int register receives; setVideo passes the source's start position,
         * and onDetachedFromWindow unregisters with the same value.
         */
        public Map<Integer, FbVideoPlayerView> viewsById = new HashMap<>();

        public static PlayerManager getInstance() {
            if (instance == null) {
                synchronized (PlayerManager.class) {
                    if (instance == null) {
                        instance = new PlayerManager();
                    }
                }
            }
            return instance;
        }

        /**
         * put replaces any view already stored under the same key, so two sources with equal start
         * positions keep only the later view.
         */
        public void register(int position, FbVideoPlayerView view) {
            viewsById.put(position, view);
        }

        public void clear() {
            currentView = null;
            viewsById.clear();
        }

        public FbVideoPlayerView getCurrentView() {
            return currentView;
        }

        public void unregister(int itemPosition) {
            if (viewsById.containsKey(itemPosition)) {
                viewsById.remove(itemPosition);
            }
        }

        public void setCurrentView(FbVideoPlayerView currentView) {
            this.currentView = currentView;
        }
    }

    @BindView(R.id.video_container)
    public ViewGroup videoContainer;
    @BindView(R.id.video_controller)
    public RelativeLayout controllerContainer;
    @BindView(R.id.video_cover)
    public ImageView coverView;
    @BindView(R.id.video_play_big)
    public ImageView playBigView;
    @BindView(R.id.video_view)
    public FbDefaultVideoView videoView;
    @BindView(R.id.video_loading)
    public View loadingView;
    /**
     * Set in initView to the activity's android.R.id.content frame; switchToLandscape adds this
     * view to it at full size.
     */
    public FrameLayout fullScreenContainer;
    /**
     * parentContainer and originalLayoutParams are captured by switchToLandscape, and
     * switchToPortrait reads them back, so a portrait switch has to follow a landscape one.
     */
    public ViewGroup parentContainer;
    public ViewGroup.LayoutParams originalLayoutParams;
    public VideoSource videoSource;
    /**
     * Index into SpeedOptions.SPEEDS. It lives on the player view rather than on a control bar, so
     * the selected speed carries over when bars are replaced.
     */
    public int speedIndex = 0;
    public boolean fullScreen;
    /**
     * True only while a switch method is running; onDetachedFromWindow and onVisibilityChanged
     * test it to avoid tearing down playback mid-move.
     */
    public boolean switching;

    /**
     * Reset by setVideo and set by the first rendered frame; it limits hiding the cover to once
     * and stops startPlayback from seeking again.
     */
    public boolean firstFrameRendered;
    public boolean trackViewLife = true;

    /**
     * Stands in the original parent slot, with the original layout params, while this view sits in
     * the full-screen frame.
     */
    public View placeholderView;
    public PlayStartListener playStartListener;

    /**
     * Enabled only while in full screen, so back presses in portrait pass through to other
     * handlers.
     */
    public BackPressedCallback backCallback;

    public FbVideoPlayerView(Context context) {
        this(context, null);
    }

    /**
     * The context must be an Activity or wrap one, because initView looks up the activity's
     * content frame.
     */
    public FbVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(LayoutInflater.from(context));
    }

    public FbVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(LayoutInflater.from(context));
    }

    @Deprecated
    public void setVideo(VideoSource videoSource, PlayStartListener playStartListener) {
        setVideo(videoSource, null, playStartListener);
    }

    /**
     * firstFrameRendered is cleared before the media listener is installed, so the start position
     * is honoured by the next startPlayback.
     */
    public void setVideo(VideoSource videoSource, PlayerEventListener mediaListener,
                         PlayStartListener playStartListener) {
        this.videoSource = videoSource;
        this.playStartListener = playStartListener;
        this.firstFrameRendered = false;

        updateAspectRatio(videoSource);
        setVideo(mediaListener);
        PlayerManager.getInstance().register(videoSource.getStartPosition(), this);
    }

    public void setVideo(String url, String coverUrl, PlayerEventListener mediaListener) {
        setVideo(url, coverUrl, 0, mediaListener);
    }

    /**
     * The new source carries no size, so updateAspectRatio leaves the container's ratio as it was,
     * and no start listener is set.
     */
    public void setVideo(String url, String coverUrl, int startPostion, PlayerEventListener mediaListener) {
        VideoSource videoSource = new VideoSource(url, coverUrl);
        videoSource.setStartPosition(startPostion);
        setVideo(videoSource, mediaListener, null);
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until an Activity is found, and
     * returns null if the chain ends on a context that is not a wrapper.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Undoes switchToLandscape: the view moves back into the saved parent in place of the
     * placeholder, the orientation lock and full-screen flag are cleared, and a portrait bar is
     * installed.
     */
    public void switchToPortrait() {
        fullScreen = false;
        switching = true;
        backCallback.setEnabled(false);
        // Height 0 in a ConstraintLayout means match constraints, so the dimension ratio set by
        // updateAspectRatio governs the height again.
        videoContainer.getLayoutParams().height = 0;
        // These removals detach the view while switching is true, so onDetachedFromWindow does not
        // release the player.
        fullScreenContainer.removeView(this);
        parentContainer.removeView(placeholderView);
        parentContainer.addView(this, originalLayoutParams);
        Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // bindPlayer reads the current speedIndex, so the new bar shows the speed chosen in
        // landscape.
        PortControlView controllerView = new PortControlView(getContext());
        controllerView.bindPlayer(this);
        setController(controllerView, controllerView);
        PlayerManager.getInstance().setCurrentView(null);
        switching = false;
    }

    /**
     * Requires the view to already have a parent, whose slot the placeholder takes over until
     * switchToPortrait.
     */
    public void switchToLandscape() {
        fullScreen = true;
        switching = true;
        backCallback.setEnabled(true);
        // MATCH_PARENT overrides the aspect-ratio constraint so the video area fills the
        // full-screen frame.
        videoContainer.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        // Parent and params are saved before removal, because getParent returns null once the view
        // is removed.
        parentContainer = (ViewGroup) getParent();
        originalLayoutParams = getLayoutParams();
        parentContainer.removeView(this);
        parentContainer.addView(placeholderView, originalLayoutParams);
        // Added as the last child of the content frame, so it is drawn above the activity's other
        // content.
        fullScreenContainer.addView(this,
                new ViewGroup.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LandControlView controllerView = new LandControlView(getContext());
        controllerView.bindPlayer(this);
        // The title shown in the landscape bar is the video URL string.
        controllerView.setTitle(videoSource.getUrl());
        // The back arrow goes through the activity's back handling; when backCallback was
        // registered in onAttachedToWindow, its enabled state leads to switchToPortrait.
        controllerView.setBackListener(() -> getActivity().onBackPressed());
        setController(controllerView, controllerView);
        PlayerManager.getInstance().setCurrentView(this);
        switching = false;
    }

    public final void initView(LayoutInflater inflater) {
        placeholderView = new View(getContext());

        inflater.inflate(R.layout.media_player_view, this);
        ButterKnife.bind(this);
        // The big play button is the only trigger of startPlayback inside this class.
        playBigView.setOnClickListener(v -> {
            startPlayback();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        fullScreenContainer = getActivity().findViewById(android.R.id.content);
        // Created enabled and disabled straight after, so it becomes active only through
        // switchToLandscape.
        backCallback = new BackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isFullScreen()) {
                    switchToPortrait();
                }
            }
        };
        backCallback.setEnabled(false);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public ImageView getCoverView() {
        return coverView;
    }

    public ImageView getPlayBigView() {
        return playBigView;
    }

    public Player getPlayer() {
        return videoView.getPlayer();
    }

    public float getSpeed() {
        return SpeedOptions.SPEEDS[speedIndex];
    }

    /**
     * Cycles through SpeedOptions.SPEEDS and wraps to index 0 after the last entry.
     */
    public void nextSpeed() {
        // Example with a three-entry SPEEDS array: index 2 becomes 3, fails the length check, and
        // wraps back to 0.
        speedIndex++;
        if (speedIndex >= SpeedOptions.SPEEDS.length) {
            speedIndex = 0;
        }
    }

    /**
     * For width 1920 and height 1080 the ratio string is "1920:1080". If either value is zero or
     * negative, the earlier ratio stays.
     */
    public final void updateAspectRatio(VideoSource videoSource) {
        if (videoSource.width > 0 && videoSource.height > 0) {
            ConstraintLayout container = findViewById(R.id.content_container);
            ConstraintSetHelper constraintSet = new ConstraintSetHelper();
            constraintSet.clone(container);

            constraintSet.setDimensionRatio(R.id.video_container,
                    String.format(Locale.getDefault(), "%d:%d",
                            videoSource.width,
                            videoSource.height));
            constraintSet.applyTo(container);
        }
    }

    public void resume() {
        videoView.resume();
    }

    /**
     * Clearing the container first keeps exactly one bar on screen. The same object is passed as
     * the view and as the PlaybackControllerView, so videoView drives the bar that is displayed.
     */
    public final void setController(View controller, PlaybackControllerView playerControl) {
        controllerContainer.removeAllViews();
        controllerContainer.addView(controller,
                new ViewGroup.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        videoView.setMediaController(playerControl);
    }

    /**
     * Does nothing when no source is set or the source's cover URL is empty; otherwise it loads
     * the media with a cache config and starts it.
     */
    public void startPlayback() {
        if (videoSource == null || StringUtils.isEmpty(videoSource.getCoverUrl())) {
            return;
        }
        videoView.setVideoPath(videoSource.getCoverUrl(), new ExoCacheConfig.Builder(getContext()).build());
        // The seek happens only before the first frame of this source, so a later call does not
        // jump back to the start position.
        if (!firstFrameRendered && videoSource.getStartPosition() > 0) {
            videoView.seekTo(videoSource.getStartPosition());
        }
        videoView.start();
        playBigView.setVisibility(GONE);

        // A fresh portrait bar is bound on every start, so the speed label reflects the current
        // speedIndex.
        PortControlView controlView = new PortControlView(getContext());
        controlView.bindPlayer(this);
        setController(controlView, controlView);

        if (playStartListener != null) {
            playStartListener.onPlayStart();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The callback is registered only when the context itself implements OnBackPressedOwner; a
        // wrapped context skips registration.
        if (getContext() instanceof OnBackPressedOwner) {
            ((OnBackPressedOwner) getContext()).getOnBackPressedDispatcher().addCallback(backCallback);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Clears the switching flag after a configuration change, such as the rotation requested
        // by a switch, reaches this view.
        switching = false;
    }

    /**
     * The player is released, the view unregistered and the back callback disabled only when the
     * detach is not caused by a full-screen switch. Disabling tracking skips all of this.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!trackViewLife) {
            return;
        }
        // removeView detaches synchronously, so a detach inside a switch method sees switching as
        // true and keeps the player alive.
        if (!switching) {
            videoView.release();

            if (videoSource != null) {
                // Uses the same start-position key that setVideo registered under.
                PlayerManager.getInstance().unregister(videoSource.getStartPosition());
            }

            if (backCallback != null) {
                backCallback.setEnabled(false);
            }
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (!trackViewLife) {
            return;
        }
        // Any visibility change of this view or an ancestor, including one to VISIBLE, pauses
        // playback. The null check covers calls made before the views are bound.
        if (videoView != null && !switching) {
            videoView.pause();
        }
    }

    public void pause() {
        videoView.pause();
    }

    public void release() {
        videoView.release();
    }

    public void setCover(int resId) {
        coverView.setImageResource(resId);
    }

    /**
     * Replaces the frame chosen in initView; it must be set before switchToLandscape to take
     * effect.
     */
    public void setFullScreenContainer(FrameLayout fullScreenContainer) {
        this.fullScreenContainer = fullScreenContainer;
    }

    public void setMute(boolean mute) {
        videoView.setMute(mute);
    }

    public void setScaleType(int type) {
        videoView.setScaleType(type);
    }

    /**
     * @param track 默认true。-true：正常跟踪detach/attach，跟随进行release/pause；
     *              -false：停止跟踪。
     */
    public void setTrackViewLife(boolean track) {
        this.trackViewLife = track;
    }

    public interface PlayStartListener {
        void onPlayStart();
    }

    /**
     * Shows the cover and big play button again for the new source. Each listener override calls
     * super before updating the local views.
     */
    private void setVideo(PlayerEventListener mediaListener) {
        coverView.setVisibility(VISIBLE);
        playBigView.setVisibility(VISIBLE);
        videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        videoView.setMediaListener(new PlayerEventAdapter(mediaListener) {
            @Override
            public void onLoadingChanged(boolean isLoading) {
                super.onLoadingChanged(isLoading);
                loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                playBigView.setVisibility(VISIBLE);
            }

            @Override
            public void onRenderedFirstFrame() {
                super.onRenderedFirstFrame();
                // The guard hides the cover once per setVideo; later first-frame events, for
                // example after a reload, leave the views as they are.
                if (!firstFrameRendered) {
                    coverView.setVisibility(GONE);
                    playBigView.setVisibility(GONE);
                    firstFrameRendered = true;
                }
            }
        });
    }

    /**
     * Portrait control bar: it exposes its views to the video view through PlaybackControllerView
     * and changes speed and full-screen state on the bound player view.
     */
    public static class PortControlView extends LinearLayout implements PlaybackControllerView {
        public FbVideoPlayerView playerView;
        @BindView(R.id.video_port_time_curr)
        public TextView videoPortTimeCurr;
        @BindView(R.id.video_port_progress_bar)
        public SeekBar videoPortProgressBar;
        @BindView(R.id.video_port_time_total)
        public TextView videoPortTimeTotal;
        @BindView(R.id.video_port_speed)
        public TextView speedView;
        @BindView(R.id.video_full_screen)
        public ImageView videoFullScreen;
        @BindView(R.id.video_port_play)
        public ImageView videoPortPlay;

        public PortControlView(Context context) {
            super(context);
            initView(LayoutInflater.from(context));
        }

        public final void initView(LayoutInflater inflater) {
            inflater.inflate(R.layout.video_controller_port, this);
            ButterKnife.bind(this, this);
            // Needs bindPlayer to have run and the player to exist. Example: speed 1.5 is applied
            // through PlaybackParameters and shown as "1.5x".
            speedView.setOnClickListener(v -> {
                playerView.nextSpeed();
                float speed = playerView.getSpeed();
                playerView.getPlayer().setPlaybackParameters(new PlaybackParameters(speed));
                speedView.setText(String.format("%.1fx", speed));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bindPlayer(FbVideoPlayerView playerView) {
            this.playerView = playerView;
            speedView.setText(String.format("%.1fx", playerView.getSpeed()));
        }

        @Override
        public void toggleFullScreen(boolean ignored) {
            if (playerView.isFullScreen()) {
                playerView.switchToPortrait();
            } else {
                playerView.switchToLandscape();
            }
        }

        @Override
        public View getFullScreenButton() {
            return videoFullScreen;
        }

        @Override
        public View getPlayButton() {
            return videoPortPlay;
        }

        @Override
        public void setPlayingState(boolean playing) {
            videoPortPlay.setImageResource(playing ? R.drawable.video_pause : R.drawable.video_play);
        }

        @Override
        public ProgressBar getProgressBar() {
            return videoPortProgressBar;
        }

        @Override
        public TextView getCurrentTimeView() {
            return videoPortTimeCurr;
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public TextView getTotalTimeView() {
            return videoPortTimeTotal;
        }

        /**
         * Locking and progress tracking have no effect on this bar, and getStatus always reports
         * VISIBLE.
         */
        @Override
        public void setControlsLocked(boolean locked) {

        }

        @Override
        public void setProgressTracking(boolean tracking) {

        }

        @Override
        public int getStatus() {
            return View.VISIBLE;
        }
    }

    /**
     * Landscape counterpart of PortControlView, which adds a back arrow and a title; speed cycling
     * and full-screen toggling use the same player-view calls.
     */
    public static class LandControlView extends LinearLayout implements PlaybackControllerView {
        public FbVideoPlayerView playerView;
        @BindView(R.id.video_land_bar_top_bg)
        public ImageView videoLandBarTopBg;
        @BindView(R.id.video_land_bar_back)
        public ImageView videoLandBarBack;
        @BindView(R.id.video_land_bar_title)
        public TextView videoLandBarTitle;
        @BindView(R.id.video_land_bar_play)
        public ImageView videoLandBarPlay;
        @BindView(R.id.video_land_bar_time_curr)
        public TextView videoLandBarTimeCurr;
        @BindView(R.id.video_land_bar_progress)
        public SeekBar videoLandBarProgress;
        @BindView(R.id.video_land_bar_time_total)
        public TextView videoLandBarTimeTotal;
        @BindView(R.id.video_land_speed)
        public TextView speedView;
        @BindView(R.id.video_land_bar_dis_full_screen)
        public ImageView videoLandBarDisFullScreen;
        /**
         * Set by switchToLandscape; while it is null, the back arrow only reports the click.
         */
        public BackListener backListener;

        public interface BackListener {
            void onBack();
        }

        public LandControlView(Context context) {
            super(context);
            initView(LayoutInflater.from(context));
        }

        public final void initView(LayoutInflater inflater) {
            inflater.inflate(R.layout.video_controller_land, this);
            ButterKnife.bind(this, this);
            videoLandBarBack.setOnClickListener(v -> {
                if (backListener != null) {
                    backListener.onBack();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            speedView.setOnClickListener(v -> {
                playerView.nextSpeed();
                float speed = playerView.getSpeed();
                playerView.getPlayer().setPlaybackParameters(new PlaybackParameters(speed));
                speedView.setText(String.format("%.1fx", speed));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void setBackListener(BackListener backListener) {
            this.backListener = backListener;
        }

        public void setTitle(String title) {
            videoLandBarTitle.setText(title);
        }

        public void bindPlayer(FbVideoPlayerView playerView) {
            this.playerView = playerView;
            speedView.setText(String.format("%.1fx", playerView.getSpeed()));
        }

        @Override
        public void toggleFullScreen(boolean ignored) {
            if (playerView.isFullScreen()) {
                playerView.switchToPortrait();
            } else {
                playerView.switchToLandscape();
            }
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public View getFullScreenButton() {
            return videoLandBarDisFullScreen;
        }

        @Override
        public View getPlayButton() {
            return videoLandBarPlay;
        }

        @Override
        public void setPlayingState(boolean playing) {
            videoLandBarPlay.setImageResource(playing ? R.drawable.video_pause : R.drawable.video_play);
        }

        @Override
        public ProgressBar getProgressBar() {
            return videoLandBarProgress;
        }

        @Override
        public TextView getCurrentTimeView() {
            return videoLandBarTimeCurr;
        }

        @Override
        public TextView getTotalTimeView() {
            return videoLandBarTimeTotal;
        }

        /**
         * As in the portrait bar, these two calls do nothing and getStatus returns VISIBLE.
         */
        @Override
        public void setControlsLocked(boolean locked) {

        }

        @Override
        public void setProgressTracking(boolean tracking) {

        }

        @Override
        public int getStatus() {
            return View.VISIBLE;
        }
    }
}
