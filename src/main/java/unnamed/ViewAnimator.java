package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

/**
 * Small view animations for the login forms.
 */
public class ViewAnimator {

    /** Shakes the view sideways, to point at a field that needs attention. */
    public static void shakeView(Context context, View view) {
        float d = DensityUtils2.dp2px(8f);
        ObjectAnimator.ofFloat(view, "translationX", 0, -d, d, -d, d, 0).setDuration(400).start();
    }
}
