/*
 * Handles the device's position reply after a seek button is released. It turns the relative
 * offset into an absolute target inside the track and sends that seek.
 */
package com.vallenix.android.module.video.dlna;

import androidx.annotation.Nullable;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.PositionInfo;

import unnamed.ControlCallback;

public class SeekCallback
        implements ControlCallback {

    public final SeekTouchListener listener;
    public final long offset;

    public SeekCallback(SeekTouchListener listener, long offset) {
        this.listener = listener;
        this.offset = offset;
    }


    @Override
    public void onReceived(@Nullable ActionInvocation invocation, @Nullable Object result) {
        // A missing reply or an unknown track length drops the seek entirely.
        PositionInfo positionInfo = (PositionInfo) result;
        if ((positionInfo == null) || (positionInfo.getTrackDurationSeconds() <= 0)) { return; }
        // The target is clamped to 0..duration: elapsed 5 with offset -10 gives 0, and elapsed 95
        // with offset +10 in a 100 s track gives 100.
        long seek = Math.max(0, Math.min(positionInfo.getTrackElapsedSeconds() + offset, positionInfo.getTrackDurationSeconds()));

        // Refreshes the stored duration, in milliseconds, so later previews use the device's
        // length.
        DLNAControlActivity.getMediaInfo(listener.activity).setDuration(positionInfo.getTrackDurationSeconds() * 1000);
        listener.controller.seek(seek, new SeekDoneCallback(this, seek, positionInfo));
    }
}
