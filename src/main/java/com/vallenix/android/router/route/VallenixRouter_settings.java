/*
 * Gives the router the settings route table: a new one-entry list that maps
 * /settings/recommend/switch to RecommendSwitchActivity as an ACTIVITY.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.gwy.settings.recommend.RecommendSwitchActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteTable;

public class VallenixRouter_settings implements RouteTable {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeMetaList = new ArrayList<>();
        routeMetaList.add(new RouteMeta("/settings/recommend/switch", Integer.MAX_VALUE, RecommendSwitchActivity.class, RouteMeta.Type.ACTIVITY));
        return routeMetaList;
    }
}
