/*
 * Fills the five view fields of a ProductExpressAdapter.ProductExpressViewHolder from its inflated
 * item view. Each field comes from ViewBinder.findRequiredViewAsType, which is given a view id, a
 * label naming the field and the expected view class.
 */
package com.vallenix.android.module.address.logistics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.address.R;

import unnamed.ViewBinder;

public class ProductExpressAdapter$ProductExpressViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public ProductExpressAdapter$ProductExpressViewHolder_ViewBinding(ProductExpressAdapter.ProductExpressViewHolder target, View source) {
        // The quoted label names the field being filled. The toggle field is read from the expend
        // id and logisticsTracker from express_tracker, so in these two cases the ids and field
        // names differ.
        target.title = ViewBinder.findRequiredViewAsType(
                source,
                R.id.title,
                "field 'title'",
                TextView.class);
        target.express = ViewBinder.findRequiredViewAsType(
                source,
                R.id.express,
                "field 'express'",
                TextView.class);
        target.expressNumber = ViewBinder.findRequiredViewAsType(
                source,
                R.id.express_number,
                "field 'expressNumber'",
                TextView.class);
        target.logisticsTracker = ViewBinder.findRequiredViewAsType(
                source,
                R.id.express_tracker,
                "field 'logisticsTracker'",
                RecyclerView.class);
        target.toggle = ViewBinder.findRequiredViewAsType(
                source,
                R.id.expend,
                "field 'toggle'",
                TextView.class);
    }

    /**
     * Does nothing, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
