/*
 * Gives typed access to the sales_center_guide_switch_dialog layout: a FrameLayout root with a
 * RecyclerView of guides, a title text and a top image. Both inflate methods end in bind. bind
 * resolves guides, title and top in that order and throws with the first id that is missing. There
 * is no rootLayout field; the root is cast only when the binding is built.
 */
package com.vallenix.android.business.pay.databinding;

import com.vallenix.android.business.pay.R;

public final class SalesCenterGuideSwitchDialogBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout root;
    
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView guides;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    @androidx.annotation.NonNull
    public final android.widget.ImageView top;

    public SalesCenterGuideSwitchDialogBinding(@androidx.annotation.NonNull
            android.widget.FrameLayout root, @androidx.annotation.NonNull
            androidx.recyclerview.widget.RecyclerView guides, @androidx.annotation.NonNull
            android.widget.TextView title, @androidx.annotation.NonNull android.widget.ImageView top) {
        this.root = root;
        this.guides = guides;
        this.title = title;
        this.top = top;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static SalesCenterGuideSwitchDialogBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SalesCenterGuideSwitchDialogBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attaching happens through addView below. attachToParent true with a null parent throws
        // there.
        android.view.View root = inflater.inflate(R.layout.sales_center_guide_switch_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SalesCenterGuideSwitchDialogBinding bind(@androidx.annotation.NonNull
            android.view.View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // No root cast comes before the lookups. A root that is not a FrameLayout fails only
            // at the return, after all three children are found.
            id = R.id.guides;
            androidx.recyclerview.widget.RecyclerView guides = rootView.findViewById(id);
            if (guides == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top;
            android.widget.ImageView top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            return new SalesCenterGuideSwitchDialogBinding((android.widget.FrameLayout) rootView,
                    guides, title, top);
        }
        // For example, if guides and title resolve but top does not, the message names top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
