/*
 * Holds typed references to the root and thirteen child views of the sales_labels_layout resource,
 * so callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds each required child by ID, checks that it exists, and
 * passes them all to the constructor. The root is a ConstraintLayout stored twice, as rootView and
 * rootCopy. If any listed ID is absent, bind throws a NullPointerException naming that ID and
 * returns no binding.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewBinding;

public final class SalesLabelsLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView buy;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Same object as rootView, because bind assigns one cast root to both, so changes made through
     * either reference act on one view.
     */
    @NonNull
    public final ConstraintLayout rootCopy;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView labels;
    @NonNull
    public final ConstraintLayout labelsContainer;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView promotionSlogan;
    @NonNull
    public final TextView retainTip;
    @NonNull
    public final ConstraintLayout retainTopContent;
    @NonNull
    public final TextView saleInfo;
    @NonNull
    public final SVGAImageView spuChoosing;
    @NonNull
    public final TextView title;
    @NonNull
    public final View topOffset;

    /**
     * Stores each view as given, with no checks. Only bind ensures that none is null, so a direct
     * caller must supply every view itself.
     */
    public SalesLabelsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buy,
            @NonNull ImageView close, @NonNull ConstraintLayout rootCopy, @NonNull View divider,
            @NonNull RecyclerView labels, @NonNull ConstraintLayout labelsContainer,
            @NonNull TextView price, @NonNull TextView promotionSlogan, @NonNull TextView retainTip,
            @NonNull ConstraintLayout retainTopContent, @NonNull TextView saleInfo,
            @NonNull SVGAImageView spuChoosing, @NonNull TextView title, @NonNull View topOffset) {
        this.rootView = rootView;
        this.buy = buy;
        this.close = close;
        this.rootCopy = rootCopy;
        this.divider = divider;
        this.labels = labels;
        this.labelsContainer = labelsContainer;
        this.price = price;
        this.promotionSlogan = promotionSlogan;
        this.retainTip = retainTip;
        this.retainTopContent = retainTopContent;
        this.saleInfo = saleInfo;
        this.spuChoosing = spuChoosing;
        this.title = title;
        this.topOffset = topOffset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesLabelsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached, so
        // the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesLabelsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // without attaching it. Attaching happens below, and only on request. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.sales_labels_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only once the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static SalesLabelsLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. When a lookup fails, the break leaves id set to that ID,
        // so the message below names the first missing view in lookup order.
        int id;
        // A labeled block used as a forward jump. Every null lookup breaks here to the shared
        // error path instead of repeating the throw.
        missingId: {
            id = R.id.buy;
            TextView buy = (TextView) rootView.findViewById(id);
            if (buy == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = (ImageView) rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            // No lookup is needed because this view is the root itself, cast directly. A root that
            // is not a ConstraintLayout throws ClassCastException here, once buy and close have
            // been found.
            ConstraintLayout rootCopy = (ConstraintLayout) rootView;

            id = R.id.divider;
            // Kept as a plain View, so any view type under this ID is accepted.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.labels;
            RecyclerView labels = (RecyclerView) rootView.findViewById(id);
            if (labels == null) {
                break missingId;
            }

            id = R.id.labels_container;
            ConstraintLayout labelsContainer = (ConstraintLayout) rootView.findViewById(id);
            if (labelsContainer == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = (TextView) rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.promotion_slogan;
            TextView promotionSlogan = (TextView) rootView.findViewById(id);
            if (promotionSlogan == null) {
                break missingId;
            }

            id = R.id.retain_tip;
            TextView retainTip = (TextView) rootView.findViewById(id);
            if (retainTip == null) {
                break missingId;
            }

            id = R.id.retain_top_content;
            ConstraintLayout retainTopContent = (ConstraintLayout) rootView.findViewById(id);
            if (retainTopContent == null) {
                break missingId;
            }

            id = R.id.sale_info;
            TextView saleInfo = (TextView) rootView.findViewById(id);
            if (saleInfo == null) {
                break missingId;
            }

            id = R.id.spu_choosing;
            SVGAImageView spuChoosing = (SVGAImageView) rootView.findViewById(id);
            if (spuChoosing == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_offset;
            View topOffset = rootView.findViewById(id);
            if (topOffset == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed. The root is cast again to fill
            // rootView.
            return new SalesLabelsLayoutBinding((ConstraintLayout) rootView, buy, close,
                    rootCopy, divider, labels, labelsContainer, price, promotionSlogan,
                    retainTip, retainTopContent, saleInfo, spuChoosing, title, topOffset);
        }
        // Turns the failing numeric ID into its full resource name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
