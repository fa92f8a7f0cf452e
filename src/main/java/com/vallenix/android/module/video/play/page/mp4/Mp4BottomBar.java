/*
 * Bottom playback control bar that turns taps on its play, speed, quality and orientation buttons,
 * and drags on its seek bar, into BottomBarListener calls. The player side pushes state back
 * through setPlaying, setProgress, setSpeed, setQuality and setProgressTicks. The binding is
 * created in init, so every other method relies on init having run first. The seeking flag links
 * the two directions: while a drag is in progress, incoming progress leaves the seek bar alone.
 * Orientation changes re-space the controls and, together with the episode-tree callback, decide
 * which optional buttons show.
 */
package com.vallenix.android.module.video.play.page.mp4;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.Mp4BottomBarBinding;
import com.vallenix.android.truman.common.data.Point;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

import unnamed.Callback;
import unnamed.DateUtils;
import unnamed.DensityUtils;
import unnamed.OrientationAware;
import unnamed.PlayerControlBar;
import unnamed.ViewUtils;

public class Mp4BottomBar extends FbLinearLayout implements PlayerControlBar, OrientationAware {

    public Mp4BottomBarBinding binding;
    /**
     * Starts false, so setEpisodeTreeEntryListener hides the episode-tree entry until
     * onOrientationChanged reports portrait.
     */
    public boolean portrait;
    public BottomBarListener listener;
    /**
     * Stored by setEpisodeTreeEntryListener; only its presence is read here, as one condition for
     * showing the episode-tree entry.
     */
    public Callback<Void> backListener;

    /**
     * Play state the bar currently shows; the play button flips it before notifying the listener.
     */
    public boolean playing;

    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; setProgress then skips the seek bar
     * so the thumb is not pulled away from the finger.
     */
    public boolean seeking;

    public Mp4BottomBar(Context context) {
        super(context);
    }

    public Mp4BottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Mp4BottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
        super.init(context, layoutInflater, attributeSet);
        binding = Mp4BottomBarBinding.inflate(layoutInflater, this, true);

        binding
                .playStatus
                .setOnClickListener(v -> {
                    // Flipped first so the listener receives the new state, e.g. a tap while
                    // playing sends false.
                    setPlaying(!playing);
                    if (listener != null) {
                        listener.onPlayPauseClick(playing);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        binding
                .seekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    // Captured when the drag begins, to debounce early changes and to give the
                    // listener the drag's starting point.
                    long startTime;

                    long startProgress;

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Ignores programmatic changes and anything within 300 ms of the touch
                        // starting: with a touch at 1000 ms, a change at 1200 ms is dropped and
                        // one at 1350 ms is forwarded.
                        if (!fromUser || System.currentTimeMillis() - startTime <= 300) {
                            return;
                        }
                        if (listener != null) {
                            listener.onSeekProgress(seekBar.getMax(), progress, startProgress);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        // Set before notifying, so progress pushed during the listener callback
                        // already leaves the seek bar alone.
                        seeking = true;
                        startTime = System.currentTimeMillis();
                        startProgress = seekBar.getProgress();
                        if (listener != null) {
                            listener.onSeekStarted();
                        }
                    }

                    @Override
                    @SensorsDataInstrumented
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Cleared before the listener gets the final position, so the next
                        // setProgress moves the seek bar again.
                        seeking = false;
                        if (listener != null) {
                            listener.onSeekFinished(seekBar.getProgress());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                    }
                });

        binding
                .speed
                .setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onSpeedClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        binding
                .quality
                .setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onQualityClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        binding
                .orientationSwitch
                .setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onOrientationClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
    }

