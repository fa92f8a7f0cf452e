package unnamed;

/**
 * Page bookkeeping around restarts.
 */
public class ActivityHelper {

    /** Forgets the resumed page, so nothing is routed to the pages that a restart closes. */
    public static void reset() {
        ActivityManager2.getInstance().resumedActivity = null;
    }
}
