package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Login state that the login screens ask about. A tourist has a local account (a token the server
 * gave without sign-up), which a later login binds to the real account.
 */
public class LoginHelper {
    private static final LoginHelper instance = new LoginHelper();

    public static LoginHelper getInstance() {
        return instance;
    }

    public boolean isTourist() {
        return AccountManager.getInstance().isTourist();
    }

    public boolean isTouristMode() {
        return isTourist();
    }

    /** A tourist account exists, to go back to or to bind at login. */
    public boolean isLocalAccountEnabled() {
        return isTourist();
    }

    /**
     * Whether the login page may be left: only when a tourist account is there to go back to, as
     * on the first launch from it.
     */
    public boolean isFirstLaunch() {
        return isLocalAccountEnabled();
    }

    public String getTouristToken() {
        return AccountManager.getInstance().getTouristToken();
    }

    public void setTouristToken(String token) {
        AccountManager.getInstance().saveTouristToken(AccountManager.getInstance().getUserId(), token);
    }

    public String getLocalToken() {
        return getTouristToken();
    }

    public String getToken() {
        return getTouristToken();
    }

    /** The phone number last used to sign in, used to prefill the login form. */
    public String getSavedPhone() {
        return AccountManager.getInstance().getLastPhone();
    }

    /** The current account: a guest is on a tourist account, not signed in. */
    public static LoginHelper getAccount() {
        return getInstance();
    }

    public boolean isGuest() {
        return isTourist();
    }

    public boolean needLogin() {
        return AccountManager.getInstance().needLogin();
    }

    /** Opens the login route. The flag (true only from the pay page) does not change how login opens. */
    public static void toLogin(Activity activity, boolean fromPay) {
        Router.getInstance().open(activity, "/login/router");
    }

    /** Opens the login route, as from any page other than pay. */
    public static void toLogin(Activity activity) {
        toLogin(activity, false);
    }

    /** A guest is sent to login first: opens the login route and returns true; a signed-in user gets false. */
    public static boolean promptLoginIfNeeded(Context context) {
        if (!getInstance().isGuest()) {
            return false;
        }
        Router.getInstance().open(context, "/login/router");
        return true;
    }
}
