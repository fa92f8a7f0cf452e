/*
 * Registers five login and registration routes for the Souti account classes through
 * RouteProvider. routeList returns them in a new list on each call, all as
 * RouteMeta.Type.ACTIVITY.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.souti.account.SoutiLoginRouter;
import com.vallenix.android.module.souti.account.SoutiNormalSelectLoginActivity;
import com.vallenix.android.module.souti.account.SoutiPasswordLoginActivity;
import com.vallenix.android.module.souti.account.SoutiSubjectSelectActivity;
import com.vallenix.android.module.souti.account.SoutiVerificationLoginActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_soutiaccount implements RouteProvider {

    public VallenixRouter_soutiaccount() {
    }

    /**
     * Every entry here passes 1 as the second RouteMeta argument, where the other route providers
     * in this package pass Integer.MAX_VALUE. A route copied from another provider therefore needs
     * that argument checked. SoutiLoginRouter is registered with type ACTIVITY like the entries
     * beside it.
     */
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<RouteMeta>();
        
        //0
        list.add(new RouteMeta("/login/verification",1,SoutiVerificationLoginActivity.class, RouteMeta.Type.ACTIVITY));
        
        //1
        list.add(new RouteMeta("/login/router",1,SoutiLoginRouter.class, RouteMeta.Type.ACTIVITY));
        
        //2
        list.add(new RouteMeta("/register/selectSubject",1,SoutiSubjectSelectActivity.class, RouteMeta.Type.ACTIVITY));
        
        //3
        list.add(new RouteMeta("/login/password",1,SoutiPasswordLoginActivity.class, RouteMeta.Type.ACTIVITY));
        
        //4
        list.add(new RouteMeta("/login/select",1,SoutiNormalSelectLoginActivity.class, RouteMeta.Type.ACTIVITY));
        
        return list;
    }
}
