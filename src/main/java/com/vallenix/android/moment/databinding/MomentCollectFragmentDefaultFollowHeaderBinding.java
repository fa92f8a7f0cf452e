/*
 * Wraps the follow header layout, which exposes no child views, so the binding holds only its root
 * ConstraintLayout. inflate builds the hierarchy and passes its root to bind, which checks for
 * null and casts the root.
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

public final class MomentCollectFragmentDefaultFollowHeaderBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    public MomentCollectFragmentDefaultFollowHeaderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

   @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentCollectFragmentDefaultFollowHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentCollectFragmentDefaultFollowHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.moment_collect_fragment_default_follow_header, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentCollectFragmentDefaultFollowHeaderBinding bind(@NonNull View rootView) {
        // bind does no id lookups, so it can fail in two ways: a null view, reported as a
        // NullPointerException with the message rootView, or a root that is not a
        // ConstraintLayout, which fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MomentCollectFragmentDefaultFollowHeaderBinding((ConstraintLayout) rootView);
    }
}
