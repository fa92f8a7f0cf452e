package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Shows and hides a player's control bars: a tap toggles them, and shown bars hide by themselves
 * after a while unless the user is dragging the progress bar.
 */
public class ClickHelper {

    public static final long HIDE_DELAY_MS = 3000L;

    public interface Callback {
        void showControls();

        void hideControls();

        boolean isControlsVisible();
    }

    public final Callback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideTask;
    public boolean seeking;

    public ClickHelper(Callback callback) {
        this.callback = callback;
        this.hideTask = callback::hideControls;
    }

    public void toggle() {
        if (callback.isControlsVisible()) {
            handler.removeCallbacks(hideTask);
            callback.hideControls();
        } else {
            callback.showControls();
            scheduleHide();
        }
    }

    public void onSeekStart() {
        seeking = true;
        handler.removeCallbacks(hideTask);
    }

    public void onSeekStop() {
        seeking = false;
        scheduleHide();
    }

    public final void scheduleHide() {
        handler.removeCallbacks(hideTask);
        if (!seeking) {
            handler.postDelayed(hideTask, HIDE_DELAY_MS);
        }
    }
}
