/*
 * A floating mini player with a compact layout and a full layout; the show_full and show_simple
 * buttons swap their visibility. Each other button forwards its click to one PlayerListener and
 * reports it to the analytics helper. Dragging the seek bar maps its 0–100 value to milliseconds
 * and seeks the shared AudioPlaybackManager. Callers push state back in through the display
 * methods for title, playing state, progress, speed icon and sleep-timer text. Each time text
 * formats milliseconds as minutes and two-digit seconds.
 */
package com.vallenix.android.business.moment.auido;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.R;
import com.vallenix.android.business.moment.bean.Audio;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

import unnamed.AudioPlaybackManager;

public class FloatingAudioView extends FbLinearLayout {
    @BindView(R.id.full_player)
    public ConstraintLayout fullPlayer;
    @BindView(R.id.show_full)
    public ImageView showFull;
    @BindView(R.id.speed)
    public ImageView speedView;

    @BindView(R.id.title_full)
    public TextView titleFull;
    @BindView(R.id.play_full)
    public ImageView playFull;
    @BindView(R.id.play_pre)
    public ImageView playPre;
    @BindView(R.id.play_next)
    public ImageView playNext;

    @BindView(R.id.simple_player)
    public ConstraintLayout simplePlayer;
    @BindView(R.id.show_simple)
    public ImageView showSimple;
    @BindView(R.id.title_simple)
    public TextView titleSimple;
    @BindView(R.id.play_simple)
    public ImageView playSimple;
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.timer_close)
    public ImageView timerClose;
    @BindView(R.id.timer_close_txt)
    public TextView timerCloseTxt;
    @BindView(R.id.play_list)
    public ImageView playList;

    @BindView(R.id.progress)
    public SeekBar progressView;
    @BindView(R.id.cur_play_time)
    public TextView curPlayTime;
    @BindView(R.id.duration)
    public TextView duration;

    /**
     * Gets every forwarded click. While it is null, clicks are only reported to analytics.
     */
    public PlayerListener listener;

    public FloatingAudioView(Context context) {
        super(context);
    }

    public FloatingAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Inflates the layout into this view before ButterKnife.bind, because binding resolves the
     * annotated fields from the inflated children. Listeners are attached only after that, once
     * the fields exist.
     */
    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        inflater.inflate(R.layout.moment_floating_audio_view, this);
        ButterKnife.bind(this);
        bindClickListeners();

        progressView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek, so setProgress calls from the playback side do not
                // feed back into seeks. Multiplying before dividing keeps integer precision:
                // progress 25 of a 240000 ms track seeks to 60000.
                if (fromUser) {
                    Audio curAudio = AudioPlaybackManager.getInstance().getCurrentAudio();
                    if (curAudio != null) {
                        AudioPlaybackManager.getInstance().seekTo(progress * curAudio.getDuration() / 100);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    public final void bindClickListeners() {
        // The two show buttons only swap layouts locally. Both play buttons report onPlayClick and
        // both titles report onTitleClick, so the listener sees the same events from either
        // layout.
        showFull.setOnClickListener(v -> {
            simplePlayer.setVisibility(GONE);
            fullPlayer.setVisibility(VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        showSimple.setOnClickListener(v -> {
            simplePlayer.setVisibility(VISIBLE);
            fullPlayer.setVisibility(GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        playFull.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlayClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        playPre.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPrevClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        playNext.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNextClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCloseClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        speedView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSpeedClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        timerClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTimerCloseClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        playList.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlayListClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        playSimple.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlayClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        titleSimple.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        titleFull.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setPlayListVisible(boolean visibility) {
        // INVISIBLE rather than GONE keeps the button's space, so the rest of the layout does not
        // shift.
        playList.setVisibility(visibility ? VISIBLE : View.INVISIBLE);
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type, so it sets the player
     * listener without replacing the view's own click handler.
     */
    public void setOnClickListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Both play buttons are kept in the same selected state so switching layouts shows the same
     * state.
     */
    public void showPlaying() {
        playFull.setSelected(true);
        playSimple.setSelected(true);
    }

    public void showPaused() {
        playFull.setSelected(false);
        playSimple.setSelected(false);
    }

    public void setTitle(Audio audio) {
        String title = audio.getSinger() + ": " + audio.getName();
        titleFull.setText(title);
        titleSimple.setText(title);
    }

    public void setSpeed(float speed) {
        // Compares float literals exactly. A speed matching none of the five leaves the current
        // icon in place.
        if (speed == 1.0f) {
            speedView.setImageResource(R.drawable.moment_floating_audio_speed_10);
        } else if (speed == 1.2f) {
            speedView.setImageResource(R.drawable.moment_floating_audio_speed_12);
        } else if (speed == 1.5f) {
            speedView.setImageResource(R.drawable.moment_floating_audio_speed_15);
        } else if (speed == 1.8f) {
            speedView.setImageResource(R.drawable.moment_floating_audio_speed_18);
        } else if (speed == 2.0f) {
            speedView.setImageResource(R.drawable.moment_floating_audio_speed_20);
        }
    }

    /**
     * Rescales to a bar of 0–100. Example: 45000 of 180000 ms gives 25. With max 0 the bar resets,
     * but the time text still shows the raw position.
     */
    public void setProgress(int progress, int max) {
        if (max > 0) {
            int p = (int) (progress * 100f / max);
            progressView.setMax(100);
            progressView.setProgress(p);
        } else {
            progressView.setProgress(0);
        }
        setProgressTimeTxt(progress);
    }

    public void updateAudio(Audio audioPlay) {
        setTitle(audioPlay);
        setProgress(AudioPlaybackManager.getInstance().getCurrentPosition(), audioPlay.getDuration());
        // Example: 185000 ms → 185000 / 60 / 1000 = 3 minutes and 185000 % 60000 / 1000 = 5
        // seconds, shown as "3:05".
        duration.setText(String.format(Locale.CHINESE, "%d:%02d",
                audioPlay.getDuration() / 60 / 1000, audioPlay.getDuration() % (60 * 1000) / 1000));
    }

    private void setProgressTimeTxt(int position) {
        curPlayTime.setText(String.format(Locale.CHINESE, "%d:%02d",
                position / 60 / 1000, position % (60 * 1000) / 1000));
    }

    public interface PlayerListener {
        void onTitleClick();

        void onCloseClick();

        void onPlayClick();

        void onPlayListClick();

        void onNextClick();

        void onPrevClick();

        void onTimerCloseClick();

        void onSpeedClick();
    }

    public void setCloseLeftTime(int timerMode, int leftTime) {
        // Shows the countdown only when a timer mode is set and time remains; leftTime 1800000
        // shows "30:00". Otherwise it falls back to the static label.
        if (timerMode != 0 && leftTime > 0) {
            timerCloseTxt.setText(String.format(Locale.CHINESE, "%d:%02d",
                    leftTime / 60 / 1000, leftTime % (60 * 1000) / 1000));
        } else {
            timerCloseTxt.setText(R.string.moment_timer_close);
        }
    }
}
