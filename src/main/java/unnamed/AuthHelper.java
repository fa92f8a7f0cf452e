package unnamed;

import android.app.Activity;

import com.vallenix.android.business.moment.bean.UserInfo;

/**
 * A community user's authentication: whether a user holds one, and the page where one applies.
 */
public class AuthHelper {

    public static boolean hasAuth(UserInfo userInfo) {
        return userInfo != null && userInfo.isAuthUser();
    }

    /** Opens the authentication page in the app's browser. */
    public static void openAuth(Activity activity) {
        Router.getInstance().open(activity, new RouteRequest.RouteBuilder()
                .path("/browser")
                .param("url", MomentApi.url("/auth"))
                .build());
    }
}
