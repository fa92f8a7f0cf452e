/*
 * Overlay menu shown over the video, with brightness and volume seek bars, an action button and a
 * scroll-message switch backed by a boolean preference. bind must supply the listener and both
 * presenters before show is called or any control is used, because the handlers call them
 * directly. show makes this view the presenters' brightness and volume view and saves the views
 * they had before. hide restores those views; it also runs on a tap outside the menu content and
 * when the device leaves landscape.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoTopBarExternalMenuViewBinding;
import com.vallenix.android.module.video.play.page.common.gesture.brightness.BrightnessPresenter;
import com.vallenix.android.module.video.play.page.common.gesture.volume.VolumePresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoTopBarMenu extends VolumeView implements Displayable, OnSizeChangedListener, ReplayBottomBarView, OrientationAware {

    public final ViewGroup parent;
    public final ViewGroup container;
    public VideoTopBarExternalMenuViewBinding binding;
    public BrightnessPresenter brightness;
    public VolumePresenter volume;

    public Action2 listener;

    public OnSizeChangedListener savedBrightness;
    public VolumeView savedVolume;

    public boolean brightnessShown = false;
    public boolean volumeShown = false;

    public VideoTopBarMenu(ViewGroup parent, final Callback2 callback) {
        super(parent);
        this.parent = parent;
        // The container is inflated without being attached, then added to parent at match-parent
        // size. It therefore covers the whole parent and receives taps that land outside the menu
        // content.
        container = (ViewGroup) ViewUtils.inflateInParent(
                parent, R.layout.video_top_bar_external_menu_view, false
        );
        binding = VideoTopBarExternalMenuViewBinding.bind(container);
        ViewUtils.addMatchParent(parent, container);

        container.setOnClickListener(view -> {
            this.hide();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Consumes clicks so that they do not reach the container, which hides the menu
        binding.menuContent.setOnClickListener(view -> SensorsDataAutoTrackHelper.trackViewOnClick(view));
        binding.actionButton.setOnClickListener(view -> {
            listener.invoke();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // During a user drag the third argument is false; on release,
                    // onStopTrackingTouch sends the final progress with true. Changes not made by
                    // the user, such as those from onSizeChanged, are ignored here.
                    brightness.onBrightnessChanged(progress, true, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                brightness.onBrightnessChanged(seekBar.getProgress(), true, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        // The volume bar uses 20 progress steps per volume level
        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 57 gives level 2, because integer division drops the
                // remainder.
                int actualProgress = progress / 20;
                if (fromUser) {
                    volume.setVolume(actualProgress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                progress = progress / 20;
                // Sends the final level on release, even if onProgressChanged has already sent the
                // same level.
                volume.setVolume(progress, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        // Without a callback the preference key is the empty string; a missing preference counts
        // as on.
        String prefKey = callback != null ? callback.getPrefKey() : "";
        boolean switchValue = BooleanPreferenceStore.get("video", prefKey, true);
        binding.scrollMessageSwitch.setBackgroundResource(
                switchValue ?
                        R.drawable.video_scroll_message_switch_on :
                        R.drawable.video_scroll_message_switch_off
        );
        final String finalPrefKey = prefKey;
        binding.scrollMessageSwitch.setOnClickListener(v -> {
            // Reads the stored value again instead of keeping a local copy, so each tap flips
            // whatever value is currently stored under the key.
            boolean newSwitchValue = !BooleanPreferenceStore.get("video", finalPrefKey, true);
            BooleanPreferenceStore.put("video", finalPrefKey, newSwitchValue);
            binding.scrollMessageSwitch.setBackgroundResource(
                    newSwitchValue ?
                            R.drawable.video_scroll_message_switch_on :
                            R.drawable.video_scroll_message_switch_off
            );
            if (callback != null) {
                callback.onSwitchChanged(finalPrefKey, newSwitchValue);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void show() {
        // The flags let hide restore the previous views only after show has replaced them, so a
        // hide before any show leaves the presenters unchanged.
        brightnessShown = true;
        // The current view must be saved before it is replaced; in the reverse order the saved
        // view would be this menu, and hide could not restore the original.
        savedBrightness = brightness.getBrightnessView();
        brightness.setBrightnessView(VideoTopBarMenu.this);

        volumeShown = true;
        savedVolume = volume.getVolumeView();
        volume.setVolumeView(VideoTopBarMenu.this);

        container.setVisibility(View.VISIBLE);
        parent.setVisibility(View.VISIBLE);
    }

    public void hide() {
        container.setVisibility(View.GONE);
        parent.setVisibility(View.GONE);

        if (brightnessShown) {
            brightness.setBrightnessView(savedBrightness);
            brightnessShown = false;
        }
        if (volumeShown) {
            volume.setVolumeView(savedVolume);
            volumeShown = false;
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // The brightness bar takes the height as its maximum and the width as its progress.
        binding.brightnessSeekBar.setMax(height);
        binding.brightnessSeekBar.setProgress(width);
    }

    @Override
    public void update(int minProgress, int maxProgress, int currentProgress) {
        // setMin exists only from API 26; on older versions the bar keeps its default minimum.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.volumeSeekBar.setMin(minProgress * 20);
        }

        // Levels are scaled by 20 to match the division in the listeners; a maximum level of 15
        // gives a bar maximum of 300.
        binding.volumeSeekBar.setMax(maxProgress * 20);
        binding.volumeSeekBar.setProgress(currentProgress * 20);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Leaving landscape closes the menu and restores the presenters' views.
        if (!ViewUtils.isLandscapeOrientation(orientation)) {
            this.hide();
        }
    }

    public void bind(Action2 listener, BrightnessPresenter brightness, VolumePresenter volume) {
        this.listener = listener;
        this.brightness = brightness;
        this.volume = volume;
    }

    public interface Callback2 {
        String getPrefKey();

        void onSwitchChanged(String prefKey, boolean enabled);
    }

}
