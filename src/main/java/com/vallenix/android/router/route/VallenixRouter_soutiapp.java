/*
 * Supplies a one-entry route table that maps the literal path /browser to WebBrowseActivity as an
 * ACTIVITY route with priority Integer.MAX_VALUE, in a list built fresh on every routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.activity.WebBrowseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_soutiapp implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routes = new ArrayList<>();

        int priority = Integer.MAX_VALUE;
        routes.add(new RouteMeta("/browser", priority, 
                WebBrowseActivity.class,
                RouteMeta.Type.ACTIVITY));
        return routes;
    }
}
