/*
 * Completes a seek. On success it shows the target position, in seconds, against the track length
 * from the position reply.
 */
package com.vallenix.android.module.video.dlna;

import androidx.annotation.Nullable;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.PositionInfo;

import unnamed.ControlCallback;

public class SeekDoneCallback
        implements ControlCallback {

    public final SeekCallback callback;
    public final long position;
    public final PositionInfo info;

    public SeekDoneCallback(SeekCallback callback, long position, PositionInfo info) {
        this.callback = callback;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onSuccess(@Nullable ActionInvocation invocation) {
        // Only a successful seek refreshes the readout, so the text keeps the last preview
        // otherwise.
        DLNAControlActivity.refreshProgress(callback.listener.activity, position, info.getTrackDurationSeconds());
    }
}
