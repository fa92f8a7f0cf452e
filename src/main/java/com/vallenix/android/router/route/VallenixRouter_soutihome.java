/*
 * Registers the home screen and the profile pages for downloads, about, settings, feedback and
 * account as activity routes, each under a literal path with priority Integer.MAX_VALUE. routeList
 * holds no state: it allocates a new list per call, appends six entries in a fixed order and
 * returns them. Any ordering a consumer depends on comes from this sequence.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.home.HomeActivity;
import com.vallenix.android.souti.home.profile.activity.AboutActivity;
import com.vallenix.android.souti.home.profile.activity.AccountActivity;
import com.vallenix.android.souti.home.profile.activity.SettingsActivity;
import com.vallenix.android.souti.home.profile.activity.SoutiDownloadListActivity;
import com.vallenix.android.souti.home.profile.activity.feedback.FeedbackActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_soutihome implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routes = new ArrayList<>();

        // The priority is assigned once and never changed, so all six entries share it, and /home
        // is appended last, after the five /profile paths.
        int priority = Integer.MAX_VALUE;
        routes.add(new RouteMeta("/profile/download/list", priority, 
                SoutiDownloadListActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/profile/about", priority, 
                AboutActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/profile/settings", priority, 
                SettingsActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/profile/feedback", priority, 
                FeedbackActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/profile/account", priority, 
                AccountActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/home", priority, 
                HomeActivity.class,
                RouteMeta.Type.ACTIVITY));
        return routes;
    }
}
