package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.vallenix.android.router.IRouting;

/**
 * Request handler. Handlers implement one of the forms below; the router calls onRoute, which
 * tries the current forms, then the legacy ones.
 */
public interface CashierRequestHandler extends IRouting {

    default boolean handle(Context context, RequestContext requestContext, RouteRequest request, Bundle bundle, RequestCallback callback) {
        return false;
    }

    default boolean handleRoute(Context context, RequestContext requestContext, RouteRequest request, Bundle bundle, RequestCallback callback) {
        return false;
    }

    @Deprecated
    default boolean handleLegacy(Context context, RouteRequest request, RequestCallback callback) {
        return false;
    }

    @Deprecated
    default boolean handleRouteLegacy(Context context, RouteRequest request, RequestCallback callback) {
        return false;
    }

    /**
     * The legacy form, under whichever name the handler gives it.
     */
    default boolean handleRequest(Context context, RouteRequest request, RequestCallback callback) {
        return handleRouteLegacy(context, request, callback) || handleLegacy(context, request, callback);
    }

    @Override
    default boolean onRoute(Context context, RouteRequest request, Bundle params, Router.Starter starter) {
        return handle(context, starter, request, params, null)
                || handleRoute(context, starter, request, params, null)
                || handleRequest(context, request, null);
    }
}
