/*
 * A video player view with its own top and bottom control bars over an ExoPlayer PlayerView. A
 * VideoPlayerPresenter, created with this view as its VideoView, owns the player and reports back
 * through the VideoView callbacks, which update the play icon, loading animation, seek bar, time
 * labels and speed label. Taps on the view go to a ClickHelper that toggles the bars, and the bar
 * buttons forward play/pause, speed and seek actions to the presenter. Fullscreen moves the view
 * out of its parent into the activity's content view, requests landscape and enables a back
 * callback; exitFullscreen reverses these steps. A player listener keeps the screen on while
 * playing and hands start and stop events to a PlaybackHelper.
 */
package com.vallenix.android.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.videoplayer.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ClickHelper;
import unnamed.ContextUtils2;
import unnamed.DateUtils;
import unnamed.ErrorReporter;
import unnamed.PlaybackHelper;
import unnamed.SpeedOptions;
import unnamed.StringUtils;
import unnamed.VideoPlayer;
import unnamed.VideoPlayerPresenter;
import unnamed.VideoView;
import unnamed.ViewUtils;

public class DefaultVideoPlayerView extends FrameLayout
        implements VideoView, ClickHelper.Callback {

    @BindView(R.id.video)
    public PlayerView playerView;
    @BindView(R.id.video_loading)
    public SVGAImageView loadingView;
    @BindView(R.id.video_cover)
    public ImageView coverView;

    @BindView(R.id.video_bar_play)
    public ImageView playBtn;
    @BindView(R.id.video_bar_time_curr)
    public TextView timeCurrView;
    @BindView(R.id.video_bar_time_total)
    public TextView timeTotalView;
    @BindView(R.id.video_bar_progress)
    public SeekBar progressBar;
    @BindView(R.id.video_bar_fullscreen)
    public ImageView fullscreenView;
    @BindView(R.id.video_speed)
    public TextView speedView;

    @BindView(R.id.video_title)
    public TextView titleView;
    @BindView(R.id.video_back)
    public ImageView backView;

    @BindView(R.id.video_bar_bottom)
    public ViewGroup bottomBar;
    @BindView(R.id.video_bar_top)
    public ViewGroup topBar;

    /**
     * Holds the current entry of SpeedOptions.SPEEDS; the speed button advances it and sends the
     * new value to the presenter.
     */
    public PlaybackSpeed speedHolder;
    public ClickHelper clickHelper;
    public PlaybackHelper controlsHelper;

    // 视频信息
    public String title;
    // 原始父控件和参数
    public ViewGroup originalParent;
    /**
     * Saved by enterFullscreen before the view is removed, and used by exitFullscreen to put the
     * view back in the same place with the same size.
     */
    public ViewGroup.LayoutParams originalLayoutParams;
    // 全屏状态
    public boolean fullscreen = false;
    // 全屏回退动作
    public OnBackPressedCallback backCallback;
    /**
     * The activity's android.R.id.content view, looked up on the first fullscreen entry and reused
     * afterwards.
     */
    public ViewGroup contentView;

    public VideoPlayerPresenter playerController;

    public DefaultVideoPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public DefaultVideoPlayerView(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated and bound before anything below runs, since the presenter
        // setup and every listener use the bound views.
        ViewUtils.inflateAndAttachToParent(this, R.layout.video_default_player_view);
        ButterKnife.bind(this, this);

        // The presenter receives this view as its VideoView, so its events come back to the
        // VideoView methods below.
        playerController = new VideoPlayerPresenter(context, this);
        playerView.setPlayer(playerController.getExoPlayer());
        // 使用自定义控制栏
        playerView.setUseController(false);
        loadingView.setVisibility(GONE);

        controlsHelper = new PlaybackHelper(context);
        // Listener on the presenter for lifecycle events; it is separate from this view's own
        // onPlayingChanged, which only swaps the play icon.
        playerController.addListener(new VideoPlayer.VideoPlayerListener() {

            @Override
            public void onPrepared() {
                coverView.setVisibility(GONE);
                // The callback passed here pauses the player if it is still playing. It first
                // checks for a missing presenter or player and does nothing if either is gone.
                controlsHelper.onPlaybackStart(DefaultVideoPlayerView.this, () -> {
                    if (getPlayerControllerOf(DefaultVideoPlayerView.this) == null
                            || getPlayerControllerOf(DefaultVideoPlayerView.this).getExoPlayer() ==
                            null) {
                        return;
                    }
                    if (getPlayerControllerOf(DefaultVideoPlayerView.this).getExoPlayer()
                            .isPlaying()) {
                        getPlayerControllerOf(DefaultVideoPlayerView.this).getExoPlayer().pause();
                    }
                });
            }

            @Override
            public void onComplete() {
                controlsHelper.onPlaybackStop();
            }

            @Override
            public void onError(Throwable e) {
                controlsHelper.onPlaybackStop();
            }

            @Override
            public void onPlayingChanged(boolean playing) {
                // The keep-screen-on flag follows the playing state and is cleared on pause so the
                // screen may time out; with no usable host activity nothing changes.
                Activity activity = getHostPageOf(DefaultVideoPlayerView.this);
                if (activity == null) {
                    return;
                }
                if (playing) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });

        clickHelper = new ClickHelper(this);
        // A tap on the player that no child handles toggles the control bars through the
        // ClickHelper.
        setOnClickListener(v -> {
            clickHelper.toggle();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Giving the bars click listeners makes them consume taps, so a tap on a bar does not
        // reach the toggle on the player itself.
        topBar.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        bottomBar.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        backView.setOnClickListener(v -> {
            exitFullscreen();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        speedHolder = new PlaybackSpeed();
        speedView.setOnClickListener(v -> {
            // Advances the speed first and then applies the new value, for example moving from
            // SPEEDS[0] to SPEEDS[1].
            speedHolder.cycleSpeed();
            playerController.setSpeed(speedHolder.getSpeed());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        playBtn.setOnClickListener(v -> {
            playerController.togglePlayPause();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The same button enters or leaves fullscreen depending on the stored flag, which both
        // methods keep in step with the icon.
        fullscreenView.setOnClickListener(v -> {
            if (fullscreen) {
                exitFullscreen();
            } else {
                enterFullscreen();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DefaultVideoPlayerView.this.onBufferedPositionChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The ClickHelper is told that a drag has begun here, and in onStopTrackingTouch
                // that it has ended.
                getClickHelperOf(DefaultVideoPlayerView.this).onSeekStart();
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player seeks only when the finger lifts, to the SeekBar's progress value.
                getPlayerControllerOf(DefaultVideoPlayerView.this).seekTo(seekBar.getProgress());
                getClickHelperOf(DefaultVideoPlayerView.this).onSeekStop();
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    public static PlaybackHelper getControlsHelper(DefaultVideoPlayerView view) {
        return view.controlsHelper;
    }

    public static ComponentActivity getHostPageOf(DefaultVideoPlayerView view) {
        return view.getHostPage();
    }

    public static VideoPlayerPresenter getPlayerControllerOf(DefaultVideoPlayerView view) {
        return view.playerController;
    }

    public static ClickHelper getClickHelperOf(DefaultVideoPlayerView view) {
        return view.clickHelper;
    }

    public static void exitFullscreenFrom(DefaultVideoPlayerView view) {
        view.exitFullscreen();
    }


    /**
     * Returns the host only if it is a ComponentActivity, since fullscreen needs its
     * OnBackPressedDispatcher; otherwise the case is reported, null is returned and callers stop.
     */
    private ComponentActivity getHostPage() {
        Activity activity = ContextUtils2.getActivity(this);
        if (activity == null || !(activity instanceof ComponentActivity)) {
            String message = activity == null ?
                    String.format("DefaultPlayerView host activity is null") :
                    String.format("DefaultPlayerView host activity is not OnBackPressedDispatcherOwner");
            ErrorReporter.getInstance().report("video-player", null,
                    message);
            return null;
        }
        return ((ComponentActivity) activity);
    }

    /**
     * Shows the exit icon while fullscreen and the enter icon otherwise.
     */
    public final void updateFullscreenIcon(boolean fs) {
        fullscreenView.setImageResource(fs ? R.drawable.video_dis_full_screen :
                R.drawable.video_full_screen);
    }

    /**
     * 显示播放控制栏
     */
    @Override
    public void showControls() {
        ViewUtils.setVisible(topBar, true);
        ViewUtils.setVisible(bottomBar, true);
    }

    /**
     * 隐藏播放控制栏
     */
    @Override
    public void hideControls() {
        ViewUtils.setVisible(topBar, false);
        ViewUtils.setVisible(bottomBar, false);
    }

    /**
     * 切换 playing 状态
     *
     * @param playing playing状态
     */
    @Override
    public void onPlayingChanged(boolean playing) {
        playBtn.setImageResource(playing ? R.drawable.video_pause : R.drawable.video_play);
    }

    /**
     * 开启 loading 状态
     */
    @Override
    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
        loadingView.startAnimation();
    }

    /**
     * 关闭 loading 状态
     */
    @Override
    public void hideLoading() {
        loadingView.stopAnimation(false);
        loadingView.setVisibility(INVISIBLE);
    }

    /**
     * 是否正在显示控制栏
     */
    @Override
    public boolean isControlsVisible() {
        // Only the bottom bar is checked, because showControls and hideControls always set both
        // bars together.
        return ViewUtils.isVisible(bottomBar);
    }

    /**
     * 视频缩放模式
     */
    public void setScaleType(int scaleType) {
        playerView.setResizeMode(scaleType);
    }

    /**
     * 获取封面图
     */
    public ImageView getCoverView() {
        return coverView;
    }

    /**
     * 获取 Player
     */
    public VideoPlayer getPlayer() {
        return playerController;
    }

    /**
     * 缓冲进度事件
     *
     * @param position 已缓冲的位置
     */
    @Override
    public void onSeekStarted(long position) {
        // The position is narrowed to int because SeekBar works in ints, and it is drawn as the
        // bar's secondary progress.
        progressBar.setSecondaryProgress((int) position);
    }

    /**
     * 视频总时长
     *
     * @param position 总时长
     */
    @Override
    public void onSeekFinished(long position) {
        // The given value becomes the SeekBar maximum, so later progress values are read on the
        // same scale, and it is shown formatted as the total time.
        progressBar.setMax((int) position);
        timeTotalView.setText(DateUtils.formatTime(position));
    }

    /**
     * 播放进度事件
     *
     * @param position currentPosition
     */
    @Override
    public void onBufferedPositionChanged(long position) {
        // Moves the thumb and the current-time label together; the SeekBar listener also calls
        // this while the user drags.
        progressBar.setProgress((int) position);
        timeCurrView.setText(DateUtils.formatTime(position));
    }

    /**
     * 播放倍速变化事件
     *
     * @param volume 当前倍速
     */
    @Override
    public void onVolumeChanged(float volume) {
        // Formats the value to one decimal with an x suffix, so 1.5 shows as "1.5x"; %.1f uses the
        // default locale's decimal separator.
        speedView.setText(String.format("%.1fx", volume));
    }

    /**
     * 播放器发生错误需要弹个窗提示
     *
     * @param error ExoPlaybackException
     */
    @Override
    public void onPlaybackError(ExoPlaybackException error) {
        ToastUtils.showShort(error.toString());
    }

    /**
     * 退出全屏
     */
    public final void exitFullscreen() {
        // Requires that enterFullscreen has run, since this uses the back callback, content view,
        // original parent and layout params that it sets.
        Activity host = getHostPage();
        if (host == null) {
            return;
        }
        // The callback is disabled rather than removed, so the next enterFullscreen can enable it
        // again.
        backCallback.setEnabled(false);
        // The view must leave the content view before it can be added back to its original parent,
        // because a view can have only one parent.
        contentView.removeView(this);
        originalParent.addView(this, originalLayoutParams);
        backView.setVisibility(GONE);
        titleView.setVisibility(GONE);
        // Orientation is handed back to the system and the window's fullscreen state is cleared
        // before the flag and icon are reset.
        host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        ViewUtils.clearFullscreen(host.getWindow());
        fullscreen = false;
        updateFullscreenIcon(false);
    }

    /**
     * 全屏，将控件载入到Activity的根视图中
     */
    public final void enterFullscreen() {
        Activity host = getHostPage();
        if (host == null) {
            ErrorReporter.getInstance().report("video-player", null,
                    String.format("%s host activity is null", DefaultVideoPlayerView.class.getName()));
            return;
        }
        ComponentActivity dispatcher = getHostPage();
        // The back callback is created and registered once; later entries only enable it again.
        if (backCallback == null) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    exitFullscreenFrom(DefaultVideoPlayerView.this);
                }
            };
            dispatcher.getOnBackPressedDispatcher().addCallback(backCallback);
        }
        backCallback.setEnabled(true);
        // Parent and layout params are saved before removal, because getParent returns null once
        // the view is detached.
        originalParent = (ViewGroup) getParent();
        originalLayoutParams = getLayoutParams();
        backView.setVisibility(VISIBLE);
        // The title is shown only when a non-empty title has been set.
        ViewUtils.setVisible(titleView, StringUtils.isNotEmpty(title));
        originalParent.removeView(this);
        if (contentView == null) {
            contentView = (ViewGroup) host.findViewById(android.R.id.content);
        }
        // Match-parent params make the view fill the content view.
        contentView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewUtils.setFullscreen(host.getWindow());
        fullscreen = true;
        updateFullscreenIcon(true);
    }

    /**
     * 设置视频标题
     *
     * @param videoTitle 播放的视频标题
     */
    public void setTitle(String videoTitle) {
        this.title = videoTitle;
        titleView.setText(title);
    }

    /**
     * Cycles through SpeedOptions.SPEEDS starting at index 0 and wraps after the last entry, so
     * with four speeds index 3 goes back to 0.
     */
    public static class PlaybackSpeed {

        public int speedIndex;

        public float getSpeed() {
            return SpeedOptions.SPEEDS[speedIndex];
        }

        public void cycleSpeed() {
            speedIndex += 1;
            if (speedIndex >= SpeedOptions.SPEEDS.length) {
                speedIndex = 0;
            }
        }
    }

}
