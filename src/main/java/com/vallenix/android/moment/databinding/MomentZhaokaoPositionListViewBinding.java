/*
 * Binds the moment_zhaokao_position_list_view layout, whose only referenced view is its
 * ConstraintLayout root. bind therefore does no child lookups and simply wraps the view it is
 * given.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentZhaokaoPositionListViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    public MomentZhaokaoPositionListViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentZhaokaoPositionListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoPositionListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends its layout params to the root even though attaching happens on the next
        // lines, and only when requested.
        View root = inflater.inflate(R.layout.moment_zhaokao_position_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoPositionListViewBinding bind(@NonNull View rootView) {
        // This explicit null check takes the place of the id lookups that other bindings use to
        // fail early. A root that is not a ConstraintLayout still fails at the cast below with a
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MomentZhaokaoPositionListViewBinding((ConstraintLayout) rootView);
    }
}
