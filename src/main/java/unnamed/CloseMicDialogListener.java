/*
 * On confirm, asks the live engine to cancel the current speaker's mic by its mic id, then stops
 * the helper's countdown. If the room has no current speaker, only the countdown is stopped.
 */
package unnamed;

import com.vallenix.android.module.video.play.page.common.chat.mic.scramblemic.ScrambleMicHelper;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.engine.LiveEngine;

/**
 * The confirm of "leave speaking?": the current speaker (this user) gives up the mic.
 */
public class CloseMicDialogListener implements MessageDialog.Listener {
    public final ScrambleMicHelper micHelper;
    public final LiveEngine liveEngine;

    public CloseMicDialogListener(ScrambleMicHelper micHelper, LiveEngine liveEngine) {
        this.micHelper = micHelper;
        this.liveEngine = liveEngine;
    }

    @Override
    public void onConfirm() {
        Speaker speaker = liveEngine.getRoomInfo().getCurrSpeaker();
        if (speaker != null) {
            liveEngine.cancelMic(speaker.getMicId());
        }
        micHelper.stopCountdown();
    }
}
