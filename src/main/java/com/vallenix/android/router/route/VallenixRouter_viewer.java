/*
 * Supplies a single route that maps the literal path /pdf/view to PdfViewActivity with type
 * ACTIVITY and priority Integer.MAX_VALUE, in a new list built on each routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.pdf.viewer.PdfViewActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_viewer implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routes = new ArrayList<>();

        int priority = Integer.MAX_VALUE;
        routes.add(new RouteMeta("/pdf/view", priority, 
                PdfViewActivity.class,
                RouteMeta.Type.ACTIVITY));
        return routes;
    }
}
