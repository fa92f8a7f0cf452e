/*
 * Maps the search paths under /souti to activities for cropping, scanning, text search, help and
 * history. Each is an ACTIVITY route with priority Integer.MAX_VALUE. A new list of five entries
 * is built and returned on every routeList call, with no shared state.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.souti.help.SouTiHelpActivity;
import com.vallenix.android.module.souti.search.history.SoutiHistoryActivity;
import com.vallenix.android.module.souti.search.search.TextSearchActivity;
import com.vallenix.android.module.souti.search.search.scan.SoutiCropActivity;
import com.vallenix.android.module.souti.search.search.scan.SoutiScanActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_soutisearch implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routes = new ArrayList<>();

        int priority = Integer.MAX_VALUE;
        routes.add(new RouteMeta("/souti/crop", priority, 
                SoutiCropActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/souti/scan", priority, 
                SoutiScanActivity.class,
                RouteMeta.Type.ACTIVITY));
        // The path /souti/textSearch is a prefix of /souti/textSearch/solution, but that longer
        // path is registered by the solution provider, not here.
        routes.add(new RouteMeta("/souti/textSearch", priority, 
                TextSearchActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/souti/help", priority, 
                SouTiHelpActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/souti/history", priority, 
                SoutiHistoryActivity.class,
                RouteMeta.Type.ACTIVITY));
        return routes;
    }
}
