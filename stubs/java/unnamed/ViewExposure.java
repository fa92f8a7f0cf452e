package unnamed;

import android.view.View;

/**
 * Stand-in for the analytics SDK's view exposure tracking: a tracked view records nothing.
 */
public class ViewExposure {

    private static final ViewExposure INSTANCE = new ViewExposure();

    public static ViewExposure getInstance() {
        return INSTANCE;
    }

    public void track(View view) {
    }
}
