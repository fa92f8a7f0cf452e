/*
 * Turns press-and-hold on a seek button into one relative seek. Pressing shows the readout and
 * starts the repeating preview. Releasing stops it, converts the accumulated count into seconds
 * and asks the device for its position before seeking.
 */
package com.vallenix.android.module.video.dlna;

import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import unnamed.ClickLogger;
import unnamed.DlnaController;

public class SeekTouchListener
        implements View.OnTouchListener {

    /**
     * Accumulated seconds of the pending seek, grown by direction on each preview tick and reset
     * on release.
     */
    public long pendingSeek;
    public final DLNAControlActivity activity;
    public final int direction;
    public final View view;
    public final DlnaController controller;
    public Runnable progressRunnable;

    public SeekTouchListener(DLNAControlActivity activity, int direction, View view, DlnaController controller) {
        this.activity = activity;
        this.direction = direction;
        this.view = view;
        this.controller = controller;
        this.progressRunnable = new ProgressUpdater(this);
    }

    public long addPendingSeek(long amount) {
        return pendingSeek += amount;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                this.view.removeCallbacks(progressRunnable);
                // At least 10 seconds are sent, with the button's sign: a quick tap with
                // pendingSeek 1 seeks +10, and a backward hold reaching -15 seeks -15.
                long seek = (long) (Math.max(Math.abs(pendingSeek), 10) * Math.signum(direction * 1.0f));
                // Reset before the asynchronous query so the next press starts from zero.
                pendingSeek = 0;
                controller.getPositionInfo(new SeekCallback(this, seek));

                // The readout hides two seconds after release unless another press cancels it
                // first.
                DLNAControlActivity.getBinding(activity).progressMessage.postDelayed(activity.hideProgressMessage, TimeUnit.SECONDS.toMillis(2));
                break;
            case MotionEvent.ACTION_DOWN:
                DLNAControlActivity.getBinding(activity).progressMessage.removeCallbacks(activity.hideProgressMessage);
                DLNAControlActivity.getBinding(activity).progressMessage.setVisibility(View.VISIBLE);
                this.view.post(progressRunnable);
                ClickLogger.logEvent(direction > 0 ? 10013269L : 10013270L);
                break;
        }
        // Every event is reported as consumed, and moves and other actions are ignored.
        return true;
    }

}
