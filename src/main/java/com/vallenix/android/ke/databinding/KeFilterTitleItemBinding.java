/*
 * Wraps a layout whose root is a single TextView and gives typed access to it; inflate builds the
 * view from R.layout.ke_filter_title_item and passes it to bind, which checks it for null and
 * casts it.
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

public final class KeFilterTitleItemBinding implements ViewBinding2 {
    @NonNull
    public final TextView rootView;

    public KeFilterTitleItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static KeFilterTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeFilterTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ke_filter_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeFilterTitleItemBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException named rootView even though the
        // parameter is marked non-null; a root that is not a TextView fails the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new KeFilterTitleItemBinding((TextView) rootView);
    }
}
