package unnamed;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.os.Build;
import android.util.Rational;

/**
 * Android's picture-in-picture (API 26 and later) for the room screens: a screen goes into it
 * showing its video at 16:9, and leaves it when asked to by bringing its own task back to the
 * front (Android has no call that leaves it directly). A small window has no progress bar, so
 * progress reported while in it is not shown.
 */
public final class PipHelper {

    public static boolean isPipMode(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode();
    }

    public static void setPipMode(Activity activity, boolean pipMode) {
        if (!pipMode) {
            exitPip(activity);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isPipMode(activity)) {
            activity.enterPictureInPictureMode(new PictureInPictureParams.Builder()
                    .setAspectRatio(new Rational(16, 9))
                    .build());
        }
    }

    public static void updateProgress(Activity activity, long position, long duration, boolean hasStarted) {
        // the small window shows the video only
    }

    public static void exitPip(Activity activity) {
        if (isPipMode(activity)) {
            activity.startActivity(activity.getIntent().addFlags(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        }
    }
}
