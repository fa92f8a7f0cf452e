/*
 * Wraps the single TextView of a filter item layout. No child lookups are needed because the root
 * is the only view. inflate creates it unattached and adds it to the parent on request, and bind
 * casts the root.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

/**
 * Binding for ke_filter_item, whose root is itself a TextView (one filter choice).
 */
public final class KeFilterItemBinding implements ViewBinding2 {
    @NonNull
    public final TextView rootView;

    public KeFilterItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static KeFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.ke_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeFilterItemBinding bind(@NonNull View rootView) {
        // Only a null root is reported here. A root that is not a TextView fails at the cast below
        // with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new KeFilterItemBinding((TextView) rootView);
    }
}
