/*
 * Binds the dot_layout layout. inflate creates it, and bind casts the root to RelativeLayout and
 * finds the single ImageView with ID dot, throwing a NullPointerException that names the ID if it
 * is absent.
 */
package com.vallenix.android.module.souti.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.souti.base.R;

import unnamed.ViewBinding2;

public final class DotLayoutBinding implements ViewBinding2 {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView dot;

    public DotLayoutBinding(@NonNull RelativeLayout rootLayout,
                              @NonNull ImageView dot) {
        this.rootLayout = rootLayout;
        this.dot = dot;
    }

    /**
     * Works on any already-inflated view whose root is a RelativeLayout; a root of another type
     * makes the cast throw ClassCastException.
     */
    @NonNull
    public static DotLayoutBinding bind(@NonNull View view) {
        int id;

        id = R.id.dot;
        ImageView dot = view.findViewById(id);
        if (dot == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }
        return new DotLayoutBinding((RelativeLayout) view,
                dot);
    }

    @NonNull
    public static DotLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching: the caller adds getRoot() to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DotLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
                                            @Nullable ViewGroup viewGroup,
                                            boolean attachTo) {
        // When attachTo is true, viewGroup must be non-null, because the view is added with
        // addView after inflation.
        View view = layoutInflater.inflate(R.layout.dot_layout, viewGroup, false);
        if (attachTo) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

}
