/*
 * Opens account screens through the router. Avatar clipping carries a request code for the result,
 * and the login route goes through LoginHelper.start with the original button recorded as an
 * extra.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;

public class LoginRouter2 {

    public static void openAvatarClip(Context context, String imageUri, int reqCode) {
        RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
        routeBuilder.setPath("/account/avatar/clip");
        routeBuilder.putExtra("imageUri", imageUri);
        routeBuilder.setRequestCode(reqCode);

        Router.getInstance().open(context, routeBuilder.build());
    }

    public static void openLogin(FbActivity activity, String original) {
        RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
        routeBuilder.setPath("/login/router");
        // An empty original adds no extra, so the login page receives no source button.
        if (!original.isEmpty()) {
            routeBuilder.putExtra("com.vallenix.android.log.event.original_button", original);
        }
        LoginHelper.start(activity, false, routeBuilder);
    }

    /**
     * Delegates to openLogin with the fragment's hosting activity.
     */
    public static void openLoginFromFragment(FbFragment activity, String original) {
        openLogin(activity.getFbActivity(), original);
    }
}
