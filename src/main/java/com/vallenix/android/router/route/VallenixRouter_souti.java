/*
 * Supplies the router with the route table for the souti screens. Each call to routeList builds a
 * new list that maps four paths to their activity classes, and every entry gets the same
 * Integer.MAX_VALUE second argument.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.souti.help.SouTiHelpActivity;
import com.vallenix.android.module.souti.history.SouTiHistoryActivity;
import com.vallenix.android.module.souti.scan.SoutiScanActivity;
import com.vallenix.android.module.souti.solution.SoutiSolutionActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_souti implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        // A new ArrayList is built on every call, so a caller that changes the returned list does
        // not affect later calls.
        List<RouteMeta> lists = new ArrayList<>();
        lists.add(new RouteMeta("/souti/solution", Integer.MAX_VALUE, SoutiSolutionActivity.class));
        lists.add(new RouteMeta("/souti/help", Integer.MAX_VALUE, SouTiHelpActivity.class));
        lists.add(new RouteMeta("/souti/history", Integer.MAX_VALUE, SouTiHistoryActivity.class));
        lists.add(new RouteMeta("/souti/scan", Integer.MAX_VALUE, SoutiScanActivity.class));
        return lists;
    }
}
