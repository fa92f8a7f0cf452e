/*
 * Supplies three settings routes through RouteProvider. routeList rebuilds them into a new
 * ArrayList on each call, each with Integer.MAX_VALUE and RouteMeta.Type.ACTIVITY.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.setting.base.permission.PermissionManageActivity;
import com.vallenix.android.setting.base.recommend.RecommendSwitchActivity;
import com.vallenix.android.setting.base.welcome.WelcomeAudioSettingActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_setting_base implements RouteProvider {

    public VallenixRouter_setting_base() {
    }

    /**
     * The prefixes are not uniform: /setting is used for the welcome audio and permission screens,
     * but /settings for the recommend switch. Code that builds one of these paths has to use the
     * exact literal shown in its entry.
     */
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<RouteMeta>();
        
        //0
        list.add(new RouteMeta("/setting/welcomeAudio",Integer.MAX_VALUE,WelcomeAudioSettingActivity.class, RouteMeta.Type.ACTIVITY));
        
        //1
        list.add(new RouteMeta("/settings/recommend/switch",Integer.MAX_VALUE,RecommendSwitchActivity.class, RouteMeta.Type.ACTIVITY));
        
        //2
        list.add(new RouteMeta("/setting/permission",Integer.MAX_VALUE,PermissionManageActivity.class, RouteMeta.Type.ACTIVITY));
        
        return list;
    }
}