    public void setListener(BottomBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        portrait = ViewUtils.isPortrait(orientation);

        // Layout params are edited in place; portrait gives the taller shadow (88 dp against 60 dp
        // in landscape) and wider margins for the buttons below.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.shadowBg.getLayoutParams();
        params.height = DensityUtils.dp2px(portrait ? 88 : 60);

        params = (ConstraintLayout.LayoutParams) binding.playStatus.getLayoutParams();
        params.leftMargin = DensityUtils.dp2px(portrait ? 12 : 5);

        params = (ConstraintLayout.LayoutParams) binding.speed.getLayoutParams();
        params.rightMargin = DensityUtils.dp2px(portrait ? 15 : 10);

        // Shown only in portrait with a callback set; setEpisodeTreeEntryListener applies the same
        // rule, so the result does not depend on which of the two runs last.
        binding.episodeTreeEntry.setVisibility(portrait && backListener != null ? View.VISIBLE : View.GONE);


        params = (ConstraintLayout.LayoutParams) binding.quality.getLayoutParams();
        params.rightMargin = DensityUtils.dp2px(portrait ? 15 : 10);

        // Quality picking is offered only in portrait.
        binding.quality.setVisibility(portrait ? View.VISIBLE : View.GONE);

        params = (ConstraintLayout.LayoutParams) binding.orientationSwitch.getLayoutParams();
        params.rightMargin = DensityUtils.dp2px(portrait ? 15 : 10);

        binding.orientationSwitch.setImageResource(portrait ? R.drawable.video_orientation_port : R.drawable.video_orientation_land);

    }

    @Override
    public void setQuality(List<MediaMeta> metas, int curFormat) {
        // Only curFormat is used, to look up the label; the meta list is not read.
        binding.quality.setText(MediaMeta.MEDIA_QUALITY_DESC.get(curFormat));
    }

    /**
     * Stores the callback for the visibility rule and wires the click to it; a null callback
     * leaves a handler that only tracks the tap, and the entry hidden.
     */
    public void setEpisodeTreeEntryListener(Callback<Void> callback) {
        this.backListener = callback;
        binding
                .episodeTreeEntry
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                if (callback != null) {
                                    callback.accept(null);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }
                );
        binding.episodeTreeEntry.setVisibility(portrait && callback != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPlaying(boolean playing) {
        this.playing = playing;
        binding.playStatus.setImageResource(playing ? R.drawable.video_bottom_pause : R.drawable.video_bottom_play);
    }

    @Override
    public void setSpeed(float speed) {
        // Always one decimal with a trailing X, e.g. 1.0f gives "1.0X" and 0.75f gives "0.8X".
        binding.speed.setText(
                String.format(
                        Locale.CHINESE,
                        "%.1fX",
                        speed
                )
        );
    }

    @Override
    public void setProgress(int progress, int total) {
        // Values are whole seconds, which getCurrentSeconds and getTotalSeconds read back; during
        // a drag the seek bar keeps the user's position while the text below still follows the
        // player.
        if (!seeking) {
            binding.seekBar.setMax(total);
            binding.seekBar.setProgress(progress);
        }

        // Both times are multiplied by 1000 before formatting, e.g. progress 75 and total 600 pass
        // 75000 and 600000.
        binding.progress.setText(
                String.format(
                        "%s/%s",
                        DateUtils.formatTime(progress * 1000),
                        DateUtils.formatTime(total * 1000)
                )
        );
    }

    public int getCurrentSeconds() {
        return binding.seekBar.getProgress();
    }

    public int getTotalSeconds() {
        return binding.seekBar.getMax();
    }

    public View getOrientationSwitchView() {
        return binding.orientationSwitch;
    }

    public int[] getSeekBarThumbLocation() {
        // Null means there is no thumb drawable, so callers must check before using the result.
        if (binding.seekBar.getThumb() == null) {
            return null;
        }

        int[] location = new int[2];
        Point point = new Point();


        binding.seekBar.getLocationInWindow(location);
        Rect r = binding.seekBar.getThumb().getBounds();

        // Only x is recomputed, as the seek bar's x within its parent plus the thumb centre, e.g.
        // getX 40 with bounds 100..120 gives 150; y stays the window coordinate from
        // getLocationInWindow.
        location[0] = (int) (binding.seekBar.getX() + r.left + (r.right - r.left) / 2);
        return location;
    }

    @Override
    public void setProgressTicks(List<Integer> progressTicks) {
        binding.seekBar.setTicks(progressTicks);
    }

    /**
     * Callbacks from the bar to its owner; progress values are seek bar units, the same seconds
     * that setProgress supplies.
     */
    public interface BottomBarListener {
        void onOrientationClick();

        void onSeekFinished(int progress);

        void onSeekStarted();

        void onSeekProgress(long total, long progress, long startProgress);

        void onPlayPauseClick(boolean playing);

        void onSpeedClick();

        void onQualityClick();
    }
}
