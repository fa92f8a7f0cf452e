/*
 * Applies brightness gestures to the activity window and mirrors the level in a view on a 0–255
 * scale. currentBrightness tracks the level last applied, savedBrightness the level kept when a
 * gesture ends, and autoBrightness whether system auto brightness was on at the last check. The
 * starting level is read in the constructor and again on each ON_RESUME.
 */
package com.vallenix.android.module.video.play.page.common.gesture.brightness;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.BrightnessUtils;
import com.vallenix.android.common.activity.FbActivity;

import unnamed.BrightnessGestureListener;
import unnamed.OnSizeChangedListener;

public class BrightnessPresenter implements BrightnessGestureListener, LifecycleObserver {

    public final FbActivity activity;
    public OnSizeChangedListener brightnessView;

    public boolean autoBrightness = false;
    /**
     * -1 means no level has been saved.
     */
    public int savedBrightness = -1;
    public int currentBrightness = -1;

    public BrightnessPresenter(FbActivity activity, OnSizeChangedListener brightnessView) {
        this.activity = activity;
        this.brightnessView = brightnessView;

        activity.getLifecycle().addObserver(this);

        applyInitialBrightness();
    }

    @Override
    public void onBrightnessChanged(int percent, boolean dismiss, boolean isForce) {
        // Small moves are ignored unless forced: from 100, a gesture reading of 110 changes
        // nothing, while 120 is applied.
        if (Math.abs(percent - currentBrightness) > 15 || isForce) {
            BrightnessUtils.setWindowBrightness(activity.getWindow(), percent);
            if (percent < 0) {
                // A negative value returns the window to the system setting, and the level is
                // recorded as 127, the middle of the 0–255 range.
                currentBrightness = 127;
            } else {
                currentBrightness = percent;
            }
            if (dismiss) {
                savedBrightness = currentBrightness;
            }
        }
        // The view follows every gesture step that is not final, including steps under the
        // threshold, so it can differ from the window.
        if (!dismiss) {
            brightnessView.onSizeChanged(percent, 255);
        }
    }

    @Override
    public OnSizeChangedListener getBrightnessView() {
        return brightnessView;
    }

    @Override
    public void setBrightnessView(OnSizeChangedListener brightnessView) {
        this.brightnessView = brightnessView;
        brightnessView.onSizeChanged(currentBrightness, 255);
    }

    public int getCurrentBrightness() {
        return currentBrightness;
    }

    /**
     * false resets the window to the system level. true reapplies the saved level only if auto
     * brightness was on before and still is; otherwise it clears the saved level and resets to the
     * system level.
     */
    public void setAutoBrightness(boolean hasResumed) {
        if (!hasResumed) {
            BrightnessUtils.setWindowBrightness(activity.getWindow(), -1);
        } else {
            if (autoBrightness && BrightnessUtils.isAutoBrightnessEnabled()
                    && savedBrightness >= 0) {
                onBrightnessChanged(savedBrightness, false, true);
            } else {
                savedBrightness = -1;
                onBrightnessChanged(-1, false, true);
            }
            autoBrightness = BrightnessUtils.isAutoBrightnessEnabled();
        }
    }

    public final void applyInitialBrightness() {
        autoBrightness = BrightnessUtils.isAutoBrightnessEnabled();
        if (autoBrightness) {
            // Under auto brightness the real level is not read, and the midpoint 127 is shown
            // instead.
            currentBrightness = 127;
        } else {
            currentBrightness = BrightnessUtils.getWindowBrightness(activity.getWindow());
        }
        brightnessView.onSizeChanged(currentBrightness, 255);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        applyInitialBrightness();
    }

}
