package unnamed;

import android.app.Activity;

/** The menu button of a player's center bar: opens the screen's options menu. */
public final class MenuLauncher {

    private MenuLauncher() {
    }

    public static void launch(Activity activity) {
        activity.openOptionsMenu();
    }
}
