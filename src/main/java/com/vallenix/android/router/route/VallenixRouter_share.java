/*
 * Registers a single route, /complain/{bizType}, which opens ComplainActivity. routeList returns
 * it in a new one-entry list on each call, with Integer.MAX_VALUE and RouteMeta.Type.ACTIVITY.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.share.complain.ComplainActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_share implements RouteProvider {

    public VallenixRouter_share() {
    }

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<RouteMeta>();
        
        //0
        list.add(new RouteMeta("/complain/{bizType}",Integer.MAX_VALUE,ComplainActivity.class, RouteMeta.Type.ACTIVITY));
        
        return list;
    }
}
