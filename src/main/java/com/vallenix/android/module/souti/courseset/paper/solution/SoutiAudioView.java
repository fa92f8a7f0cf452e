/*
 * A compact audio player row with a play/pause button, a seek bar and labels for the current and
 * total time. It is driven by an AudioPlayer that the view creates for itself and passes itself to
 * as the AudioPlayerView. setAudio supplies the URL the player reads through getAudioUrl and sets
 * the seek bar's range in milliseconds. The player reports back through setPlaying and
 * updateProgress, and getProgress returns the seek bar position. Detaching from the window stops
 * or pauses playback depending on releaseOnDetach.
 */
package com.vallenix.android.module.souti.courseset.paper.solution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.souti.courseset.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.AudioPlayer;
import unnamed.AudioPlayerView;
import unnamed.DateUtils;

public class SoutiAudioView extends LinearLayout implements AudioPlayerView {

    /**
     * Assigned at the end of the constructor, so it is set for any view that finished
     * construction.
     */
    public AudioPlayer player;
    public String audioUrl;
    /**
     * True stops the player on detach, false only pauses it; the default is true.
     */
    public boolean releaseOnDetach = true;

    /**
     * These four fields are filled by ButterKnife.bind in the constructor and are null before that
     * call.
     */
    @BindView(R.id.fb_audio_progress)
    public SeekBar progressBar;
    @BindView(R.id.fb_audio_time_curr)
    public TextView playTimeView;
    @BindView(R.id.fb_audio_time_total)
    public TextView totalTimeView;
    @BindView(R.id.audio_play_btn)
    public ImageView playBtn;

    public SoutiAudioView(Context context) {
        this(context, null);
    }

    public SoutiAudioView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoutiAudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before ButterKnife.bind, which looks the fields up among the
        // inflated children. The listener setup below then dereferences those fields.
        LayoutInflater.from(context).inflate(R.layout.souti_courseset_audio_view, this);
        ButterKnife.bind(this);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A max of 0, as setAudio leaves for a zero duration, gives no range to seek in.
                // The touch is still reported to the analytics helper on both paths.
                if (seekBar.getMax() == 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                    return;
                }
                // Progress is in milliseconds, the same unit setAudio uses for the max, so it goes
                // straight to seekTo.
                player.seekTo(seekBar.getProgress());
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        playBtn.setOnClickListener(v -> {
            // Covers a click arriving while player is unset; the click is still tracked before
            // returning.
            if (player == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.play();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        progressBar.setThumb(getResources().getDrawable(R.drawable.souti_courseset_audio_progress_thumb));
        // Created last, after every listener is wired, with this view as the AudioPlayerView it
        // reports to.
        player = new AudioPlayer(this);
    }

    @Override
    public void setPlaying(boolean playing) {
        playBtn.setImageResource(playing ? R.drawable.souti_courseset_btn_pause : R.drawable.souti_courseset_btn_play);
    }

    @Override
    public void updateProgress(long progressInMilli) {
        // The int cast matches the seek bar's range. The label shows whole seconds: 65400 ms
        // becomes formatTime(65), which formats 65000 ms.
        progressBar.setProgress((int) progressInMilli);
        playTimeView.setText(formatTime(progressInMilli / 1000));
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    @Override
    public String getAudioUrl() {
        return audioUrl;
    }

    @Override
    public long getProgress() {
        // Reads the position back from the seek bar, in milliseconds, rather than asking the
        // player.
        return progressBar.getProgress();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops playback when the view leaves the window so audio does not keep playing off
        // screen; a view whose owner releases it later only pauses.
        if (releaseOnDetach) {
            stop();
        } else {
            pause();
        }
    }

    public void setReleaseOnDetach(boolean releaseOnDetach) {
        this.releaseOnDetach = releaseOnDetach;
    }

    public void setAudio(String url, long duration) {
        this.audioUrl = url;
        // Duration comes in seconds and the bar counts milliseconds. For example, 95 gives a max
        // of 95000, and the total label shows formatTime(95).
        progressBar.setMax((int) (duration * 1000));
        totalTimeView.setText(formatTime(duration));
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the seek bar follows the enabled state; the play button is left as it is.
        super.setEnabled(enabled);
        progressBar.setEnabled(enabled);
    }

    /**
     * Takes seconds and scales them to the milliseconds that DateUtils.formatTime is given.
     */
    public static String formatTime(long seconds) {
        return DateUtils.formatTime(seconds * 1000);
    }

}
