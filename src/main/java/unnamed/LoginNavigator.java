package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Where the login screens go next: home after a login, the other login screens, and the login
 * events that other screens wait for.
 */
public class LoginNavigator {
    private static LoginNavigator instance;

    public static synchronized LoginNavigator getInstance() {
        if (instance == null) {
            instance = new LoginNavigator();
        }
        return instance;
    }

    /** Opens home in a fresh task, so that back from home does not return to a login screen. */
    public void openHome(FbActivity activity) {
        Router.getInstance().openWithFlags(activity, "/home", 0,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.getDialogManager().dismissProgress();
    }

    /** Sends the login event as a local broadcast, e.g. "login.page.started" that the welcome page waits for. */
    public void trackEvent(String event) {
        EventTracker.getInstance().trackEvent(event);
        LocalBroadcastHelper.getInstance(AppContext.getApp()).sendBroadcast(new Intent(event));
    }

    /** The account and password page, where a new phone number also registers. */
    public static void startRegister(Context context, String source) {
        Router.getInstance().open(context, "/login/password?com.vallenix.android.log.event.prev_page=" + source);
    }

    public static void startVerifyLogin(Context context) {
        Router.getInstance().open(context, "/login/verification");
    }

    /** The account check that the server asks for on a risky login. */
    public static void startVerifyRisk(Context context, boolean fromLogin) {
        Router.getInstance().open(context, "/account/user/verify_account?fromLogin=" + fromLogin);
    }

    /** Leaves the login screens for home, e.g. on back when a login screen is the task's root. */
    public static void exitToHome(Activity activity) {
        Router.getInstance().openWithFlags(activity, "/home", 0,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
