/*
 * Inflates or wraps the moment_zhaokao_detail_tab_item layout, whose root is itself the tab's
 * TextView. Both root and label reference that one view, so text set through label changes the
 * root directly. bind therefore needs no child lookup.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentZhaokaoDetailTabItemBinding implements ViewBinding2 {
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView root;

    public MomentZhaokaoDetailTabItemBinding(@NonNull TextView rootView, @NonNull TextView label) {
        this.root = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static MomentZhaokaoDetailTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoDetailTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives it layout params only; addView does the
        // attaching.
        View root = inflater.inflate(R.layout.moment_zhaokao_detail_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoDetailTabItemBinding bind(@NonNull View rootView) {
        // A null rootView throws a NullPointerException naming "rootView". Otherwise the same view
        // is cast twice to TextView, which fails with ClassCastException for any other root type.
        if (rootView != null) {
            View view = rootView;
            return new MomentZhaokaoDetailTabItemBinding((TextView) view, (TextView) view);
        }
        throw new NullPointerException("rootView");
    }
}
