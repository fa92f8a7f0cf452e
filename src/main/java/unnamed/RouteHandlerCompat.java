package unnamed;

import android.content.Context;

public final class RouteHandlerCompat {

    @Deprecated
    public static boolean legacyHandle(RouteHandler routeHandler, Context context, RouteRequest request, RouteCallback callback) {
        // As DialogRequestHelper.handleRequest: the legacy form leaves the request unhandled.
        return false;
    }
}
