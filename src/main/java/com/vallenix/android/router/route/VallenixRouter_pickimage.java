/*
 * Registers two image routes under /moment/images, view for ViewImagesActivity and pick for
 * PickImagesActivity. routeList puts them into a new list on each call, with Integer.MAX_VALUE and
 * RouteMeta.Type.ACTIVITY.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.pickimage.PickImagesActivity;
import com.vallenix.android.pickimage.ViewImagesActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_pickimage implements RouteProvider {

    public VallenixRouter_pickimage() {
    }

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<RouteMeta>();
        
        //0
        list.add(new RouteMeta("/moment/images/view",Integer.MAX_VALUE,ViewImagesActivity.class, RouteMeta.Type.ACTIVITY));
        
        //1
        list.add(new RouteMeta("/moment/images/pick",Integer.MAX_VALUE,PickImagesActivity.class, RouteMeta.Type.ACTIVITY));
        
        return list;
    }
}
