/*
 * Base for the green WebRTC player screen: it keeps the current orientation, lays out the video
 * area for it and then notifies each registered OrientationAware. Outside multi-window, rotation
 * requests go to the system and reach the layout through onConfigurationChanged. In multi-window
 * they set the stored value and apply it directly. initPresenters wires brightness and volume
 * gestures over the root view, and onWindowFocusChanged checks for a null presenter in case that
 * has not happened yet.
 */
package com.vallenix.android.module.video.play.page.webrtc.green;

import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.databinding.VideoGreenActivityBinding;
import com.vallenix.android.module.video.play.page.common.gesture.brightness.BrightnessPresenter;
import com.vallenix.android.module.video.play.page.common.gesture.volume.VolumePresenter;
import com.vallenix.android.module.video.play.page.webrtc.BaseWebRTCActivity;
import com.vallenix.android.truman.common.data.Ticket;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BrightnessGestureHelper;
import unnamed.OrientationAware;
import unnamed.PlayerControls;
import unnamed.StatusBarUtils;
import unnamed.VolumeGestureHelper;
import unnamed.ViewUtils;

public abstract class BaseGreenActivity extends BaseWebRTCActivity implements PlayerControls {
    @ViewBinding
    public VideoGreenActivityBinding binding;

    /**
     * Receivers of every orientation change, called in list order after the video area is laid out
     * again.
     */
    public List<OrientationAware> listeners = new ArrayList<>();
    /**
     * Starts as landscape; getOrientation reports this value, which in multi-window changes only
     * through onRotateClick and onLandscapeRequested.
     */
    public int orientation = Configuration.ORIENTATION_LANDSCAPE;

    public Episode episode;
    public Ticket ticket;
    public BrightnessPresenter brightnessPresenter;
    public BrightnessGestureHelper brightnessView;
    public VolumePresenter volumePresenter;
    public VolumeGestureHelper volumeView;

    public void initPresenters() {
        // Each gesture helper and its presenter refer to each other, so the helper is built first,
        // given to the presenter, and then handed the presenter back.
        brightnessView = new BrightnessGestureHelper(binding.root);
        brightnessPresenter = new BrightnessPresenter(this, brightnessView);
        brightnessView.setPresenter(brightnessPresenter);

        volumeView = new VolumeGestureHelper(binding.root);
        volumePresenter = new VolumePresenter(this, volumeView);
        volumeView.setPresenter(volumePresenter);

        // Tapping the cover toggles the center bar: any state other than VISIBLE, including
        // INVISIBLE, becomes VISIBLE, and VISIBLE becomes GONE.
        binding.lockScreenCover.setOnClickListener(v -> {
            if (binding.videoLandCenterBarContainer.getVisibility() != View.VISIBLE) {
                binding.videoLandCenterBarContainer.setVisibility(View.VISIBLE);
            } else {
                binding.videoLandCenterBarContainer.setVisibility(View.GONE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    public void updateLayoutParams(int newOrientation) {
        ConstraintLayout.LayoutParams videoAreaLp =
            (ConstraintLayout.LayoutParams) binding.videoArea.getLayoutParams();
        // -1 is match-parent width. In portrait the height is 0, which ConstraintLayout sizes from
        // the 4:3 ratio, so a 1080px-wide area gets 810px, and the bottom constraint is unset
        // (-1). In landscape the height fills the parent and the bottom is tied to the parent (0).
        videoAreaLp.width = -1;
        if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
            videoAreaLp.height = 0;
            videoAreaLp.dimensionRatio = "4:3";
            videoAreaLp.bottomToBottom = -1;
        } else {
            videoAreaLp.height = -1;
            videoAreaLp.bottomToBottom = 0;
        }
        // Setting the params back makes the view request a new layout with the changed values.
        binding.videoArea.setLayoutParams(videoAreaLp);
    }

    public void applyOrientation(int newOrientation) {
        // The layout is changed before listeners run, so they see the new video area.
        updateLayoutParams(newOrientation);
        for (OrientationAware listener : listeners) {
            listener.onOrientationChanged(newOrientation);
        }
    }

    @Override
    public void onRotateClick() {
        // With a full window, the system is asked for portrait and the layout is updated later in
        // onConfigurationChanged. In multi-window the device cannot rotate, so the stored value is
        // set to portrait directly.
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
        // Passes true to setLightStatusBar only when the new configuration is not landscape.
        StatusBarUtils.setLightStatusBar(getSelf(),
            !ViewUtils.isLandscapeOrientation(newConfig.orientation));
        // In multi-window the configuration's orientation is ignored, and the stored value set by
        // the rotate and landscape requests is reapplied.
        if (!isInMultiWindowMode()) {
            orientation = newConfig.orientation;
        }
        applyOrientation(orientation);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Null until initPresenters has run; the focus flag is passed straight to
        // setAutoBrightness.
        if (brightnessPresenter != null) {
            brightnessPresenter.setAutoBrightness(hasFocus);
        }
        StatusBarUtils.setLightStatusBar(getSelf(),
            !ViewUtils.isLandscape(getResources()));
    }

    @Override
    public void onLandscapeRequested() {
        if (!isInMultiWindowMode()) {
            ViewUtils.setLandscape(this);
        } else {
            // In multi-window this sets landscape, the reverse of the portrait set in
            // onRotateClick.
            orientation = Configuration.ORIENTATION_LANDSCAPE;
            applyOrientation(orientation);
        }
    }
}
