/*
 * Binds the ke_cat_filter_type layout, a ConstraintLayout root holding three required TextViews
 * under cat_course, cat_price and cat_teaching. inflate builds the layout, and bind resolves the
 * three children before constructing the binding. The root is exposed twice, as rootView and as
 * rootLayout.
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

import unnamed.ViewBinding2;

public final class KeCatFilterTypeBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView catCourse;

    @NonNull
    public final TextView catPrice;

    @NonNull
    public final TextView catTeaching;

    /**
     * Not looked up by id: bind assigns the root view itself, so rootLayout and rootView always
     * refer to the same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public KeCatFilterTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView catCourse,
            @NonNull TextView catPrice, @NonNull TextView catTeaching,
            @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.catCourse = catCourse;
        this.catPrice = catPrice;
        this.catTeaching = catTeaching;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeCatFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeCatFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root. attachToParent true then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.ke_cat_filter_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeCatFilterTypeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Children are checked in the order course, price, teaching. For example, if cat_price
            // and cat_teaching are both missing, the message names cat_price.
            id = R.id.cat_course;
            TextView catCourse = (TextView) rootView.findViewById(id);
            if (catCourse == null) {
                break missingId;
            }

            id = R.id.cat_price;
            TextView catPrice = (TextView) rootView.findViewById(id);
            if (catPrice == null) {
                break missingId;
            }

            id = R.id.cat_teaching;
            TextView catTeaching = (TextView) rootView.findViewById(id);
            if (catTeaching == null) {
                break missingId;
            }

            // The root is reused instead of searched for, so no missing-id check applies. A root
            // that is not a ConstraintLayout fails here with ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new KeCatFilterTypeBinding((ConstraintLayout) rootView, catCourse, catPrice,
                    catTeaching, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
