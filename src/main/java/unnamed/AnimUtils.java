package unnamed;

import android.app.Activity;

import com.vallenix.android.common.R;

/**
 * Exit transitions of pages opened with a slide: right for left-right pages, down for up-down ones.
 */
public class AnimUtils {

    /** Entry of a left-right page: it comes in from the right over the page it leaves. */
    public static void applyLeftRightAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.core_slide_in_right, R.anim.core_slide_out_left);
    }

    public static void leftRightExit(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void upDownExit(Activity activity) {
        activity.overridePendingTransition(0, R.anim.core_slide_out_bottom);
    }

    /** Tourist pages come up from the bottom over the page below, and go back down. */
    public static void startTouristAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.core_slide_in_bottom, 0);
    }

    public static void finishTouristAnim(Activity activity) {
        activity.overridePendingTransition(0, R.anim.core_slide_out_bottom);
    }
}
