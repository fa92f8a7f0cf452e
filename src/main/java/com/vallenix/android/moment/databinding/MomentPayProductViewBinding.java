/*
 * Holds the moment_pay_product_view layout: a LinearLayout root, the same object again as
 * contentLayout, and one required SelectableGroup child. bind makes a single lookup, for
 * selectable_group, and throws a NullPointerException naming it when it is absent. The inflate
 * overloads inflate detached, attach on request, then bind.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.moment.R;

public final class MomentPayProductViewBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;
    /**
     * Not looked up by id: bind passes the cast rootView, so contentLayout and root are the same
     * object.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * SelectableGroup is a project view; the binding only holds it and attaches no listeners.
     */
    @androidx.annotation.NonNull
    public final com.vallenix.android.ui.selectable.SelectableGroup selectableGroup;

    public MomentPayProductViewBinding(
            @androidx.annotation.NonNull android.widget.LinearLayout root,
            @androidx.annotation.NonNull android.widget.LinearLayout contentLayout,
            @androidx.annotation.NonNull com.vallenix.android.ui.selectable.SelectableGroup selectableGroup) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.selectableGroup = selectableGroup;
    }

    @androidx.annotation.NonNull
    public static MomentPayProductViewBinding bind(@androidx.annotation.NonNull View rootView) {
        // With a single lookup, id can only be R.id.selectable_group when the block is left.
        int id;
        missingId: {
            id = R.id.selectable_group;
            com.vallenix.android.ui.selectable.SelectableGroup selectableGroup = rootView.findViewById(R.id.selectable_group);
            if (selectableGroup == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout twice; any other root type throws
            // ClassCastException.
            return new MomentPayProductViewBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) rootView, selectableGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static MomentPayProductViewBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MomentPayProductViewBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done below and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.moment_pay_product_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
