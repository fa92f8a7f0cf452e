package com.vallenix.android.module.video.dlna;

/**
 * Repeating task posted while a seek button is held, 66 ms apart.
 */
public class ProgressUpdater
        implements Runnable {

    public final SeekTouchListener listener;

    public ProgressUpdater(SeekTouchListener listener) {
        this.listener = listener;
    }

    // Grows the pending seek while the button is held and previews the target position.
    @Override
    public void run() {
        // Each tick adds one second in the button's direction, so holding for one second grows the
        // seek by about 15 seconds.
        listener.addPendingSeek(listener.direction);
        listener.view.postDelayed(this, 66);

        // Previews the target as the estimated position plus the pending seek; nothing is sent to
        // the device until release.
        DLNAControlActivity.refreshProgress(listener.activity, (System.currentTimeMillis() - listener.controller.getStartTime() + listener.pendingSeek * 1000) / 1000, DLNAControlActivity.getMediaInfo(listener.activity).getDuration() / 1000);

    }
}
