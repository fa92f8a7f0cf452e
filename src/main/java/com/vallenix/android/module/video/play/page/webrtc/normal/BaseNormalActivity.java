/*
 * Base for the normal WebRTC player screen, with the same orientation flow as the green screen.
 * The stored orientation is applied to the layout and then passed to each OrientationAware; system
 * rotation is used outside multi-window, and inside it the stored value is set directly. The
 * gesture presenters cover the content container rather than the whole root. Layout work goes to
 * LayoutHelper, which also receives the right and bottom areas, the window manager and a 4:3
 * ratio.
 */
package com.vallenix.android.module.video.play.page.webrtc.normal;

import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.databinding.VideoNormalActivityBinding;
import com.vallenix.android.module.video.play.page.common.gesture.brightness.BrightnessPresenter;
import com.vallenix.android.module.video.play.page.common.gesture.volume.VolumePresenter;
import com.vallenix.android.module.video.play.page.webrtc.BaseWebRTCActivity;
import com.vallenix.android.truman.common.data.Ticket;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BrightnessGestureHelper;
import unnamed.LayoutHelper;
import unnamed.OrientationAware;
import unnamed.PlayerControls;
import unnamed.ViewUtils;
import unnamed.VolumeGestureHelper;

public abstract class BaseNormalActivity extends BaseWebRTCActivity implements PlayerControls {
    @ViewBinding
    public VideoNormalActivityBinding binding;

    public List<OrientationAware> listeners = new ArrayList<>();
    public int orientation = Configuration.ORIENTATION_LANDSCAPE;

    public Ticket ticket;
    public BrightnessPresenter brightnessPresenter;
    public View overlayView;
    public BrightnessGestureHelper brightnessView;
    public VolumePresenter volumePresenter;
    public VolumeGestureHelper volumeView;
    /**
     * Passed inverted to LayoutHelper on every layout pass, so a change takes effect at the next
     * apply.
     */
    public boolean landscapeLocked;

    public void initPresenters() {
        // Gestures are tracked on the content container; each helper and its presenter are linked
        // both ways.
        brightnessView = new BrightnessGestureHelper(binding.contentContainer);
        brightnessPresenter = new BrightnessPresenter(this, brightnessView);
        brightnessView.setPresenter(brightnessPresenter);

        volumeView = new VolumeGestureHelper(binding.contentContainer);
        volumePresenter = new VolumePresenter(this, volumeView);
        volumeView.setPresenter(volumePresenter);

        // Toggles the landscape center bar: anything but VISIBLE becomes VISIBLE, and VISIBLE
        // becomes GONE.
        binding.lockScreenCover.setOnClickListener(v -> {
            if (binding.landCenterBarContainer.getVisibility() != View.VISIBLE) {
                binding.landCenterBarContainer.setVisibility(View.VISIBLE);
            } else {
                binding.landCenterBarContainer.setVisibility(View.GONE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    public void updateLayoutParams(int newOrientation) {
        // Reads the orientation and landscapeLocked as they are at the time of each apply.
        LayoutHelper.applyLayout(binding.videoArea, binding.landRightArea, binding.portBottomArea,
            getWindowManager(), newOrientation, !landscapeLocked, "4:3");
    }

    public void applyOrientation(int newOrientation) {
        // Layout first, then listeners, so listeners run against the new arrangement.
        updateLayoutParams(newOrientation);
        for (OrientationAware listener : listeners) {
            listener.onOrientationChanged(newOrientation);
        }
    }

    @Override
    public void onRotateClick() {
        // Without multi-window, the system rotates the screen and onConfigurationChanged applies
        // the layout. In multi-window the stored value is set to portrait and applied directly.
        if (!isInMultiWindowMode()) {
            ViewUtils.setPortrait(this);
        } else {
            orientation = Configuration.ORIENTATION_PORTRAIT;
            applyOrientation(orientation);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Outside multi-window the new configuration decides; inside it, the stored value from the
        // rotate or landscape request is kept and reapplied. Unlike the green screen, no status
        // bar change happens here.
        if (!isInMultiWindowMode()) {
            orientation = newConfig.orientation;
        }
        applyOrientation(orientation);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Null before initPresenters; the focus flag is passed straight to setAutoBrightness.
        if (brightnessPresenter != null) {
            brightnessPresenter.setAutoBrightness(hasFocus);
        }
    }

    @Override
    public void onLandscapeRequested() {
        if (!isInMultiWindowMode()) {
            ViewUtils.setLandscape(this);
        } else {
            // In multi-window this stores landscape, the reverse of onRotateClick's value.
            orientation = Configuration.ORIENTATION_LANDSCAPE;
            applyOrientation(orientation);
        }
    }
}
