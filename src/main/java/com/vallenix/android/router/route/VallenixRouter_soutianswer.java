/*
 * Builds the route table for the answer screens. routeList creates a new ArrayList on each call
 * and appends one RouteMeta per path, binding a literal path to an activity class with type
 * ACTIVITY. It returns the list in insertion order, and no state is kept between calls, so each
 * caller gets its own mutable list.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.souti.answer.collect.SoutiAnswerCollectActivity;
import com.vallenix.android.module.souti.answer.detail.onlinelesson.SoutiOnlineLessonDetailActivity;
import com.vallenix.android.module.souti.answer.detail.textbook.SoutiTextbookDetailActivity;
import com.vallenix.android.module.souti.answer.directory.SoutiAnswerDirectoryActivity;
import com.vallenix.android.module.souti.answer.list_old.SoutiAnswerListActivity;
import com.vallenix.android.module.souti.answer.search.SoutiAnswerSearchActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_soutianswer implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routes = new ArrayList<>();

        // The variable is never reassigned before the return, so all six entries carry the same
        // value, Integer.MAX_VALUE.
        int priority = Integer.MAX_VALUE;
        // None of these six paths holds a {name} placeholder, and no path repeats, so each
        // activity here is reached through exactly one entry.
        routes.add(new RouteMeta("/answer/list", priority, 
                SoutiAnswerListActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/answer/detail/text-book", priority, 
                SoutiTextbookDetailActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/answer/detail/online-lesson", priority, 
                SoutiOnlineLessonDetailActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/answer/collect", priority, 
                SoutiAnswerCollectActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/answer/directory", priority, 
                SoutiAnswerDirectoryActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/answer/search", priority, 
                SoutiAnswerSearchActivity.class,
                RouteMeta.Type.ACTIVITY));
        return routes;
    }
}
