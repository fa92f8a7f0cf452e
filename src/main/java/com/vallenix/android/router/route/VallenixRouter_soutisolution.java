/*
 * Registers three solution routes under /souti, each with priority Integer.MAX_VALUE and type
 * ACTIVITY, in a list created afresh on each routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.souti.solution.SolutionRouter;
import com.vallenix.android.module.souti.solution.scansearch.ScanSearchSolutionActivity;
import com.vallenix.android.module.souti.solution.textsearch.TextSearchSolutionActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_soutisolution implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routes = new ArrayList<>();

        int priority = Integer.MAX_VALUE;
        // The path /souti/solution is bound to SolutionRouter yet still declared with type
        // ACTIVITY. The text-search and scan-search paths point directly at their own activities.
        routes.add(new RouteMeta("/souti/solution", priority, 
                SolutionRouter.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/souti/textSearch/solution", priority, 
                TextSearchSolutionActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/souti/scanSearch/solution", priority, 
                ScanSearchSolutionActivity.class,
                RouteMeta.Type.ACTIVITY));
        return routes;
    }
}
