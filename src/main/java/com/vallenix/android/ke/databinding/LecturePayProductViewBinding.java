/*
 * Binds the lecture_pay_product_view layout, a ConstraintLayout root with a title text, a price
 * text and an FbFlowLayout found under product_services. inflate produces the tree and passes it
 * to bind, which finds the three children or throws, naming the first one missing.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.FbFlowLayout;

import unnamed.ViewBinding2;

public final class LecturePayProductViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView productPrice;

    /**
     * Typed as FbFlowLayout, the class that bind requests for the product_services id.
     */
    @NonNull
    public final FbFlowLayout productServices;

    @NonNull
    public final TextView productTitle;

    public LecturePayProductViewBinding(@NonNull ConstraintLayout root,
            @NonNull TextView productPrice, @NonNull FbFlowLayout productServices,
            @NonNull TextView productTitle) {
        this.root = root;
        this.productPrice = productPrice;
        this.productServices = productServices;
        this.productTitle = productTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LecturePayProductViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that the returned view is the layout root, then adds it to
     * parent only when asked; this needs a non-null parent in that case.
     */
    @NonNull
    public static LecturePayProductViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lecture_pay_product_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks price, services, then title; if both product_price and product_title are missing, the
     * error names product_price.
     */
    @NonNull
    public static LecturePayProductViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.product_price;
            TextView productPrice = rootView.findViewById(id);
            if (productPrice == null) {
                break missingId;
            }

            id = R.id.product_services;
            FbFlowLayout productServices = rootView.findViewById(id);
            if (productServices == null) {
                break missingId;
            }

            id = R.id.product_title;
            TextView productTitle = rootView.findViewById(id);
            if (productTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three lookups succeed.
            return new LecturePayProductViewBinding((ConstraintLayout) rootView, productPrice,
                    productServices, productTitle);
        }
        // Resolves the id of the missing child to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
