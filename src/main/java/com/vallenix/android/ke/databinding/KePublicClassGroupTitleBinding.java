/*
 * Wraps the group title layout, whose root is itself the only TextView, and gives callers typed
 * access to it. Both inflate overloads create the layout and end in bind, which can also wrap a
 * view inflated elsewhere.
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

public final class KePublicClassGroupTitleBinding implements ViewBinding2 {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView titleView;

    public KePublicClassGroupTitleBinding(@NonNull TextView rootView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static KePublicClassGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KePublicClassGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so LayoutInflater returns the layout's own root, which bind needs,
        // while a given parent still supplies layout params; attaching is then done by hand and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.ke_public_class_group_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KePublicClassGroupTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the title, so rootView and titleView hold the same TextView; a root of any
        // other type fails this cast with ClassCastException.
        TextView titleView = (TextView) rootView;

        return new KePublicClassGroupTitleBinding((TextView) rootView, titleView);
    }
}
