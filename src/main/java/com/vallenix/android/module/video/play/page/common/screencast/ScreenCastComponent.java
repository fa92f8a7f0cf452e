/*
 * Shows a screen-cast mask over a playback container and reacts to the cast screen's result. The
 * constructor inflates the mask layout into the container and registers this object with the
 * MarkRenderer's lifecycle so onResume refreshes the mask visibility through DLNAUtils. The host
 * activity must forward its onActivityResult calls here.
 */
package com.vallenix.android.module.video.play.page.common.screencast;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.dlna.DLNAUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.LifecycleObserver;
import unnamed.MarkRenderer;
import unnamed.OnLifecycleEvent;
import unnamed.ViewUtils;

public class ScreenCastComponent implements LifecycleObserver {

    public final Activity activity;
    public final ViewGroup container;
    public final Runnable callback;

    public ScreenCastComponent(final Activity activity,
                               MarkRenderer markRenderer,
                               final ViewGroup container,
                               final Runnable callback) {
        this.activity = activity;
        this.container = container;
        this.callback = callback;

        // Registering here makes onResume run on each ON_RESUME of the renderer's lifecycle
        // without the host calling it.
        markRenderer.getLifecycle().addObserver(this);
        ViewUtils.inflate(activity, R.layout.dlna_mask_view, container, true);
        // The mask consumes clicks so they do not reach the views below it
        container.findViewById(R.id.video_dlna_mask_container).setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
    }

    /**
     * Returns true only when it consumed the result, so the caller can stop dispatching it; the
     * callback runs before the window update and the exit-button binding.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0x144: screen cast request returned successfully
        if (requestCode == 0x144 && resultCode == Activity.RESULT_OK) {
            callback.run();
            ViewUtils.updateWindow(activity);
            DLNAUtils.bindExitDlnaButton(container, () -> {
            });
            return true;
        }
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        DLNAUtils.updateMaskVisibility(activity);
    }
}
