package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Page bookkeeping around restarts.
 */
public class ActivityHelper {

    /** Forgets the resumed page, so nothing is routed to the pages that a restart closes. */
    public static void reset() {
        ActivityManager2.getInstance().resumedActivity = null;
    }

    /** Opens this app's page in the app market; without a market app, nothing opens. */
    public static void openAppMarket(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
