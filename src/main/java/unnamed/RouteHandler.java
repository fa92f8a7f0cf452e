package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.vallenix.android.router.IRouting;

/**
 * Route handler. Handlers implement one of the forms below; the router calls onRoute, which tries
 * each form with the same starter until one takes the route.
 */
public interface RouteHandler extends IRouting {

    default boolean handle(Context context, RouteNavigator navigator, RouteRequest request, Bundle bundle, RouteCallback callback) {
        return false;
    }

    default boolean handle(Context context, RouteChain chain, RouteRequest request, Bundle bundle, RouteCallback callback) {
        return false;
    }

    default boolean route(Context context, RouteNavigator navigator, RouteRequest request, Bundle bundle, RouteCallback callback) {
        return false;
    }

    default boolean route(Context context, Navigator navigator, RouteRequest request, Bundle bundle, RouteChain chain) {
        return false;
    }

    @Deprecated
    default boolean legacyHandle(Context context, RouteRequest request, RouteCallback callback) {
        return false;
    }

    /**
     * Handles a path given by an action (a dialog's button); false lets the caller open it.
     */
    default boolean handle(String path) {
        return false;
    }

    @Override
    default boolean onRoute(Context context, RouteRequest request, Bundle params, Router.Starter starter) {
        return handle(context, (RouteNavigator) starter, request, params, null)
                || handle(context, (RouteChain) starter, request, params, null)
                || route(context, (RouteNavigator) starter, request, params, null)
                || route(context, (Navigator) starter, request, params, starter);
    }
}
