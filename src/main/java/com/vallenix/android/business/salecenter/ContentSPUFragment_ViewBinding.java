/*
 * Fills the fragment's bound view fields from the inflated root view by id and clears them again.
 * The constructor looks up each required view and passes a field label for the error raised when
 * one is missing. unbind nulls every field and drops the target, so it can run only once.
 */
package com.vallenix.android.business.salecenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;

import unnamed.ViewFinder;

public class ContentSPUFragment_ViewBinding implements Unbinder {
    private ContentSPUFragment target;

    @UiThread
    public ContentSPUFragment_ViewBinding(ContentSPUFragment target, View source) {
        this.target = target;

        target.priceView = ViewFinder.findRequiredViewAsType(source, R.id.price, "field 'priceView'", TextView.class);
        target.promotionSloganView = ViewFinder.findRequiredViewAsType(source, R.id.promotion_slogan, "field 'promotionSloganView'", TextView.class);
        target.saleInfoView = ViewFinder.findRequiredViewAsType(source, R.id.sale_info, "field 'saleInfoView'", TextView.class);
        target.buyView = ViewFinder.findRequiredViewAsType(source, R.id.buy, "field 'buyView'", TextView.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The nav views are bound as plain View because the fragment only sets a click listener
        // and fits the status bar on them.
        target.navBarBack = ViewFinder.findRequiredView(source, R.id.nav_bar_back, "field 'navBarBack'");
        target.navBar = ViewFinder.findRequiredView(source, R.id.nav_bar_container, "field 'navBar'");
    }

    /**
     * Clears the fragment's view references.
     */
    @Override
    public void unbind() {
        ContentSPUFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.priceView = null;
        target.promotionSloganView = null;
        target.saleInfoView = null;
        target.buyView = null;
        target.recyclerView = null;
        target.navBarBack = null;
        target.navBar = null;
    }
}
