/*
 * An ActivityCallback that ignores every activity passed to it.
 */
package unnamed;

import android.app.Activity;

public final class NoOpActivityCallback implements ActivityCallback {

    @Override
    public void onActivity(Activity activity) {
    }

}
