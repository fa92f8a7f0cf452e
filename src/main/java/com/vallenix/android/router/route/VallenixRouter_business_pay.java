/*
 * Gives the router the pay and sales route table. Each call builds a new list of fifteen entries,
 * and each entry binds a path pattern to the activity it opens. Every entry has type ACTIVITY and
 * Integer.MAX_VALUE as its second argument.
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
import com.vallenix.android.module.pay.orderlist.FinalOrdersActivity;
import com.vallenix.android.module.pay.orderlist.OrdersActivity;
import com.vallenix.android.module.pay.payagreement.PayAgreementActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteTable;

public class VallenixRouter_business_pay implements RouteTable {
    @Override
    public List<RouteMeta> routeList() {
        // A new list is built on each call, so changes a caller makes to one result don't reach
        // the next.
        List<RouteMeta> routeMetaList = new ArrayList<>();
        routeMetaList.add(new RouteMeta("/sale/center/pay", Integer.MAX_VALUE, SaleCenterPayActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetaList.add(new RouteMeta("/pay/finalOrders", Integer.MAX_VALUE, FinalOrdersActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetaList.add(new RouteMeta("/pay/orders", Integer.MAX_VALUE, OrdersActivity.class, RouteMeta.Type.ACTIVITY));
        // The logistics path opens the same OrdersActivity as /pay/orders.
        routeMetaList.add(new RouteMeta("/logistics", Integer.MAX_VALUE, OrdersActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetaList.add(new RouteMeta("/pay/coupons", Integer.MAX_VALUE, UserCouponGroupActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetaList.add(new RouteMeta("/pay/coupons/select", Integer.MAX_VALUE, SelectCouponGroupActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetaList.add(new RouteMeta("/pay/agreement", Integer.MAX_VALUE, PayAgreementActivity.class, RouteMeta.Type.ACTIVITY));
        // This is a second path into PayAgreementActivity, with kePrefix and lectureId as braced
        // segments.
        routeMetaList.add(new RouteMeta("/{kePrefix}/lecture/{lectureId}/smallclass/agreement", Integer.MAX_VALUE, PayAgreementActivity.class, RouteMeta.Type.ACTIVITY));
        // The points purchase path carries kePrefix and productId segments and opens
        // PointsBuyActivity.
        routeMetaList.add(new RouteMeta("/{kePrefix}/points/pay/{productId}", Integer.MAX_VALUE, PointsBuyActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetaList.add(new RouteMeta("/pay/orders/detail", Integer.MAX_VALUE, OrderDetailActivity.class, RouteMeta.Type.ACTIVITY));
        // The new comments path opens SalesCommentsActivityNew, while the shorter /sales/comments
        // form further down opens SalesCommentsActivity; both take typeId and targetId segments.
        routeMetaList.add(new RouteMeta("/sales/comments/new/{typeId}/{targetId}", Integer.MAX_VALUE, SalesCommentsActivityNew.class, RouteMeta.Type.ACTIVITY));
        routeMetaList.add(new RouteMeta("/sales/group/selectTeacher", Integer.MAX_VALUE, SelectTeacherActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetaList.add(new RouteMeta("/sales/comments/{typeId}/{targetId}", Integer.MAX_VALUE, SalesCommentsActivity.class, RouteMeta.Type.ACTIVITY));
        // Both guide center entries open SaleCentersActivity. This one limits its centerId segment
        // with the \d+ digit pattern and is listed first, while the next accepts any bizName.
        routeMetaList.add(new RouteMeta("/sale/guide/center/{centerId:\\d+}", Integer.MAX_VALUE, SaleCentersActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetaList.add(new RouteMeta("/sale/guide/center/{bizName}", Integer.MAX_VALUE, SaleCentersActivity.class, RouteMeta.Type.ACTIVITY));
        return routeMetaList;
    }
}
