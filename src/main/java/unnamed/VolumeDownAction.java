/*
 * Steps a DLNA device's volume down. onReceived takes the current volume read back from the
 * device, subtracts STEP, and asks the activity's controller to set the result.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.module.video.dlna.DLNAControlActivity;

import org.fourthline.cling.model.action.ActionInvocation;

/**
 * Answers the device's volume (0 to 100) by setting it 调低 by 10, kept within 0 to 100.
 */
public class VolumeDownAction implements ControlCallback {
    public static final int STEP = -10;
    public final DLNAControlActivity activity;

    public VolumeDownAction(DLNAControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceived(@Nullable ActionInvocation invocation, @Nullable Object result) {
        if (!(result instanceof Integer) || activity.controller == null) {
            return;
        }
        // For example, a reported 7 gives 7 - 10 = -3, which is clamped to 0, and 55 gives 45.
        int volume = Math.max(0, Math.min(100, (Integer) result + STEP));
        activity.controller.setVolume(volume, new ControlCallback() {
        });
    }
}
