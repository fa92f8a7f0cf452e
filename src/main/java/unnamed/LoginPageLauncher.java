package unnamed;

import android.app.Activity;

/**
 * Opens the regular login pages when the one-tap page is not used.
 */
public class LoginPageLauncher {

    /** The code login page, which also links to password login. */
    public static void launch(Activity activity, boolean quickPageNotShown, OneKeyLoginListener listener) {
        boolean opened = Router.getInstance().open(activity, "/login/verification?quickPageNotShown=" + quickPageNotShown);
        listener.onLoginPageOpened(opened);
    }

    /** The account and password page, for accounts that the one-tap page can't serve (email). */
    public static void launchDefault(Activity activity) {
        Router.getInstance().open(activity, "/login/password");
    }
}
