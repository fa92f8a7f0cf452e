/*
 * A compact video view with a cover image, loading animation and a single play button over an
 * ExoPlayer PlayerView. Its VideoPlayerPresenter is tied to window attachment: it is released when
 * the view detaches, and a new one is created and connected to the PlayerView on the next attach.
 * The presenter calls back into the VideoView methods here, which show the play button only while
 * paused and hide it during loading. Tapping the view pauses playback unless controlsDisabled is
 * set; with that flag set, taps and playing changes leave the button alone.
 */
package com.vallenix.android.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.videoplayer.R;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.VideoPlayer;
import unnamed.VideoPlayerPresenter;
import unnamed.VideoView;
import unnamed.ViewUtils;

public class SimpleVideoPlayerView extends CircleView implements VideoView {

    @BindView(R.id.simple_player_view)
    public PlayerView playerView;
    @BindView(R.id.simple_player_cover)
    public ImageView coverView;
    @BindView(R.id.video_loading)
    public SVGAImageView loadingView;
    @BindView(R.id.simple_player_play_btn)
    public ImageView playBtnView;

    /**
     * Replaced by createController whenever the view is reattached, so a reference kept across a
     * detach points to a released presenter; getPlayer returns the current one.
     */
    public VideoPlayerPresenter playerController;
    // 播放器的操作按钮全部消失
    public boolean controlsDisabled;

    public SimpleVideoPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewUtils.inflate(this, R.layout.video_simple_palyer_view);
        ButterKnife.e(this, this);

        // Creates the presenter and connects it to the PlayerView; this must follow binding
        // because it uses playerView and coverView.
        createController();
        playerView.setUseController(false);

        // The play button toggles playback, while the tap on the view below can only pause.
        playBtnView.setOnClickListener(v -> {
            playerController.togglePlayPause();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        setOnClickListener(v -> {
            if (controlsDisabled) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Pausing depends on playWhenReady, so a tap also pauses while the video is buffering;
            // when nothing is set to play, the tap does nothing.
            if (playerController.getExoPlayer().getPlayWhenReady()) {
                playerController.pause();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void createController() {
        playerController = new VideoPlayerPresenter(getContext(), this);
        playerView.setPlayer(playerController.getExoPlayer());
        // Each new presenter gets its own listener, which hides the cover once the video is
        // prepared.
        playerController.addListener(new VideoPlayer.VideoPlayerListener() {
            @Override
            public void onPrepared() {
                coverView.setVisibility(GONE);
            }
        });
        // Marks the current presenter as live, so the next attach keeps it instead of creating
        // another.
        controllerReleased = false;
    }

    /**
     * True between a detach and the next attach, while playerController still holds the released
     * presenter.
     */
    private boolean controllerReleased;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first attach after construction keeps the presenter made in the constructor; only a
        // release leads to a new one.
        if (controllerReleased) {
            createController();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The controller is released after super and recreated when the view is attached again.
        playerController.release();
        controllerReleased = true;
    }

    /**
     * 控制 playing -> pause / pause -> playing 转换
     *
     * @param playing playing状态
     */
    @Override
    public void onPlayingChanged(boolean playing) {
        // With controls disabled, the play button keeps whatever state it had.
        if (controlsDisabled) {
            return;
        }
        // The button shows only while paused, with the play icon, and is hidden while playing.
        if (playing) {
            playBtnView.setImageResource(R.drawable.video_pause);
            playBtnView.setVisibility(GONE);
        } else {
            playBtnView.setImageResource(R.drawable.video_play);
            playBtnView.setVisibility(VISIBLE);
        }
    }

    /**
     * 播放器发生错误需要弹个窗提示
     *
     * @param error PlaybackException
     */
    @Override
    public void onPlaybackError(PlaybackException error) {
        ToastUtils.showShort(error.toString());
    }

    /**
     * 开启 loading 状态
     */
    @Override
    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
        loadingView.startAnimation();
        // The play button is hidden during loading; hideLoading does not bring it back, which is
        // left to onPlayingChanged.
        playBtnView.setVisibility(GONE);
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
     * 视频缩放模式
     */
    public void setScaleType(int scaleType) {
        playerView.setResizeMode(scaleType);
    }

    public ImageView getCoverView() {
        return coverView;
    }

    public VideoPlayer getPlayer() {
        return playerController;
    }

}
