/*
 * Gives typed access to the pay_product_view layout: a LinearLayout root plus one
 * product_container child, which is also a LinearLayout. Both inflate methods end in bind. bind
 * casts the root, looks up the container, and either returns the binding or throws with the
 * container's resource name. root and rootLayout both point to the same inflated root view.
 */
package com.vallenix.android.business.pay.databinding;

import com.vallenix.android.business.pay.R;

public final class PayProductViewBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;
    
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * A child found by the product_container id; bind fails unless that view exists and can be
     * assigned as a LinearLayout.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout productContainer;

    public PayProductViewBinding(@androidx.annotation.NonNull
            android.widget.LinearLayout root, @androidx.annotation.NonNull
            android.widget.LinearLayout rootLayout, @androidx.annotation.NonNull
            android.widget.LinearLayout productContainer) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.productContainer = productContainer;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static PayProductViewBinding inflate(@androidx.annotation.NonNull
            android.view.LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PayProductViewBinding inflate(@androidx.annotation.NonNull
            android.view.LayoutInflater inflater, @androidx.annotation.Nullable
            android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only informs the inflater here; it is attached below when attachToParent is
        // true, and a null parent with a true flag fails there.
        android.view.View root = inflater.inflate(R.layout.pay_product_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PayProductViewBinding bind(@androidx.annotation.NonNull
            android.view.View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong type throws
            // ClassCastException before product_container is searched.
            android.widget.LinearLayout rootLayout = (android.widget.LinearLayout) rootView;
            id = R.id.product_container;
            android.widget.LinearLayout productContainer = rootView.findViewById(id);
            if (productContainer == null) {
                break missingId;
            }

            return new PayProductViewBinding((android.widget.LinearLayout) rootView, rootLayout,
                    productContainer);
        }
        // With only one lookup, the message can only name product_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
