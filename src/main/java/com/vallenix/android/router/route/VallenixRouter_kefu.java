/*
 * Registers the single path /kefu/chat for the ChatActivity of the kefu.chat package, which shares
 * its simple name with the im.chat ChatActivity registered by VallenixRouter_im.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.kefu.chat.ChatActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_kefu implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routes = new ArrayList<>();
        routes.add(new RouteMeta("/kefu/chat", Integer.MAX_VALUE, ChatActivity.class, RouteMeta.Type.ACTIVITY));
        return routes;
    }
}
