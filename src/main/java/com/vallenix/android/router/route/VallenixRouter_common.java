/*
 * Registers five routes, all with priority Integer.MAX_VALUE, in a list that is rebuilt on each
 * routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.smartpen.config.PenConfigActivity;
import com.vallenix.android.smartpen.config.PenNameActivity;
import com.vallenix.android.smartpen.page.BookViewActivity;
import com.vallenix.android.smartpen.page.PagePickActivity;
import com.vallenix.android.smartpen.pair.PairActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_common implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeMetas = new ArrayList<>();
        routeMetas.add(new RouteMeta("/smartpen/pair", Integer.MAX_VALUE, PairActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/smartpen/config", Integer.MAX_VALUE, PenConfigActivity.class, RouteMeta.Type.ACTIVITY));
        // Whole-path matching keeps "/smartpen/config" from catching this longer path, so the two
        // entries stay separate.
        routeMetas.add(new RouteMeta("/smartpen/config/name", Integer.MAX_VALUE, PenNameActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/smartpen/page/pick", Integer.MAX_VALUE, PagePickActivity.class, RouteMeta.Type.ACTIVITY));
        // bookId uses the default class [a-zA-Z0-9_-]+, so a value containing a dot or a slash
        // does not match and parseParams returns an empty map.
        routeMetas.add(new RouteMeta("/smartpen/book/view/{bookId}", Integer.MAX_VALUE, BookViewActivity.class, RouteMeta.Type.ACTIVITY));
        return routeMetas;
    }
}
