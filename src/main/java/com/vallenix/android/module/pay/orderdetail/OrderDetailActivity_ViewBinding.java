/*
 * Connects the activity's list and red-packet entry fields to views found under the given root,
 * and clears them again on unbind.
 */
package com.vallenix.android.module.pay.orderdetail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinder;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    public OrderDetailActivity target;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity orderDetailActivity, View view) {
        this.target = orderDetailActivity;
        orderDetailActivity.recyclerView = ViewBinder.findRequiredViewAsType(view, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        orderDetailActivity.redPacketEntryView = ViewBinder.findRequiredView(view, R.id.red_packet_entry, "field 'redPacketEntryView'");
    }

    @Override
    public void unbind() {
        // target is set to null after the first unbind, so any later call returns without touching
        // the fields.
        if (target == null) {
            return;
        }
        target.recyclerView = null;
        target.redPacketEntryView = null;
        target = null;
    }

}
