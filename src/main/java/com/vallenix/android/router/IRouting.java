package com.vallenix.android.router;

import android.content.Context;
import android.os.Bundle;

import unnamed.RouteRequest;
import unnamed.Router;

/**
 * A route target that is no activity (RouteMeta.Type.ROUTING): the router creates it, injects the
 * route's path variables and parameters, then calls onRoute. Returns false when it declines.
 */
public interface IRouting {
    boolean onRoute(Context context, RouteRequest request, Bundle params, Router.Starter starter);
}
