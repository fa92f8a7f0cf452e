/*
 * Overlay settings panel that forwards user changes to a SettingsListener; it holds volume and
 * brightness seek bars, a scroll-message switch and a complain row. The volume bar works at 20
 * steps per level: setRangeProgress multiplies levels by 20, and the handlers divide progress by
 * 20. Brightness passes raw progress through. The switch state lives in the "video" boolean store
 * under a key taken from the listener. Tapping outside the panel hides the view.
 */
package com.vallenix.android.module.video.play.page.common.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.MoreSettingsViewBinding;

import unnamed.BooleanPreferenceStore;

public class MoreSettingsView extends FbLinearLayout {

    public MoreSettingsViewBinding binding;

    public SettingsListener listener;

    public MoreSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context ctx, LayoutInflater inflater, AttributeSet attributeSet) {
        super.init(ctx, inflater, attributeSet);
        binding = MoreSettingsViewBinding.inflate(inflater, this, true);
        binding.rootLayout.setOnClickListener(v -> {
            setVisibility(View.GONE);
        });
        // This empty listener swallows taps on the panel, so they do not reach the root and hide
        // it.
        binding.backgroundContainer.setOnClickListener(v -> {
        });
        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 57 becomes level 2. Only user drags are reported, not
                // setProgress calls made from code.
                progress = progress / 20;
                if (fromUser && listener != null) {
                    listener.onVolumeChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, the final level is sent again.
                int progress = seekBar.getProgress() / 20;
                if (listener != null) {
                    listener.onVolumeChanged(progress);
                }
            }
        });
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.onBrightnessChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, the final brightness is sent again without scaling.
                if (listener != null) {
                    listener.onBrightnessChanged(seekBar.getProgress());
                }
            }
        });
        // The complain row reports onClose to the listener.
        binding.complainContainer.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
    }

    public void setProgressAndMax(int progress, int max) {
        // The max is set before the progress, so the new progress is not clipped to an older,
        // smaller max.
        binding.brightnessSeekBar.setMax(max);
        binding.brightnessSeekBar.setProgress(progress);
    }

    public void setScrollMessageVisible(boolean visible) {
        if (!visible) {
            binding.scrollMessageSwitchContainer.setVisibility(View.GONE);
            return;
        }
        binding.scrollMessageSwitchContainer.setVisibility(View.VISIBLE);
        String key = "";
        if (listener != null) {
            key = listener.getSwitchKey();
        }
        // Assign to a final local variable to let compiler happy.
        String switchKey = key;
        // A missing preference reads as true, so the switch starts in the on state.
        boolean switchState = BooleanPreferenceStore.getBoolean("video", key, true);
        binding.scrollMessageSwitch.setBackgroundResource(switchState ? R.drawable.video_scroll_message_switch_on
                : R.drawable.video_scroll_message_switch_off);
        binding.scrollMessageSwitch.setOnClickListener(v -> {
            // Each tap re-reads the stored value rather than a captured one, so repeated taps
            // alternate. The tap writes the inverse, updates the background and then notifies the
            // listener.
            boolean switchState1 = BooleanPreferenceStore.getBoolean("video", switchKey, true);
            BooleanPreferenceStore.put("video", switchKey, !switchState1);
            binding.scrollMessageSwitch.setBackgroundResource(!switchState1 ? R.drawable.video_scroll_message_switch_on
                    : R.drawable.video_scroll_message_switch_off);
            if (listener != null) {
                listener.onSwitchChanged(switchKey, !switchState1);
            }
        });
    }

    public void setRangeProgress(int min, int max, int cur) {
        // setMin exists only from API 26; on older versions the minimum stays 0. For example, min
        // 0, max 15, cur 7 gives max 300 and progress 140.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.volumeSeekBar.setMin(min * 20);
        }
        binding.volumeSeekBar.setMax(max * 20);
        binding.volumeSeekBar.setProgress(cur * 20);
    }

    public void setListener(SettingsListener listener) {
        this.listener = listener;
    }

    public MoreSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreSettingsView(Context context) {
        super(context);
    }

    public interface SettingsListener {

        void onVolumeChanged(int level);

        void onBrightnessChanged(int level);

        void onClose();

        /** Only read while the scroll-message switch shows (the mp4 screen hides it). */
        default String getSwitchKey() {
            return "";
        }

        /**
         * No-op by default, for listeners that have no switch.
         */
        default void onSwitchChanged(String key, boolean onOff) {
        }
    }
}
