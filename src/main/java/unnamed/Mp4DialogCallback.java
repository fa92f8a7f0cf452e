/*
 * Handles a confirm dialog on the MP4 player screen. Declining finishes the activity, confirming
 * asks it to request permissions, and dismissal keeps the interface default.
 */
package unnamed;

import com.vallenix.android.module.video.play.page.mp4.Mp4Activity;

public class Mp4DialogCallback implements ConfirmDialog.Listener {

    public final Mp4Activity activity;

    public Mp4DialogCallback(Mp4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClick() {
        activity.finish();
    }

    @Override
    public void onConfirm() {
        activity.requestPermissions();
    }

    @Override
    public void onDismiss() {
        ConfirmDialog.Listener.super.onDismiss();
    }
}
