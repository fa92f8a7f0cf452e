package com.vallenix.android.business.salecenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;

import unnamed.ViewFinder;

public class ContentSPUFragment_ViewBinding implements Unbinder {
    @UiThread
    public ContentSPUFragment_ViewBinding(ContentSPUFragment target, View source) {
        target.priceView = ViewFinder.findRequiredViewAsType(source, R.id.price, "field 'priceView'", TextView.class);
        target.promotionSloganView = ViewFinder.findRequiredViewAsType(source, R.id.promotion_slogan, "field 'promotionSloganView'", TextView.class);
        target.saleInfoView = ViewFinder.findRequiredViewAsType(source, R.id.sale_info, "field 'saleInfoView'", TextView.class);
        target.buyView = ViewFinder.findRequiredViewAsType(source, R.id.buy, "field 'buyView'", TextView.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.navBarBack = ViewFinder.findRequiredView(source, R.id.nav_bar_back, "field 'navBarBack'");
        target.navBar = ViewFinder.findRequiredView(source, R.id.nav_bar_container, "field 'navBar'");
    }

    /**
     * Does nothing, so the fragment keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
