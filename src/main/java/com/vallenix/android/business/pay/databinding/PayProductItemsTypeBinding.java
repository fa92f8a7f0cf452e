/*
 * Gives typed access to the views of the pay_product_items_type layout, so callers skip repeated
 * lookups by id. Both inflate methods end in bind, and bind can also take a view that was inflated
 * elsewhere. bind finds each required child by id, then either builds the binding or throws on the
 * first child it cannot find. When bind builds the instance, root and rootLayout are the same
 * LinearLayout.
 */
package com.vallenix.android.business.pay.databinding;

import com.vallenix.android.business.pay.R;

public final class PayProductItemsTypeBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;
    
    /**
     * Holds the same object as root when built by bind: both are the inflated root view cast to
     * LinearLayout.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView typeName;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout typeNameLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView typeRecommend;

    public PayProductItemsTypeBinding(@androidx.annotation.NonNull
            android.widget.LinearLayout root, @androidx.annotation.NonNull
            android.widget.LinearLayout rootLayout, @androidx.annotation.NonNull
            android.widget.TextView typeName, @androidx.annotation.NonNull
            android.widget.LinearLayout typeNameLayout, @androidx.annotation.NonNull
            android.widget.TextView typeRecommend) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.typeName = typeName;
        this.typeNameLayout = typeNameLayout;
        this.typeRecommend = typeRecommend;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static PayProductItemsTypeBinding inflate(@androidx.annotation.NonNull
            android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PayProductItemsTypeBinding inflate(@androidx.annotation.NonNull
            android.view.LayoutInflater inflater, @androidx.annotation.Nullable
            android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can derive layout params
        // from it while attaching is left to the next step. A true flag with a null parent fails
        // at addView.
        android.view.View root = inflater.inflate(R.layout.pay_product_items_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PayProductItemsTypeBinding bind(@androidx.annotation.NonNull
            android.view.View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The root itself serves as rootLayout, so it needs no lookup. This cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            android.widget.LinearLayout rootLayout = (android.widget.LinearLayout) rootView;
            id = R.id.type_name;
            android.widget.TextView typeName = rootView.findViewById(id);
            if (typeName == null) {
                break missingId;
            }

            id = R.id.type_name_layout;
            android.widget.LinearLayout typeNameLayout = rootView.findViewById(id);
            if (typeNameLayout == null) {
                break missingId;
            }

            id = R.id.type_recommend;
            android.widget.TextView typeRecommend = rootView.findViewById(id);
            if (typeRecommend == null) {
                break missingId;
            }

            return new PayProductItemsTypeBinding((android.widget.LinearLayout) rootView, rootLayout,
                    typeName, typeNameLayout, typeRecommend);
        }
        // id still holds the failed lookup's value. For example, if type_name resolves but
        // type_name_layout does not, the message names type_name_layout and type_recommend is
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
