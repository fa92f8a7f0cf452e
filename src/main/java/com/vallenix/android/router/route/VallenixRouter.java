/*
 * Supplies three routes through routeList, which builds a new list, and compiles each template's
 * regex, on every call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.beian.SoutiDestroyAccountWebActivity;
import com.vallenix.android.souti.beian.SoutiWebBrowseActivity;
import com.vallenix.android.souti.module.wechat.WechatMiniAppLauncher;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeMetas = new ArrayList<>();
        // This is the only entry here with priority Integer.MAX_VALUE; the other two use 1.
        routeMetas.add(new RouteMeta("/wechat/miniapp", Integer.MAX_VALUE, WechatMiniAppLauncher.class, RouteMeta.Type.ACTIVITY));
        // "/account/destroy" is also registered in VallenixRouter_account with Integer.MAX_VALUE and
        // another target. The two entries differ in priority.
        routeMetas.add(new RouteMeta("/account/destroy", 1, SoutiDestroyAccountWebActivity.class, RouteMeta.Type.ACTIVITY));
        // "/browser" has no placeholders, so it matches only by exact equality and takes its
        // parameters from the query string alone.
        routeMetas.add(new RouteMeta("/browser", 1, SoutiWebBrowseActivity.class, RouteMeta.Type.ACTIVITY));
        return routeMetas;
    }
}
