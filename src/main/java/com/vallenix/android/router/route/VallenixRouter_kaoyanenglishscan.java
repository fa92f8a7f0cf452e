/*
 * Registers the single path /{tiCourse}/camera/input for EnglishScanActivity; here tiCourse
 * carries no pattern after a colon, unlike the exercise routes.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.kaoyan.english.scan.EnglishScanActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_kaoyanenglishscan implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        // Built fresh on each call, like the other providers.
        List<RouteMeta> routes = new ArrayList<>();
        routes.add(new RouteMeta("/{tiCourse}/camera/input", Integer.MAX_VALUE, EnglishScanActivity.class, RouteMeta.Type.ACTIVITY));

        return routes;
    }
}
