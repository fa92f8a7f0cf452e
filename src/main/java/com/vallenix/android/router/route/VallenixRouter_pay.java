/*
 * Builds the route table for sales comments, sale centers, payment agreements, points purchases,
 * orders and coupons, exposed through RouteProvider. routeList creates a new ArrayList on each
 * call and appends 16 RouteMeta entries, each pairing a path pattern with an Activity class. Every
 * entry uses Integer.MAX_VALUE and RouteMeta.Type.ACTIVITY. There is no state, so calls may come
 * in any order.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.sales_view.SalesCommentsActivity;
import com.vallenix.android.business.sales_view.group.subpage.comment.SalesCommentsActivityNew;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacherActivity;
import com.vallenix.android.module.pay.activity.PointsBuyActivity;
import com.vallenix.android.module.pay.couponlist.SelectCouponGroupActivity;
import com.vallenix.android.module.pay.couponlist.UserCouponGroupActivity;
import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.module.pay.orderdetail.OrderDetailActivity;
import com.vallenix.android.module.pay.orderdetail.OrderGiftExpressActivity;
import com.vallenix.android.module.pay.orderlist.FinalOrdersActivity;
import com.vallenix.android.module.pay.orderlist.OrdersActivity;
import com.vallenix.android.module.pay.payagreement.PayAgreementActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

/**
 * Three Activities have two patterns each: SaleCentersActivity, PayAgreementActivity, and
 * OrdersActivity, which is reached by both /pay/orders and /logistics.
 */
public class VallenixRouter_pay implements RouteProvider {

    public VallenixRouter_pay() {
    }

    /**
     * Both sales comment patterns carry {typeId} then {targetId} and differ only by the extra /new
     * segment, which names SalesCommentsActivityNew. /sale/guide/center/{centerId:\\d+} limits its
     * last segment to the digits-only regex \d+, while /sale/guide/center/{bizName} has no such
     * limit; both name SaleCentersActivity.
     */
    @Override
    public List<RouteMeta> routeList() {
        // {kePrefix} leads the small-class agreement and points purchase patterns, so those two
        // paths start with a variable segment rather than a fixed word.
        List<RouteMeta> list = new ArrayList<RouteMeta>();
        
        //0
        list.add(new RouteMeta("/sales/comments/{typeId}/{targetId}",Integer.MAX_VALUE,SalesCommentsActivity.class, RouteMeta.Type.ACTIVITY));
        
        //1
        list.add(new RouteMeta("/sales/comments/new/{typeId}/{targetId}",Integer.MAX_VALUE,SalesCommentsActivityNew.class, RouteMeta.Type.ACTIVITY));
        
        //2
        list.add(new RouteMeta("/sales/group/selectTeacher",Integer.MAX_VALUE,SelectTeacherActivity.class, RouteMeta.Type.ACTIVITY));
        
        //3
        list.add(new RouteMeta("/sale/guide/center/{centerId:\\d+}",Integer.MAX_VALUE,SaleCentersActivity.class, RouteMeta.Type.ACTIVITY));
        
        //4
        list.add(new RouteMeta("/sale/guide/center/{bizName}",Integer.MAX_VALUE,SaleCentersActivity.class, RouteMeta.Type.ACTIVITY));
        
        //5
        list.add(new RouteMeta("/pay/agreement",Integer.MAX_VALUE,PayAgreementActivity.class, RouteMeta.Type.ACTIVITY));
        
        //6
        list.add(new RouteMeta("/{kePrefix}/lecture/{lectureId}/smallclass/agreement",Integer.MAX_VALUE,PayAgreementActivity.class, RouteMeta.Type.ACTIVITY));
        
        //7
        list.add(new RouteMeta("/{kePrefix}/points/pay/{productId}",Integer.MAX_VALUE,PointsBuyActivity.class, RouteMeta.Type.ACTIVITY));
        
        //8
        list.add(new RouteMeta("/sale/center/pay",Integer.MAX_VALUE,SaleCenterPayActivity.class, RouteMeta.Type.ACTIVITY));
        
        //9
        list.add(new RouteMeta("/order/gift/express",Integer.MAX_VALUE,OrderGiftExpressActivity.class, RouteMeta.Type.ACTIVITY));
        
        //10
        list.add(new RouteMeta("/pay/orders/detail",Integer.MAX_VALUE,OrderDetailActivity.class, RouteMeta.Type.ACTIVITY));
        
        //11
        list.add(new RouteMeta("/pay/orders",Integer.MAX_VALUE,OrdersActivity.class, RouteMeta.Type.ACTIVITY));
        
        //12
        list.add(new RouteMeta("/logistics",Integer.MAX_VALUE,OrdersActivity.class, RouteMeta.Type.ACTIVITY));
        
        //13
        list.add(new RouteMeta("/pay/finalOrders",Integer.MAX_VALUE,FinalOrdersActivity.class, RouteMeta.Type.ACTIVITY));
        
        //14
        list.add(new RouteMeta("/pay/coupons",Integer.MAX_VALUE,UserCouponGroupActivity.class, RouteMeta.Type.ACTIVITY));
        
        //15
        list.add(new RouteMeta("/pay/coupons/select",Integer.MAX_VALUE,SelectCouponGroupActivity.class, RouteMeta.Type.ACTIVITY));
        
        // Returns all 16 entries in insertion order; the new list belongs to the caller.
        return list;
    }
}
